/*
 * Updates existing inventory items across INVENTORY_MASTER and INVENTORY_CONFIG by queuing the
 * statements on one DbUpdater and running them together with executeRows.
 */
package px.peasx.invdb.save;

import px.mysql.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvConfig;
import px.peasx.models.inv.InvMaster;
import px.peasx.models.inv.ViewInventory;

public class InventoryUpdater {

    /**
     * Column maps come from Map__InvMaster and Map__InvConfig; the master row is matched on ID and
     * the config row on INV_ID. Returns true when executeRows reports more than zero rows.
     */
    public boolean update(InvMaster master, InvConfig config) {
        int rows = 0;
        Map__InvMaster mst = new Map__InvMaster(master);
        Map__InvConfig conf = new Map__InvConfig(config);

        Map mstCols = mst.getCols();
        Map mstPrms = mst.getId();

        Map confCols = conf.getCols();
        Map confPrms = conf.getInvId();

        DbUpdater db = new DbUpdater();
        
        db.addQuery("INVENTORY_MASTER", mstCols, mstPrms);
        db.addQuery("INVENTORY_CONFIG", confCols, confPrms);
        
       rows =  db.executeRows();
       return rows > 0;
    }

    /**
     * Writes only the bill sundry fields: LEDGER_ID and BILL_SUNDRY_IS_INCOME on the master row,
     * and SUPPLY_TYPE and STOCK on the config row, both found by the item id.
     */
    public int updateBillSundryConfig(ViewInventory inventory) {
        Map invCols = new HashMap();
        Map invPrms = new HashMap();

        Map confCols = new HashMap();
        Map confPrms = new HashMap();

        invCols.put("LEDGER_ID", inventory.getLedgerId());
        invCols.put("BILL_SUNDRY_IS_INCOME", inventory.getBillSundryIsIncome());
        invPrms.put("ID", inventory.getItemId());

        confCols.put("SUPPLY_TYPE", inventory.getSupplyType());
        confCols.put("STOCK", inventory.getMaintainStock());
        confPrms.put("INV_ID", inventory.getItemId());

        DbUpdater updater = new DbUpdater();
        updater.addQuery("INVENTORY_MASTER", invCols, invPrms);
        updater.addQuery("INVENTORY_CONFIG", confCols, confPrms);

        int rows = updater.executeRows();
        return rows;
    }
    
    /**
     * Sets only VENDOR_ID on the master row with this ID, and returns false when no row was
     * reported as updated.
     */
    public boolean updateVendor(long itemId, long vendorId) {
        Map invCols = new HashMap();
        Map invPrms = new HashMap();

        invCols.put("VENDOR_ID", vendorId);
        invPrms.put("ID", itemId);

        DbUpdater updater = new DbUpdater();
        updater.addQuery("INVENTORY_MASTER", invCols, invPrms);

        int rows = updater.executeRows();
        return rows > 0;
    }

}
