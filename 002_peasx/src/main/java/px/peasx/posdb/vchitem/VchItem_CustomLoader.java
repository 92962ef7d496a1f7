/*
 * Finds the LEDGER_ID on an item's newest VIEW_INV_VOUCHER row by LONGDATE, for any voucher type,
 * keeping only the first row.
 */
package px.peasx.posdb.vchitem;

import px.mysql.query.DbLoader;

public class VchItem_CustomLoader {

    public long getLastSupplier(long itemId) {
        final String QUERY = "SELECT LEDGER_ID FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? ORDER BY LONGDATE DESC FETCH FIRST 1 ROW ONLY";
        DbLoader db = new DbLoader();
        db.setQuery(QUERY);
        db.bindParam(itemId);
        return db.getLongValue(1);
    }
}
