package data;

import conf.Application;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens a new connection to the database Application names, through Derby's network client.
 */
public class Kanexon {

    /**
     * Returns a new connection on each call; the caller closes it.
     */
    public Connection db() throws SQLException {
        return DriverManager.getConnection(url());
    }

    public static String url() {
        // Reads Application on every call, so a changed name or host applies to the next
        // connection.
        return "jdbc:derby://" + Application.HOST + ":" + Application.PORT + "/" + Application.DATABASE_NAME;
    }
}
