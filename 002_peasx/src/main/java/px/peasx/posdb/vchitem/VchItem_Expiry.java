/*
 * Builds party lists as InvVoucher objects mapped by DbObject, and it counts an item's voucher
 * rows.
 */
package px.peasx.posdb.vchitem;

import px.mysql.query.DbLoader;
import px.mysql.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;

public class VchItem_Expiry {

    /**
     * Groups rows with EXP_DATE in the inclusive range by ledger and counts distinct items per
     * ledger. An item on three rows of one ledger counts once.
     */
    public ArrayList<InvVoucher> getExpiryParty(long dateFrom, long dateTo) {
        final String QUERY = "SELECT LEDGER_ID, LEDGER_NAME, COUNT(DISTINCT ITEM_ID) AS ITEM_COUNT FROM VIEW_INV_VOUCHER WHERE EXP_DATE >= ? AND EXP_DATE <= ? GROUP BY LEDGER_ID, LEDGER_NAME ";
        DbObject<InvVoucher> db = new DbObject(InvVoucher.class);
        db.setQuery(QUERY);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        return db.getAll();
    }

    /**
     * Lists ledgers of child group 25 with ITEM_COUNT fixed at 0. ID is aliased to LEDGER_ID so
     * the rows match getExpiryParty's columns.
     */
    public ArrayList<InvVoucher> getAllCreditors() {
        final String QUERY = "SELECT ID AS LEDGER_ID, LEDGER_NAME , 0 AS ITEM_COUNT FROM  LEDGER_MASTER WHERE CHILD_GROUP_ID = 25 ";
        DbObject<InvVoucher> db = new DbObject(InvVoucher.class);
        db.setQuery(QUERY);
        return db.getAll();
    }

    /**
     * Runs the same count query as VchItem_Checker.itemHasTransaction.
     */
    public boolean itemHasTransaction(long itemId) {
        final String QUERY = "SELECT COUNT(ID) AS TOTAL FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? ";
        DbLoader db = new DbLoader();
        db.setQuery(QUERY);
        db.bindParam(itemId);

        int count = db.getCount();
        return count > 0;
    }

}
