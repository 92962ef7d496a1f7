/*
 * Builds a sale list query and then runs it. Each builder method replaces the loader with a new
 * query and its bound values, and get() runs that loader and maps the rows to InvVoucherMaster.
 * Calling get() before any builder leaves loader null and throws NullPointerException.
 */
package px.peasx.posdb.sale;

import px.mysql.query.DbLoader;
import px.mysql.query.OnResult.OnLoad;
import px.mysql.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.query.Q_Sales;

public class Sale_ListLoader implements Q_Sales {

    DbLoader loader;

    public Sale_ListLoader byDate( long dateFrom, long dateTo ) {
        this.loader = new DbLoader()
                .setQuery(BY_DATE)
                .bindParam(1, dateFrom)
                .bindParam(2, dateTo);                
        return this;
    }

    /**
     * Filters by ledger only, with no date range.
     */
    public Sale_ListLoader byParty(long ledgerId) {
        this.loader = new DbLoader()
                .setQuery(BY_PARTY)
                .bindParam(1, ledgerId);                
        return this;
    }

    public Sale_ListLoader byParty(long ledgerId, long dateFrom, long dateTo) {
        this.loader = new DbLoader()
                .setQuery(BY_PARTY_N_DATE)
                .bindParam(1, ledgerId)
                .bindParam(2, dateFrom)
                .bindParam(3, dateTo);
        return this;
    }
    
    
    public Sale_ListLoader partySummary( long dateFrom, long dateTo ) {
        this.loader = new DbLoader()
                .setQuery( PARTY_SUMMARY )
                .bindParam( 1, dateFrom )
                .bindParam( 2, dateTo );
        return this;
    }

    public ArrayList<InvVoucherMaster> get() {
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvVoucherMaster> res = new Result(InvVoucherMaster.class, rs).build();
                // Assigns the field because an anonymous class cannot reassign a local variable of
                // get().
                vouchers = res.getList();
            }
        });
        return vouchers;
    }

    /**
     * Starts empty and is replaced only by the callback, so if the callback does not run, get()
     * returns the list left from before.
     */
    ArrayList<InvVoucherMaster> vouchers = new ArrayList<>();
}
