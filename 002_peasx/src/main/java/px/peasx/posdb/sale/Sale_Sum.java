/*
 * Fetches one InvVoucherMaster of sale totals, either for a ledger over a date range or for a date
 * range alone. Both overloads set a new loader and then hand off to getVoucher, which runs it and
 * keeps the single mapped model.
 */
package px.peasx.posdb.sale;

import px.mysql.query.DbLoader;
import px.mysql.query.OnResult.OnLoad;
import px.mysql.query.Result;

import java.sql.ResultSet;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.query.Q_Sales;

public class Sale_Sum implements Q_Sales
{
    DbLoader loader;
    InvVoucherMaster vchMaster;
    
    public InvVoucherMaster getbyDate(long ledgerId ,long dateFrom, long dateTo){
        this.loader = new DbLoader();
        this.loader.setQuery( TOTAL_SUM_BY_PARTY )
                .bindParam(1,ledgerId )
                .bindParam( 2, dateFrom)
                .bindParam( 3, dateTo );
        return getVoucher();
    }
    
    public InvVoucherMaster getbyDate(long dateFrom, long dateTo){
        this.loader = new DbLoader();
        this.loader.setQuery( TOTAL_SUM_BY_DATE )
                .bindParam( 1, dateFrom)
                .bindParam( 2, dateTo );
        return getVoucher();
    }
    
    private InvVoucherMaster getVoucher() {
        // Reset before each load so that, if the callback never runs, the caller gets a fresh
        // empty model instead of the previous result; it is a field because the anonymous callback
        // cannot assign a local.
        vchMaster = new InvVoucherMaster();
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvVoucherMaster> res = new Result(InvVoucherMaster.class, rs).build();
                vchMaster = res.getModel();
            }
        });
        return vchMaster;
    }
    
    
    
}
