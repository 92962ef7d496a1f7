/*
 * Tells whether any row of VIEW_INV_VOUCHER refers to an item, or to an item and batch. It counts
 * matching IDs through DbLoader and answers true for any count above zero.
 */
package px.peasx.posdb.vchitem;

import px.mysql.query.DbLoader;

public class VchItem_Checker {

    public boolean batchHasTransaction(long itemId, String batchNo) {
        final String QUERY = "SELECT COUNT(ID) AS TOTAL FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? AND BATCH_NO = ? ";
        DbLoader db = new DbLoader();
        db.setQuery(QUERY);
        // Parameters bind in placeholder order, itemId first and then batchNo.
        db.bindParam(itemId);
        db.bindParam(batchNo);

        int count = db.getCount();
        return count > 0;
    }

    public boolean itemHasTransaction(long itemId) {
        final String QUERY = "SELECT COUNT(ID) AS TOTAL FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? ";
        DbLoader db = new DbLoader();
        db.setQuery(QUERY);
        db.bindParam(itemId);

        int count = db.getCount();
        return count > 0;
    }

}
