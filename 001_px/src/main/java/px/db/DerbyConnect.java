package px.db;

import app.db.conn.Kanexon;

import conf.Application;

import data.Start_Server;

import java.sql.Connection;

/**
 * Points the shared Application settings at one database, then opens and checks a connection
 * through the server-start path.
 */
public class DerbyConnect {

    public DerbyConnect() {
    }

    public void start(String dbName) {
        Application.HOST = "workstation.example";
        Application.DATABASE_NAME = dbName;
        // The fiscal year setting takes the same value as the database name.
        Application.FISCAL_YEAR = dbName;
        Start_Server.connect();
        Connection conn = new Kanexon().getConnection();
        if (conn != null) {
            System.out.println("Connection established with database");
        }
    }
}
