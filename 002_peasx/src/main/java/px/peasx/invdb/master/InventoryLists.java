/*
 * Reads inventory rows from the VIEW_INVENTORY view as lists of ViewInventory, with one public
 * method per filter. Each method makes a fresh DbObject and sets a query, mostly a constant
 * inherited from Q_Inventory. It then binds values in the same order as the query's ? placeholders
 * and returns the list from getAll. Nothing is kept between calls, so the methods may be called in
 * any order.
 */
package px.peasx.invdb.master;

import px.mysql.query.DbObject;

import java.util.ArrayList;

import px.peasx.invdb.query.Q_Inventory;
import px.peasx.models.inv.ViewInventory;

public class InventoryLists implements Q_Inventory {

    public ArrayList<ViewInventory> getAll() {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery(SELECT_ALL);
        return dbObj.getAll();
    }

    /**
     * Newest rows come first by ID, and the query itself caps the list at 200 rows.
     */
    public ArrayList<ViewInventory> getLatest() {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery(SELECT_LATEST);
        return dbObj.getAll();
    }

    public ArrayList<ViewInventory> getByCategory(long categoryId) {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery(SELECT_BY_CATEGORY).bindParam(categoryId);
        return dbObj.getAll();
    }

    public ArrayList<ViewInventory> getByGroup(long groupId) {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery(SELECT_BY_GROUP).bindParam(groupId);
        return dbObj.getAll();
    }

    public ArrayList<ViewInventory> getByHSN(String hsnCode) {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery(SELECT_BY_HSN).bindParam(hsnCode);
        return dbObj.getAll();
    }

    /**
     * Binds the current time in milliseconds as the upper bound, so the result holds rows whose
     * EXP_DATE is above zero and before now, latest expiry first.
     */
    public ArrayList<ViewInventory> getExpired() {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery(SELECT_EXPIRED).bindParam(System.currentTimeMillis());
        return dbObj.getAll();
    }

    /**
     * period must hold at least two values: period[0] is the exclusive lower EXP_DATE bound and
     * period[1] the exclusive upper bound, so {1000, 2000} matches 1001 to 1999.
     */
    public ArrayList<ViewInventory> getExpiry(long[] period) {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery(SELECT_NEAR_EXPIRY).bindParam(period[0]).bindParam(period[1]);
        return dbObj.getAll();
    }

    /**
     * Uses the same window as the other overload, but vendorId is bound first because VENDOR_ID is
     * the first placeholder; results run earliest expiry first.
     */
    public ArrayList<ViewInventory> getExpiry(long vendorId, long[] period) {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery(SELECT_PARTY_EXPIRY).bindParam(vendorId).bindParam(period[0]).bindParam(period[1]);
        return dbObj.getAll();
    }

    /**
     * The raw text is matched exactly against CODE and, wrapped in %, anywhere in NAME, so "ab"
     * finds code ab or any name containing ab. A null str becomes the pattern %null%.
     */
    public ArrayList<ViewInventory> getSearch(String str) {
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery(SELECT_SEARCH);
        dbObj.bindParam(str);
        dbObj.bindParam("%" + str + "%");
        return dbObj.getAll();
    }

    public ArrayList<ViewInventory> getItemsForSale(String str, boolean showZeroStock) {
        // true searches all matching items; false picks the query that also requires CLOSING_STOCK
        // above zero.
        String query = showZeroStock ? SEARCH_IN_SALE : SEARCH_IN_SALE_WITH_STOCK;
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery(query);
        dbObj.bindParam(str);
        dbObj.bindParam("%" + str + "%");
        return dbObj.getAll();
    }

    /**
     * The inner join drops items whose VENDOR_ID has no LEDGER_MASTER row, and the ledger name
     * comes back in the VENDOR_NAME column.
     */
    public ArrayList<ViewInventory> getItemsByVendor() {
        String QUERY = ""
                + "SELECT INV.*, LED.LEDGER_NAME AS VENDOR_NAME FROM VIEW_INVENTORY INV  "
                + "INNER JOIN LEDGER_MASTER LED ON LED.ID = INV.VENDOR_ID ";

        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery(QUERY);
        return dbObj.getAll();
    }
 
    /**
     * Matches vendors whose ledger name contains searchString; the item name and code are not
     * searched.
     */
    public ArrayList<ViewInventory> getItemsByVendor(String searchString) {
        String QUERY = ""
                + "SELECT INV.*, LED.LEDGER_NAME AS VENDOR_NAME FROM VIEW_INVENTORY INV  "
                + "INNER JOIN LEDGER_MASTER LED ON LED.ID = INV.VENDOR_ID  " 
                + "WHERE LED.LEDGER_NAME LIKE ? ";
        DbObject<ViewInventory> dbObj = new DbObject<>(ViewInventory.class);
        dbObj.setQuery(QUERY);
        dbObj.bindParam("%"+searchString+"%");
        return dbObj.getAll();
    }
}
