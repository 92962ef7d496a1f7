package conf;

/**
 * Shared settings read and assigned across both parts; the defaults work on this machine.
 */
public class Application {

    /**
     * Used both as the address Start_Server listens on and the one Kanexon connects to.
     */
    public static String HOST = "localhost";
    /**
     * 1527 is the default port of Derby's network server.
     */
    public static int PORT = 1527;
    public static String DATABASE_NAME = "peasx";
    /**
     * Empty until set; DerbyConnectTest expects start to set it.
     */
    public static String FISCAL_YEAR = "";
    public static long PEASX_USER_ID = 1;
    public static String USERNAME = "admin";
    public static String DEFAULT_CURRENCY = "INR";
    // SQLite file that CopyPEASx copies tables into and back from.
    public static String SQLITE_FILE = "peasx.sqlite";
}
