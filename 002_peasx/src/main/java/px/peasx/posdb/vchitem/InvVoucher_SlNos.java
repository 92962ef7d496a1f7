/*
 * Prepares one of two serial-number queries on VIEW_INV_VOUCHER and then runs it. loadSlNos or
 * loadWithIO stores a configured DbLoader and returns this, and get runs it and maps the rows
 * through Result. A load method must come first, because get on a new instance dereferences a null
 * dbLoader.
 */
package px.peasx.posdb.vchitem;

import px.mysql.query.DbLoader;
import px.mysql.query.OnResult.OnLoad;
import px.mysql.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;

public class InvVoucher_SlNos {

    public InvVoucher_SlNos() {
    }

    public InvVoucher_SlNos loadSlNos() {

        String query = "SELECT DISTINCT ITEM_ID, ITEM_NAME, ITEM_SL_NO FROM VIEW_INV_VOUCHER WHERE ITEM_SL_NO IS NOT NULL ORDER BY ITEM_NAME ASC";

        dbLoader = new DbLoader().setQuery(query);

        return this;


    }
    
    public InvVoucher_SlNos loadWithIO(String ioType, long dateFrom, long dateTo) {

        // Both date bounds are inclusive: dateFrom 100 and dateTo 200 keep rows with LONGDATE 100
        // and 200.
        String query = "SELECT ITEM_SL_NO, LONGDATE, VCH_TYPE, VCH_NO FROM VIEW_INV_VOUCHER WHERE "
                + "INVENTORY_IO = ? AND ( LONGDATE >= ? AND LONGDATE <=? ) AND ITEM_SL_NO IS NOT NULL ";

        dbLoader = new DbLoader()
                .setQuery(query)
                .bindParam(1, ioType).bindParam(2, dateFrom).bindParam(3, dateTo);

        return this;

    }  
    

    

    public ArrayList<InvVoucher> get() {

        // Reset before loading, so if the callback does not run, get returns an empty list and not
        // the previous call's rows.
        list = new ArrayList<>();

        dbLoader.load(new OnLoad() {

            @Override
            public void result(ResultSet rs) {

                Result<InvVoucher> res = new Result<>(InvVoucher.class, rs).build();
                list = res.getList();

            }
        });

        return list;

    }

    ArrayList<InvVoucher> list = new ArrayList<>();
    DbLoader dbLoader;

}
