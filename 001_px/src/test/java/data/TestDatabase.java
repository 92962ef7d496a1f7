package data;

import conf.Application;

/**
 * Points Application at a new database on this machine, created by Start_Server.
 */
public class TestDatabase {

    public static String fresh(String prefix) {
        // Start_Server binds to this host, so it must be a local address.
        Application.HOST = "localhost";
        // nanoTime gives each call its own name, so each test class starts on an empty, newly
        // created database.
        Application.DATABASE_NAME = prefix + System.nanoTime();
        Start_Server.connect();
        return Application.DATABASE_NAME;
    }
}
