package px.mysql.query;

import java.sql.Connection;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads one row as a map of column name to value.
 */
public class DbMap {

    public DbMap() {
        this.loader = new DbLoader();
    }

    /**
     * The connection is taken over and closed after getRow.
     */
    public DbMap(Connection conn) {
        this.loader = new DbLoader(conn);
    }

    public DbMap setQuery(String query) {
        loader.setQuery(query);
        return this;
    }

    /**
     * The first row in column order; an empty map when there is none.
     */
    public Map getRow() {
        // LinkedHashMap keeps the result's column order.
        Map row = new LinkedHashMap();
        loader.load(rs -> {
            try {
                ResultSetMetaData md = rs.getMetaData();
                // Only the first row is read; any later rows are ignored.
                if (rs.next()) {
                    for (int i = 1; i <= md.getColumnCount(); i++) {
                        // Keyed by label, so an alias replaces the column name. A repeated label
                        // keeps its last value.
                        row.put(md.getColumnLabel(i), rs.getObject(i));
                    }
                }
            } catch (SQLException ex) {
                System.out.println("Row cannot be read: " + ex.toString());
            }
        });
        return row;
    }

    DbLoader loader;
}
