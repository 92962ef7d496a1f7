package app.db.schema;

import data.Kanexon;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Table maintenance on the Derby database.
 */
public class DbTables {

    /**
     * Gives the space freed by deletes back to the system; the table is in the connection's schema.
     */
    public void compress(String table) {
        // Derby's compress takes a table name as stored, so an unquoted table needs upper case.
        try (Connection conn = new Kanexon().db();
                CallableStatement stmt = conn.prepareCall("CALL SYSCS_UTIL.SYSCS_COMPRESS_TABLE(CURRENT SCHEMA, ?, 1)")) {
            stmt.setString(1, table);
            stmt.execute();
            System.out.println("Table compressed: " + table);
        } catch (SQLException ex) {
            // Failures are only printed; the caller is not told.
            System.out.println("Table cannot be compressed: " + table + " " + ex.toString());
        }
    }
}
