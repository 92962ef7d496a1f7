package px.peasx.models.pos;

/**
 * A sale header: an InvVoucherMaster read from VIEW_SALE_MASTER.
 */
public class SaleMaster extends InvVoucherMaster {

    public static final String VIEW_NAME = "VIEW_SALE_MASTER";

    /**
     * Results come newest first. Both bounds are inclusive: from, then to.
     */
    public static String QUERY_SELECT_ALL_DATEWISE
            = "SELECT * FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE DESC";

    /**
     * Takes the same pattern twice: party name, then voucher number.
     */
    public static String QUERY_LOAD_SEARCH
            = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_NAME LIKE ? OR VOUCHER_NO LIKE ? ORDER BY LONGDATE DESC";
}
