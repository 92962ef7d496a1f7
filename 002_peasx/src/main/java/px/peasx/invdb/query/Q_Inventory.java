/*
 * Holds the SQL text for inventory reads, all of it over the VIEW_INVENTORY view; InventoryLists
 * implements this interface so it can use these names directly.
 */
package px.peasx.invdb.query;

public interface Q_Inventory {

    String VIEW_NAME = "VIEW_INVENTORY";
    String SELECT_ALL = "SELECT * FROM " + VIEW_NAME;
    String SELECT_LATEST = "SELECT * FROM " + VIEW_NAME + " ORDER BY ID DESC FETCH FIRST 200 ROWS ONLY";
    String SELECT_SEARCH = "SELECT * FROM " + VIEW_NAME + " WHERE CODE = ? OR NAME LIKE ? ORDER BY NAME ASC, ID ASC ";
    /**
     * Rows with an EXP_DATE of zero or less are left out, and the bound value is the cutoff time.
     */
    String SELECT_EXPIRED = "SELECT * FROM " + VIEW_NAME + " WHERE EXP_DATE > 0 AND EXP_DATE < ? ORDER BY EXP_DATE DESC";
    String SELECT_NEAR_EXPIRY = "SELECT * FROM " + VIEW_NAME + " WHERE EXP_DATE > ? AND EXP_DATE < ? ORDER BY ID DESC";
    String SELECT_PARTY_EXPIRY = "SELECT * FROM " + VIEW_NAME + " WHERE VENDOR_ID = ? AND (EXP_DATE > ? AND EXP_DATE < ? ) ORDER BY EXP_DATE ASC";

    String SELECT_BY_GROUP = "SELECT * FROM " + VIEW_NAME + " WHERE GROUP_ID = ? ORDER BY NAME ASC ";
    String SELECT_BY_CATEGORY = "SELECT * FROM " + VIEW_NAME + " WHERE CATEGORY_ID = ? ORDER BY NAME ASC";
    String SELECT_BY_HSN = "SELECT * FROM " + VIEW_NAME + " WHERE HSN_CODE = ? ORDER BY NAME ASC";

    /**
     * Both sale searches take the code first and the LIKE pattern second; the WITH_STOCK form adds
     * CLOSING_STOCK > 0 ahead of the grouped OR.
     */
    String SEARCH_IN_SALE = "SELECT * FROM " + VIEW_NAME + " WHERE CODE = ? OR NAME LIKE ? ORDER BY NAME ASC, ID ASC ";
    String SEARCH_IN_SALE_WITH_STOCK = "SELECT * FROM " + VIEW_NAME + " WHERE CLOSING_STOCK > 0 AND ( CODE = ? OR NAME LIKE ? ) ORDER BY NAME ASC , ID ASC ";
}
