/*
 * Sends an InvStock's ten movement totals to its INVENTORY_STOCKS row through DbUpdater, with one
 * map for the new values and another for the row key.
 */
package px.peasx.invdb.stock;

import px.mysql.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvStock;

public class Stock_Save {

    /**
     * Writes every stock and value column of one INVENTORY_STOCKS row, found by its ID, and
     * returns the rows changed.
     */
    public int updateStock(InvStock stk) {
        // cols carries what is written; prm carries only ID, the column the row is chosen by.
        Map cols = new HashMap();
        Map prm = new HashMap();
        // INV_ID, PRICING_ID, BATCH_NO, GODOWN_ID and PRODUCT_VALUE are not put in cols, so this
        // call never passes them.
        cols.put("OPENING_STOCK", stk.getOpeningStock());
        cols.put("OPENING_VALUE", stk.getOpeningValue());
        cols.put("INWARD_STOCK", stk.getInwardStock());
        cols.put("INWARD_VALUE", stk.getInwardValue());
        cols.put("OUTWARD_STOCK", stk.getOutwardStock());
        cols.put("OUTWARD_VALUE", stk.getOutwardValue());
        cols.put("LOST_STOCK", stk.getLostStock());
        cols.put("LOST_VALUE", stk.getLostValue());
        cols.put("CLOSING_STOCK", stk.getClosingStock());
        cols.put("CLOSING_VALUE", stk.getClosingValue());
        prm.put("ID", stk.getId());

        return new DbUpdater().setQuery("INVENTORY_STOCKS", cols, prm).executeRow();
    }
}
