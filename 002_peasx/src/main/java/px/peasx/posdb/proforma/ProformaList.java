/*
 * Runs the proforma voucher queries from Q_Proforma and maps the rows to InvVoucherMaster. Each
 * method builds a fresh DbObject, sets one query, binds its values in the order of the query's
 * placeholders and returns getAll, so no state is kept between calls.
 */
package px.peasx.posdb.proforma;

import px.mysql.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.query.Q_Proforma;

public class ProformaList implements Q_Proforma
{
    public ArrayList<InvVoucherMaster> getByDate(long dateFrom, long dateTo )
    {
        DbObject<InvVoucherMaster> db = new DbObject(InvVoucherMaster.class);
        db.setQuery( BY_DATE );
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        return db.getAll();
    }

    public ArrayList<InvVoucherMaster> getSearch( String searchText )
    {
        DbObject<InvVoucherMaster> db = new DbObject(InvVoucherMaster.class);
        db.setQuery( SEARCH_BY_PARTY );
        // Wraps the text in % so LIKE matches it anywhere in the ledger name; empty text gives %%
        // and matches every non-null name, and any % or _ in the text acts as a wildcard.
        db.bindParam("%"+searchText+"%");
        return db.getAll();
    }
    
    public ArrayList<InvVoucherMaster> getByParty( long ledgerId, long dateFrom, long dateTo )
    {
        DbObject<InvVoucherMaster> db = new DbObject(InvVoucherMaster.class);
        db.setQuery( BY_PARTY );
        db.bindParam(ledgerId);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        return db.getAll();
    }
    
    public ArrayList<InvVoucherMaster> getPartySummary( long dateFrom, long dateTo )
    {
        DbObject<InvVoucherMaster> db = new DbObject(InvVoucherMaster.class);
        db.setQuery( QUERY_PARTY_SUMMARY );
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        return db.getAll();
    }
}
