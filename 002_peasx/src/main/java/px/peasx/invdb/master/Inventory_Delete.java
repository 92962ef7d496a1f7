/*
 * Soft-deletes one inventory item unless that item already appears in a voucher.
 */
package px.peasx.invdb.master;

import px.mysql.query.DbUpdater;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

import px.peasx.posdb.vchitem.Inv_Voucher_Counter;

public class Inventory_Delete {

    public Inventory_Delete(long invId) {
        this.invId = invId;
    }

    /**
     * Returns -1 without writing anything when the voucher count is above zero. Otherwise it sets
     * IS_ACTIVE to NO, with modifier stamps, on the INVENTORY_MASTER row by ID and on the
     * INVENTORY_STOCKS rows with that INV_ID, and returns the row count from executeRows.
     */
    public int deleteItem() {
        // if item is already used in a voucher then cannot delete
        // return a -1
        int rowCountInVoucher = new Inv_Voucher_Counter().rowCountInVoucher(invId);
        if (rowCountInVoucher > 0) {
            return -1;
        }

        Map iCol = new HashMap<>();
        iCol.put("IS_ACTIVE", "NO");
        iCol.put("MODIFY_ON", System.currentTimeMillis());
        iCol.put("MODIFY_BY", String.valueOf(Application.PEASX_USER_ID));

        Map iPrm = new HashMap<>();
        iPrm.put("ID", invId);

        Map sPrm = new HashMap<>();
        sPrm.put("INV_ID", invId);

        DbUpdater updater = new DbUpdater();

        updater.addQuery("INVENTORY_MASTER", iCol, iPrm);
        updater.addQuery("INVENTORY_STOCKS", iCol, sPrm);

        int rows = updater.executeRows();
        return rows;
    }

    /**
     * Set only by the constructor and read by deleteItem.
     */
    long invId = 0;
}
