/*
 * Holds the SQL that ProformaList runs on VIEW_PROFORMA_MASTER; the date queries keep both
 * LONGDATE bounds inclusive and sort newest first.
 */
package px.peasx.posdb.query;

public interface Q_Proforma
{
    String VIEW_NAME                   = "VIEW_PROFORMA_MASTER";
    String SELECT                      = "SELECT * FROM " + VIEW_NAME; 
    String BY_DATE                     = "SELECT * FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <=? ORDER BY LONGDATE DESC";
    /**
     * Placeholders run ledger id, start, end, which matches the bind order in
     * ProformaList.getByParty.
     */
    String BY_PARTY                    = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <=? ) ORDER BY LONGDATE DESC";
    String SEARCH_BY_PARTY             = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_NAME LIKE ? ORDER BY LONGDATE DESC";
    /**
     * Names the view directly, so it does not follow edits to VIEW_NAME.
     */
    String QUERY_PARTY_SUMMARY         = "SELECT LEDGER_ID, LEDGER_NAME,  COUNT(ID) AS INVOICE_COUNT, SUM(GRAND_TOTAL) AS GRAND_TOTAL FROM VIEW_PROFORMA_MASTER  WHERE LONGDATE >= ? AND LONGDATE <= ? GROUP BY LEDGER_ID, LEDGER_NAME ";
}
