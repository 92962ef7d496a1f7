/*
 * Writes price changes for inventory items to the INVENTORY_PRICING table through DbUpdater.
 * Whole-record updates build a column map from a ViewInventory with InventoryMap, while discount
 * and PTR changes run fixed SQL for a single column. The three map-based updates differ only in
 * which key picks the pricing rows. The first two also copy the batch number onto matching
 * INVENTORY_STOCKS rows. Methods report either a count of changed rows or whether any row changed.
 */
package px.peasx.invdb.save;

import px.mysql.query.DbUpdater;
import px.mysql.query.OnUpdate;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.ViewInventory;

public class PriceUpdater {

    public static final String TABLE_NAME = "INVENTORY_PRICING";

    //Use either of one
    /*
    • This updates price by PRICING ID
     */
    public int updateById(ViewInventory price) {

        // INVENTORY DATA
        Map[] maps = new InventoryMap().getInvPrice(price);
        // An update keeps the row's creation stamps.
        maps[0].remove("CREATE_ON");
        maps[0].remove("CREATE_BY");
        Map param = new HashMap();
        // Only the pricing row whose ID equals the pricing id is changed, and maps[0] supplies the
        // columns to set.
        param.put("ID", price.getPricingId());

        DbUpdater updater = new DbUpdater();
        updater.setQuery(TABLE_NAME, maps[0], param);

        // STOCK DATA - BATCH NO ONLY
        Map stk = new HashMap();
        Map prm = new HashMap();
        stk.put("BATCH_NO", price.getBatchNo());
        prm.put("PRICING_ID", price.getPricingId());

        DbUpdater stkU = new DbUpdater();
        stkU.setQuery("INVENTORY_STOCKS", stk, prm);
        // The stock rows tied to this pricing id through PRICING_ID get the new batch number
        // first, then the pricing row is updated. The two counts are added, so one pricing row and
        // two stock rows return 3.
        int row = stkU.executeRow();

        // execute
        row += updater.executeRow();

        return row;
    }

    /*
    • This updates price by INV ID
     */
    public int updateByInvId(ViewInventory price) {

        // INVENTORY DATA
        Map[] maps = new InventoryMap().getInvPrice(price);
        // An update keeps the row's creation stamps.
        maps[0].remove("CREATE_ON");
        maps[0].remove("CREATE_BY");
        Map param = new HashMap();
        // Here every pricing row of the item is changed, whatever its batch, and every stock row
        // with the same INV_ID receives the batch number.
        param.put("INV_ID", price.getItemId());

        DbUpdater updater = new DbUpdater();
        updater.setQuery(TABLE_NAME, maps[0], param);

        // execute
        int row = updater.executeRow();

        // STOCK DATA - BATCH NO ONLY
        Map stk = new HashMap();
        Map prm = new HashMap();
        stk.put("BATCH_NO", price.getBatchNo());
        prm.put("INV_ID", price.getItemId());

        DbUpdater stkU = new DbUpdater();
        stkU.setQuery("INVENTORY_STOCKS", stk, prm);
        row += stkU.executeRow();

        return row;
    }

    /*
    • This updates the prices by INV ID and BATCH NO
     */
    public int updateByBatchNo(ViewInventory price) {

        // INVENTORY DATA
        Map[] maps = new InventoryMap().getInvPrice(price);
        // An update keeps the row's creation stamps.
        maps[0].remove("CREATE_ON");
        maps[0].remove("CREATE_BY");
        Map param = new HashMap();
        // Keying on both item and batch narrows the change to one batch's pricing.
        // INVENTORY_STOCKS is left alone, and a result of 0 means no row matched.
        param.put("INV_ID", price.getItemId());
        param.put("BATCH_NO", price.getBatchNo());

        DbUpdater updater = new DbUpdater();
        updater.setQuery(TABLE_NAME, maps[0], param);
        return updater.executeRow();
    }

    /**
     * This updates the discount percentage of all prices
     *
     * @param discP
     * @return
     */
    public boolean updateDiscount(double discP) {
        DbUpdater updater = new DbUpdater().setQuery(QUERY_UPDATE_DISCOUNT_ALL)
                .bindParam(discP);

        // The outcome comes back through the callback, which writes the instance field success,
        // and the method returns that field once execute returns. QUERY_UPDATE_DISCOUNT_ALL has no
        // WHERE clause, so the percentage goes to every pricing row.
        updater.execute(new OnUpdate.OnExecuteOK() {
            @Override
            public void success(boolean ok) {
                success = ok;
            }
        });
        return success;
    }

    public boolean updateDiscount(double discP, long invId, String batchNo) {
        // Parameters are bound in placeholder order: percentage, then INV_ID, then BATCH_NO. The
        // result is true when at least one row matched.
        DbUpdater updater = new DbUpdater().setQuery(QUERY_UPDATE_DISCOUNT)
                .bindParam(discP)
                .bindParam(invId)
                .bindParam(batchNo);

        int row = updater.executeRow();
        return row > 0;
    }

    public boolean updatePTR(double ptr, long invId, String batchNo) {
        // Uses the same binding order as the discount update, writing PTR for one item and batch.
        DbUpdater updater = new DbUpdater().setQuery(QUERY_UPDATE_PTR)
                .bindParam(ptr)
                .bindParam(invId)
                .bindParam(batchNo);

        int row = updater.executeRow();
        return row > 0;
    }

    public static String QUERY_UPDATE_PRICE
            = "UPDATE INVENTORY_PRICING SET  BATCH_NO = ?, MFG_DATE = ?, EXP_DATE = ?, TAX_CLASS = ?,  MRP = ? , STANDARD_COST = ? , SELLING_PRICE = ? ,  TAX_PERCENTAGE = ? , CESS_PERCENTAGE = ?,  COST_WITH_TAX = ? , COST_WITHOUT_TAX = ?,  PRICE_WITH_TAX = ? , PRICE_WITHOUT_TAX = ? , COST_WITH_TAX_SU = ? , COST_WITHOUT_TAX_SU = ?,  PRICE_WITH_TAX_SU = ? , PRICE_WITHOUT_TAX_SU = ? , DISCOUNT_PERCENTAGE = ?,  MODIFY_ON = ? , MODIFY_BY = ? WHERE ID = ? ";

    public static String QUERY_UPDATE_DISCOUNT
            = "UPDATE INVENTORY_PRICING SET  DISCOUNT_PERCENTAGE = ? WHERE INV_ID = ? AND BATCH_NO = ?";

    public static String QUERY_UPDATE_PTR
            = "UPDATE INVENTORY_PRICING SET  PTR = ? WHERE INV_ID = ? AND BATCH_NO = ?";

    public static String QUERY_UPDATE_DISCOUNT_ALL
            = "UPDATE INVENTORY_PRICING SET  DISCOUNT_PERCENTAGE = ? ";

    boolean success = false;
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
