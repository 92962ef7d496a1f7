package px.peasx.models.pos;

/**
 * A challan header: an InvVoucherMaster read from VIEW_CHALLAN_MASTER. Date bounds are inclusive
 * and lists return the newest entry first.
 */
public class ChallanMaster extends InvVoucherMaster {

    public static final String VIEW_NAME = "VIEW_CHALLAN_MASTER";

    /**
     * Only this list is capped, at the 1000 highest ids; the ledger lists return every match.
     */
    public static String QUERY_SELECT_ALL
            = "SELECT * FROM " + VIEW_NAME + " ORDER BY ID DESC FETCH FIRST 1000 ROWS ONLY ";

    /**
     * Binds the ledger id, then the two dates.
     */
    public static String QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY LONGDATE DESC";

    public static String QUERY_SELECT_ALL_BY_LEDGER_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? ORDER BY LONGDATE DESC";

    /**
     * The query adds no % itself, so the bound term must carry any wildcards for a partial match.
     */
    public static String QUERY_LOAD_SEARCH
            = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_NAME LIKE ? ORDER BY LONGDATE DESC";
}
