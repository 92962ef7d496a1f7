/*
 * Converts an InvMaster into the column map and the ID key map that InventoryUpdater.update passes
 * to DbUpdater.
 */
package px.peasx.invdb.save;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvMaster;

public class Map__InvMaster {

    InvMaster master;

    public Map__InvMaster(InvMaster master) {
        this.master = master;
    }

    /**
     * Copies the create and modify stamps from the model as given, so an update rewrites CREATE_ON
     * and CREATE_BY with whatever the model holds. IS_ACTIVE is forced to YES, which reactivates
     * the row.
     */
    public Map getCols() {
        Map cols = new HashMap();
        cols.put("CODE", master.getCode());
        cols.put("NAME", master.getName());
        cols.put("PART_NO", master.getPartNo());
        cols.put("GROUP_ID", master.getGroupId());
        cols.put("CATEGORY_ID", master.getCategoryId());
        cols.put("HSN_CODE", master.getHsnNo());
        cols.put("COMPANY_ID", master.getCompanyId());
        cols.put("DESCRIPTION", master.getDescription());
        cols.put("RACK_NO", master.getRackNo());
        cols.put("SELF_NO", master.getSelfNo());
        cols.put("LEDGER_ID", master.getLedgerId());
        cols.put("VENDOR_ID", master.getVendorId());
        
        cols.put("CREATE_ON", master.getCreateOn());
        cols.put("CREATE_BY", master.getCreateBy());
        cols.put("MODIFY_ON", master.getModifyOn());
        cols.put("MODIFY_BY", master.getModifyBy());
        cols.put("IS_ACTIVE", "YES");
        return cols;
    }

    /**
     * Returns only ID, which serves as the row key.
     */
    public Map getId() {
        Map cols = new HashMap();
        cols.put("ID", master.getId());
        return cols;
    }
}
