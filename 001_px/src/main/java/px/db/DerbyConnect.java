/*
 * Sets the shared Application settings to one database name, used as both the database name and
 * the fiscal year. It then calls Start_Server.connect and opens a Kanexon connection once to
 * report on the console whether connecting worked.
 */
package px.db;

import conf.Application;

import data.Kanexon;
import data.Start_Server;

import java.sql.Connection;
import java.sql.SQLException;

public class DerbyConnect {

    public DerbyConnect() {
    }

    public void start(String dbName) {
        // The host comes from the px.host system property when set, otherwise from the fixed
        // default.
        Application.HOST = System.getProperty("px.host", "workstation.example");
        Application.DATABASE_NAME = dbName;
        Application.FISCAL_YEAR = dbName;
        Start_Server.connect();
        try (Connection conn = new Kanexon().db()) {
            if (conn != null) {
                System.out.println("Connection established with database");
            }
        } catch (SQLException ex) {
            System.out.println("Connection failed: " + ex.toString());
        }
    }
}
