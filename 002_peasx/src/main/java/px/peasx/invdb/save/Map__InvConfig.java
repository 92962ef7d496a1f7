package px.peasx.invdb.save;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvConfig;

/**
 * Column maps for updating the INVENTORY_CONFIG row of an item, which is keyed by INV_ID.
 */
public class Map__InvConfig {

    InvConfig config;

    public Map__InvConfig(InvConfig config) {
        this.config = config;
    }

    public Map getCols() {
        Map cols = new HashMap();
        cols.put("SUPPLY_TYPE", config.getSupplyType());
        cols.put("STOCK", config.getMaintainStock());
        cols.put("BATCH", config.getBatch());
        cols.put("TAX", config.getTax());
        cols.put("PACKING", config.getPacking());
        cols.put("STANDARD_PRICE", config.getStandardPrice());
        cols.put("UNIT", config.getUnit());
        cols.put("SUB_UNIT", config.getSubUnit());
        cols.put("SUB_UNIT_VALUE", config.getSubUnitValue());
        return cols;
    }

    /**
     * Key map selecting the config row by the item's id.
     */
    public Map getInvId() {
        Map cols = new HashMap();
        cols.put("INV_ID", config.getInvId());
        return cols;
    }
}
