package px.peasx.models.pos;

/**
 * A purchase-order header: an InvVoucherMaster read from VIEW_PURCHASE_ORDER_MASTER. Where a
 * query takes a ledger id, it is bound first, before the inclusive date bounds.
 */
public class PurchaseOrderMaster extends InvVoucherMaster {

    public static final String VIEW_NAME = "VIEW_PURCHASE_ORDER_MASTER";

    /**
     * Only this query is capped, at the 1000 highest IDs. The date and ledger queries return every
     * match.
     */
    public static String QUERY_SELECT_ALL
            = "SELECT * FROM " + VIEW_NAME + " ORDER BY ID DESC FETCH FIRST 1000 ROWS ONLY ";

    public static String QUERY_SELECT_ALL_DATEWISE
            = "SELECT * FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE DESC";

    /**
     * Parameters bind in the order ledger id, from, to. The parentheses keep the ledger test
     * applied to both date bounds.
     */
    public static String QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY LONGDATE DESC";

    public static String QUERY_SELECT_ALL_BY_LEDGER_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? ORDER BY LONGDATE DESC";

    /**
     * Takes the same pattern twice: party name, then voucher number.
     */
    public static String QUERY_LOAD_SEARCH
            = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_NAME LIKE ? OR VOUCHER_NO LIKE ? ORDER BY LONGDATE DESC";

    /**
     * The counts and sums below return one column, TOTAL.
     */
    public static String QUERY_COUNT_INVOICE_BY_DATE
            = "SELECT COUNT(ID) AS TOTAL FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ?";

    /**
     * COUNT returns 0 when no row matches.
     */
    public static String QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID
            = "SELECT COUNT(ID) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";

    public static String QUERY_COUNT_INVOICE_BY_LEDGER_ID
            = "SELECT COUNT(ID) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ?";

    /**
     * SUM returns NULL rather than 0 when no row matches, so a reader must allow for an empty
     * total.
     */
    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE
            = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ?";

    public static String QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID
            = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";

    public static String QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID
            = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM " + VIEW_NAME + " WHERE LEDGER_ID = ?";
}
