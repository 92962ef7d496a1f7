/*
 * Opens connections to the SQLite file named in Application and copies a Derby table's shape into
 * it. createFromDerby reads the column names and type names from Derby's metadata into one CREATE
 * TABLE statement and closes the Derby connection. Only then does it run that statement on a new
 * SQLite connection.
 */
package app.sqlitedb.schema;

import conf.Application;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Tables of the SQLite file that Application names.
 */
public class SQLiteDbTables {

    /**
     * Each call opens a new connection, and the caller must close it. If opening fails, the error
     * is printed and null is returned.
     */
    public static Connection db() {
        try {
            return DriverManager.getConnection("jdbc:sqlite:" + Application.SQLITE_FILE);
        } catch (SQLException ex) {
            System.out.println("SQLite file cannot be opened: " + ex.toString());
            return null;
        }
    }

    /**
     * Creates the table with the Derby table's columns and types, unless it exists.
     */
    public void createFromDerby(String table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " ( ");
        try (Connection derby = new Kanexon().db();
                ResultSet cols = derby.getMetaData().getColumns(null, null, table, null)) {
            String sep = "";
            while (cols.next()) {
                // Each column is written as "NAME TYPE", for example "ID BIGINT , LONGDATE
                // BIGINT". sep is empty before the first column, so the list starts without a
                // separator.
                sql.append(sep).append(cols.getString("COLUMN_NAME")).append(" ").append(cols.getString("TYPE_NAME"));
                sep = " , ";
            }
        } catch (SQLException ex) {
            System.out.println("Derby table cannot be read: " + table + " " + ex.toString());
            // If the metadata read fails, nothing is created on the SQLite side.
            return;
        }
        sql.append(" ) ");
        try (Connection conn = db(); Statement stmt = conn.createStatement()) {
            stmt.executeUpdate(sql.toString());
        } catch (SQLException ex) {
            System.out.println("SQLite table cannot be created: " + sql + " " + ex.toString());
        }
    }
}
