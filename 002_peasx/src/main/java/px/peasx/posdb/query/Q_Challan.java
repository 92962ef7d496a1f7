/*
 * Holds the SQL for challan listings on VIEW_CHALLAN_MASTER; the date filters keep both LONGDATE
 * bounds inclusive and sort newest first.
 */
package px.peasx.posdb.query;

public interface Q_Challan {
    String VIEW_NAME                   = "VIEW_CHALLAN_MASTER";
    String SELECT                      = "SELECT * FROM " + VIEW_NAME; 
    String BY_DATE                     = "SELECT * FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <=? ORDER BY LONGDATE DESC";
    String BY_PARTY                    = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <=? ) ORDER BY LONGDATE DESC";
    String SEARCH_BY_PARTY             = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_NAME LIKE ? ORDER BY LONGDATE DESC";
    /**
     * Names the view directly, so changing VIEW_NAME leaves this query unchanged; it returns one
     * row per ledger with its voucher count and GRAND_TOTAL sum.
     */
    String QUERY_PARTY_SUMMARY         = "SELECT LEDGER_ID, LEDGER_NAME,  COUNT(ID) AS INVOICE_COUNT, SUM(GRAND_TOTAL) AS GRAND_TOTAL FROM VIEW_CHALLAN_MASTER  WHERE LONGDATE >= ? AND LONGDATE <= ? GROUP BY LEDGER_ID, LEDGER_NAME ";
}
