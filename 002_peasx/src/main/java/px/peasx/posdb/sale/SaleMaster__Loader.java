/*
 * Loads sale vouchers as InvVoucherMaster lists using queries defined on SaleMaster, with each
 * call building its own DbObject and sharing no state.
 */
package px.peasx.posdb.sale;

import px.mysql.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.SaleMaster;

public class SaleMaster__Loader {
    
    public ArrayList<InvVoucherMaster> loadByDate( long dateFrom, long dateTo ) {
        DbObject<InvVoucherMaster> db = new DbObject(InvVoucherMaster.class);
        db.setQuery(SaleMaster.QUERY_SELECT_ALL_DATEWISE);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        return db.getAll();
    }

    public ArrayList<InvVoucherMaster> loadSearchResult(String searchText) {
        DbObject<InvVoucherMaster> db = new DbObject(InvVoucherMaster.class);
        db.setQuery(SaleMaster.QUERY_LOAD_SEARCH);
        // The same %text% pattern is bound as both parameters of QUERY_LOAD_SEARCH; a null text
        // becomes the literal pattern %null%.
        db.bindParam("%"+searchText+"%");
        db.bindParam("%"+searchText+"%");
        return db.getAll();
    }
}
