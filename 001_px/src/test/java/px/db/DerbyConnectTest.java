/*
 * Checks that DerbyConnect.start creates a database on first use and only reopens it on the
 * second, judging both runs by their console output.
 */
package px.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import conf.Application;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import px.mysql.query.DbLoader;
import px.mysql.query.DbUpdater;

class DerbyConnectTest {

    /**
     * Captures System.out around start and restores it in finally, so output after a failure still
     * reaches the console.
     */
    String start(String name) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            new DerbyConnect().start(name);
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    @Test
    void startCreatesTheDatabaseAndOpensItAgainWithItsRows() {
        System.setProperty("px.host", "localhost");
        String name = "connect" + System.nanoTime();
        assertTrue(start(name).contains("Connection established with database"));
        // The test expects start to leave the database name in Application.FISCAL_YEAR.
        assertEquals(name, Application.FISCAL_YEAR);
        assertEquals(1, new DbUpdater().setQuery("INSERT INTO KOT_MASTER (LONGDATE) VALUES (5)").executeRow());

        String again = start(name);
        assertTrue(again.contains("Connection established with database"));
        // The second run must not print "Database created". The row inserted after the first run
        // must still be there, so the count is 1.
        assertTrue(!again.contains("Database created"));
        assertEquals(1, new DbLoader().setQuery("SELECT COUNT(*) AS TOTAL FROM KOT_MASTER").getCount());
    }
}
