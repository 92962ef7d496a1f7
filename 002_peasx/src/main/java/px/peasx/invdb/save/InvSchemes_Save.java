/*
 * Writes rows of INVENTORY_SCHEME_MASTER and per-scheme price columns of INVENTORY_PRICING through
 * DbUpdater. Each call runs one statement and returns the row count from executeRow.
 */
package px.peasx.invdb.save;

import px.mysql.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvSchemes;

public class InvSchemes_Save {

    /**
     * Only the column map is passed, so the ID entry that Map__InvSchemes builds plays no part in
     * the insert.
     */
    public int insertMaster(InvSchemes scheme) {
        Map[] map = new Map__InvSchemes().getSchemeMaster(scheme);
        DbUpdater upd = new DbUpdater();
        upd.setQuery("INVENTORY_SCHEME_MASTER", map[0]);
        int rows = upd.executeRow();
        return rows;
    }

    public int updateMaster(InvSchemes scheme) {
        Map[] map = new Map__InvSchemes().getSchemeMaster(scheme);
        DbUpdater upd = new DbUpdater();
        upd.setQuery("INVENTORY_SCHEME_MASTER", map[0], map[1]);
        int rows = upd.executeRow();
        return rows;
    }

    /**
     * Deactivates the scheme rather than removing it: IS_ACTIVE becomes NO on the row with the
     * matching ID.
     */
    public int delMaster(long schemeId) {
        Map cols = new HashMap();
        Map prm = new HashMap();
        cols.put("IS_ACTIVE", "NO");
        prm.put("ID", schemeId);

        DbUpdater upd = new DbUpdater();
        upd.setQuery("INVENTORY_SCHEME_MASTER", cols, prm);
        return upd.executeRow();
    }

    /**
     * The column names carry the scheme id, so for scheme 3 it writes PRICE_INCL_TAX_3 and
     * PRICE_EXCL_TAX_3 on the pricing row pricingId.
     */
    public int updatePrice(double withTax, double withoutTax, long schemeId, long pricingId) {
        Map cols = new HashMap();
        Map prm = new HashMap();
        cols.put("PRICE_INCL_TAX_" + schemeId, withTax);
        cols.put("PRICE_EXCL_TAX_" + schemeId, withoutTax);
        prm.put("ID", pricingId);

        DbUpdater upd = new DbUpdater();
        upd.setQuery("INVENTORY_PRICING", cols, prm);
        int rows = upd.executeRow();
        return rows;
    }
}
