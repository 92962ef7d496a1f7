package px.mysql.query;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs one read query on a connection it takes over; every read closes the statement and the
 * connection, so each instance is single-use.
 */
public class DbLoader {

    /**
     * If the connection fails, the error is only logged and conn stays null.
     */
    public DbLoader() {
        try {
            this.conn = new Kanexon().db();
        } catch (SQLException ex) {
            Logger.getLogger(DbLoader.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public DbLoader(Connection conn) {
        this.conn = conn;
    }

    public DbLoader setQuery(String query) {
        this.query = query;
        try {
            // Prepared once here; the first read runs it and then closes it along with the
            // connection.
            stmt = conn.prepareStatement(query);
        } catch (SQLException ex) {
            // On failure stmt stays null.
            Logger.getLogger(DbLoader.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }

    public DbLoader bindParam(int index, long value) {
        try {
            // Records the position so the one-argument overloads bind at index + 1.
            this.index = index;
            stmt.setLong(index, value);
        } catch (SQLException ex) {
            Logger.getLogger(DbLoader.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }

    public DbLoader bindParam(int index, String value) {
        try {
            this.index = index;
            stmt.setString(index, value);
        } catch (SQLException ex) {
            Logger.getLogger(DbLoader.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }

    /**
     * Binds at the index after the last one bound.
     */
    public DbLoader bindParam(long value) {
        // With nothing bound yet, index is 0, so the first call binds position 1.
        return bindParam(index + 1, value);
    }

    public DbLoader bindParam(String value) {
        return bindParam(index + 1, value);
    }

    /**
     * The first column of the first row, whatever its alias; 0 when there is no row.
     */
    public int getCount() {
        // The cast keeps only the low 32 bits of values above Integer.MAX_VALUE.
        return (int) getLongValue(1);
    }

    public long getLongValue(int columnIndex) {
        // Stays 0 both when there is no row and when the query fails.
        long value = 0;
        try {
            rs = stmt.executeQuery();
            if (rs.next()) {
                // JDBC gives 0 for SQL NULL.
                value = rs.getLong(columnIndex);
            }
        } catch (SQLException ex) {
            printError(ex);
        } finally {
            // Closed even on error, so a second read on this instance cannot run.
            closeResource();
        }
        return value;
    }

    /**
     * The given column of the first row; an empty string when there is no row.
     */
    public String getStrValue(int columnIndex) {
        String value = "";
        try {
            rs = stmt.executeQuery();
            if (rs.next()) {
                // getString gives null for SQL NULL, so a row can still yield null.
                value = rs.getString(columnIndex);
            }
        } catch (SQLException ex) {
            printError(ex);
        } finally {
            closeResource();
        }
        return value;
    }

    /**
     * Hands the whole result set to the callback once; on an error the callback is not called.
     */
    public void load(OnResult.OnLoad onLoad) {
        try {
            rs = stmt.executeQuery();
            // The callback must read everything before it returns, because rs is closed right
            // after.
            onLoad.result(rs);
        } catch (SQLException ex) {
            printError(ex);
        } finally {
            closeResource();
        }
    }

    void printError(SQLException ex) {
        System.out.println("Error in Query: " + query);
        System.out.println("Error: " + ex.toString());
    }

    void closeResource() {
        try {
            // Closes innermost first: result set, statement, then connection.
            if (rs != null) rs.close();
            if (stmt != null) stmt.close();
            if (conn != null) conn.close();
        } catch (SQLException ex) {
            // An error on an earlier close skips the closes after it.
            System.out.println("Error Closing Resources: " + ex.toString());
        }
    }

    String query;
    int index = 0;
    Connection conn;
    PreparedStatement stmt;
    ResultSet rs;
}
