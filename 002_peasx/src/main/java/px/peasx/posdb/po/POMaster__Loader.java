/*
 * Loads voucher headers as InvVoucherMaster objects through the generic DbObject helper, using the
 * purchase order date-range and search queries. Each method builds a fresh DbObject, sets the
 * query, binds its arguments in call order and returns getAll().
 */
package px.peasx.posdb.po;

import px.mysql.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.PurchaseOrderMaster;

public class POMaster__Loader {
    

    public ArrayList<InvVoucherMaster> loadByDate(long dateFrom, long dateTo) {
        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        db.setQuery(PurchaseOrderMaster.QUERY_SELECT_ALL_DATEWISE);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);

        return db.getAll();

    }

    public ArrayList<InvVoucherMaster> loadSearchResult(String str) {
        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        db.setQuery(PurchaseOrderMaster.QUERY_LOAD_SEARCH);
        // The percent signs turn the text into a substring pattern, so "abc" is bound as "%abc%";
        // a null str is bound as "%null%" by Java string concatenation.
        db.bindParam("%" + str + "%");
        db.bindParam("%" + str + "%");
        
        return db.getAll();
    }

}
