/*
 * Makes sure a Derby network server answers at Application's host and port, then makes sure the
 * named database exists. connect starts the server in this JVM only when a ping fails, then waits
 * for it and tries a plain connection through Kanexon. On SQLState 08004 it calls create, which
 * connects with create=true and runs the bundled schema.sql through ij. Errors inside connect end
 * in a printed message, not an exception to the caller.
 */
package data;

import conf.Application;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.derby.drda.NetworkServerControl;
import org.apache.derby.tools.ij;

/**
 * Starts Derby's network server inside this JVM unless one already answers, then creates the
 * database from the bundled schema script when it does not exist yet.
 */
public class Start_Server {

    public static void connect() {
        try {
            NetworkServerControl server = new NetworkServerControl(InetAddress.getByName(Application.HOST), Application.PORT);
            if (!answers(server)) {
                server.start(null);
                // Polls at most 100 times, 100 ms apart, so about 10 seconds. If the server still
                // does not answer, the loop just ends and the connection attempt below reports the
                // error.
                for (int i = 0; i < 100 && !answers(server); i++) {
                    Thread.sleep(100);
                }
            }
            try (Connection conn = new Kanexon().db()) {
                System.out.println("Database found: " + Application.DATABASE_NAME);
            } catch (SQLException ex) {
                // 08004: the server refused the connection because the database does not exist.
                if (!"08004".equals(ex.getSQLState())) {
                    // Any other SQL error goes to the outer catch and is printed, so create runs
                    // only for a database that does not exist.
                    throw ex;
                }
                create();
            }
        } catch (Exception ex) {
            System.out.println("Database server cannot be started: " + ex.toString());
        }
    }

    /**
     * ping throws when nothing answers, and any exception here counts as not answering.
     */
    static boolean answers(NetworkServerControl server) {
        try {
            server.ping();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    static void create() throws Exception {
        try (Connection conn = DriverManager.getConnection(Kanexon.url() + ";create=true");
                InputStream in = Start_Server.class.getResourceAsStream("/schema.sql")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // runScript returns how many statements failed. Its output is buffered and printed
            // only when that count is above zero.
            int errors = ij.runScript(conn, in, "UTF-8", out, "UTF-8");
            if (errors > 0) {
                System.out.println(out.toString("UTF-8"));
            }
            System.out.println("Database created: " + Application.DATABASE_NAME + ", script errors: " + errors);
        }
    }
}
