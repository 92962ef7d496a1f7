/*
 * Loads InvVoucher rows by master id, id, item id, voucher type or pricing id through the
 * px.mysql.query helpers. The list and single-object lookups run a DbLoader whose callback maps
 * the ResultSet with Result and stores it in an instance field, which the method then returns. The
 * pricing lookups use DbObject and the JSON variant uses DbJSON. Each call replaces the shared
 * field's value, so the field only ever holds the latest result on that instance.
 */
package px.peasx.posdb.vchitem;

import px.mysql.query.DbJSON;
import px.mysql.query.DbLoader;
import px.mysql.query.DbObject;
import px.mysql.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import org.json.JSONArray;

import px.peasx.models.pos.InvVoucher;

public class InvVoucher_Loader {

    public InvVoucher_Loader() {
        invVoucher = new InvVoucher();
        vchList = new ArrayList<>();
    }

    public ArrayList<InvVoucher> byMasterId(long masterId) {

        loader = new DbLoader()
                .setQuery(InvVoucher.QUERY_LOAD_BY_MASTER_ID)
                .bindParam(1, masterId);

        // The return reads vchList after load finishes. If the callback has not run, the method
        // returns the empty list from the constructor or the result of an earlier call.
        loader.load(rs -> vchList = getList(rs));

        return vchList;
    }

    public JSONArray byJMasterId(long masterId) {

        DbJSON json = new DbJSON();
        json.setQuery(InvVoucher.QUERY_LOAD_BY_MASTER_ID);
        json.bindParam(masterId);
        return json.getAll();
    }

    public InvVoucher byId(long id) {

        loader = new DbLoader()
                .setQuery(InvVoucher.QUERY_LOAD_BY_ID)
                .bindParam(1, id);

        loader.load(rs -> invVoucher = getMdl(rs));

        return invVoucher;
    }

    public InvVoucher byFirstPricingId(String vchGroup, long pricingId) {

        DbObject<InvVoucher> db = new DbObject<>(InvVoucher.class);
        db.setQuery(InvVoucher.QUERY_LOAD_BY_FIRST_PRICING_ID);
        db.bindParam(vchGroup);
        db.bindParam(pricingId);

        invVoucher = db.get();
        return invVoucher;
    }

    public InvVoucher byLastPricingId(String vchGroup, long pricingId) {

        DbObject<InvVoucher> db = new DbObject<>(InvVoucher.class);
        db.setQuery(InvVoucher.QUERY_LOAD_BY_LAST_PRICING_ID);
        db.bindParam(vchGroup);
        db.bindParam(pricingId);

        invVoucher = db.get();
        return invVoucher;
    }

    public ArrayList<InvVoucher> byVoucherType(long inventoryId, String VchType) {

        loader = new DbLoader()
                .setQuery(InvVoucher.QUERY_SELECT_ALL_BY_VOUCHER_TYPE)
                .bindParam(1, inventoryId)
                .bindParam(2, VchType);

        loader.load(rs -> vchList = getList(rs));

        return vchList;
    }

    public ArrayList<InvVoucher> byItemId(long inventoryId) {

        loader = new DbLoader()
                .setQuery(InvVoucher.QUERY_SELECT_ALL_BY_ITEM_ID)
                .bindParam(1, inventoryId);

        loader.load(rs -> vchList = getList(rs));

        return vchList;
    }

    public ArrayList<InvVoucher> getList(ResultSet rs) {

        // Mapping here is done by Result, not by InvVoucher_DataSetter, so columns are handled by
        // Result's rules.
        Result<InvVoucher> result = new Result<>(InvVoucher.class, rs).build();
        return result.getList();

    }

    public InvVoucher getMdl(ResultSet rs) {

        Result<InvVoucher> result = new Result<>(InvVoucher.class, rs).build();
        return result.getModel();

    }

    InvVoucher invVoucher;
    ArrayList<InvVoucher> vchList;
    DbLoader loader;

}
