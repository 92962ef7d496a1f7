/*
 * Turns inventory models into pairs of maps for DbUpdater, where element 0 holds the column values
 * to write and element 1 the key columns that identify the row. Inventory_CreateNew calls the
 * builders in the order master, config, price, stock and passes only element 0 to its inserts. So
 * the item id must be set on the model before getInvConfig and getInvPrice, and the pricing id on
 * the stock before getInvStocks. Audit columns take the current time and Application.PEASX_USER_ID
 * as text.
 */
package px.peasx.invdb.save;

import conf.Application;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.ViewInventory;

public class InventoryMap {

    /**
     * COMPANY_ID is fixed at 0 and IS_ACTIVE at YES whatever the model holds. CREATE_ON and
     * MODIFY_ON come from separate clock reads, so they can differ by a millisecond.
     */
    public Map[] getInvMaster(ViewInventory viewInv) {

        Map cols = new HashMap();
        Map prms = new HashMap();

        cols.put("COMPANY_ID", 0);
        cols.put("CODE", viewInv.getItemCode());
        cols.put("NAME", viewInv.getItemName());
        cols.put("PART_NO", viewInv.getPartNo());

        cols.put("GROUP_ID", viewInv.getGroupId());
        cols.put("CATEGORY_ID", viewInv.getCategoryId());
        cols.put("HSN_CODE", viewInv.getHsnCode());
        cols.put("DESCRIPTION", viewInv.getDescription());
        cols.put("LEDGER_ID", viewInv.getLedgerId());
        cols.put("BILL_SUNDRY_IS_INCOME", viewInv.getBillSundryIsIncome());
        cols.put("RACK_NO", viewInv.getRackNo());
        cols.put("SELF_NO", viewInv.getSelfNo());

        cols.put("CREATE_ON", System.currentTimeMillis());
        cols.put("CREATE_BY", "" + Application.PEASX_USER_ID);
        cols.put("MODIFY_ON", System.currentTimeMillis());
        cols.put("MODIFY_BY", "" + Application.PEASX_USER_ID);
        cols.put("IS_ACTIVE", "YES");

        // Keyed by ID, the item's own key, while the other builders key on INV_ID or PRICING_ID.
        prms.put("ID", viewInv.getItemId());

        return new Map[]{cols, prms};
    }

    /**
     * BATCH, TAX and STANDARD_PRICE are written as YES here; only the supply type, stock flag,
     * packing and unit values come from the model.
     */
    public Map[] getInvConfig(ViewInventory viewInv) {
        Map cols = new HashMap();
        Map prms = new HashMap();

        cols.put("INV_ID", viewInv.getItemId());
        cols.put("SUPPLY_TYPE", viewInv.getSupplyType());
        cols.put("STOCK", viewInv.getMaintainStock());
        cols.put("BATCH", "YES");
        cols.put("TAX", "YES");
        cols.put("PACKING", viewInv.getPacking());

        cols.put("STANDARD_PRICE", "YES");

        cols.put("UNIT", viewInv.getUnit());
        cols.put("SUB_UNIT", viewInv.getSubUnit());
        cols.put("SUB_UNIT_VALUE", viewInv.getSubUnitValue());

        prms.put("INV_ID", viewInv.getItemId());
        return new Map[]{cols, prms};
    }

    /**
     * Copies the batch, dates, tax values and the cost and price figures from the model as given,
     * without deriving any of them.
     */
    public Map[] getInvPrice(ViewInventory viewInv) {
        Map cols = new HashMap();
        Map prms = new HashMap();

        cols.put("INV_ID", viewInv.getItemId());
        cols.put("BATCH_NO", viewInv.getBatchNo());
        cols.put("MFG_DATE", viewInv.getMfgDate());
        cols.put("EXP_DATE", viewInv.getExpDate());
        cols.put("IS_GST_RCM", viewInv.getIsGstRCM());
        cols.put("TAX_CLASS", viewInv.getTaxClass());
        cols.put("MRP", viewInv.getMRP());
        cols.put("STANDARD_COST", viewInv.getStandardCost());
        cols.put("SELLING_PRICE", viewInv.getSellingPrice());

        cols.put("TAX_PERCENTAGE", viewInv.getTaxPercentage());
        cols.put("CESS_PERCENTAGE", viewInv.getCessPercentage());

        cols.put("COST_WITH_TAX", viewInv.getCostWithTax());
        cols.put("COST_WITHOUT_TAX", viewInv.getCostWithoutTax());
        cols.put("COST_WITH_TAX_SU", viewInv.getCostWithTaxSU());
        cols.put("COST_WITHOUT_TAX_SU", viewInv.getCostWithoutTaxSU());
        cols.put("PRICE_WITH_TAX", viewInv.getPriceWithTax());
        cols.put("PRICE_WITHOUT_TAX", viewInv.getPriceWithoutTax());
        cols.put("PRICE_WITH_TAX_SU", viewInv.getPriceWithTaxSU());
        cols.put("PRICE_WITHOUT_TAX_SU", viewInv.getPriceWithoutTaxSU());

        cols.put("DISCOUNT_PERCENTAGE", viewInv.getDiscPercentage());
        cols.put("MARGIN_PERCENTAGE", viewInv.getMarginPercentage());

        cols.put("MRP_UNIT", viewInv.getMrpUnit());
        cols.put("SALES_UNIT", viewInv.getSalesUnit());
        cols.put("PURCHASE_UNIT", viewInv.getPurchaseUnit());
        cols.put("CURRENCY", viewInv.getCurrency());

        // APPLY_FROM is stamped with the time the map is built, not taken from the model.
        cols.put("APPLY_FROM", System.currentTimeMillis());

        cols.put("CREATE_ON", System.currentTimeMillis());
        cols.put("CREATE_BY", "" + Application.PEASX_USER_ID);
        cols.put("MODIFY_ON", System.currentTimeMillis());
        cols.put("MODIFY_BY", "" + Application.PEASX_USER_ID);

        prms.put("INV_ID", viewInv.getItemId());

        return new Map[]{cols, prms};
    }

    /**
     * Reads an InvStock rather than the view model. The key map uses PRICING_ID rather than
     * INV_ID, so an update through it targets the stock row of one pricing entry.
     */
    public Map[] getInvStocks(InvStock stock) {
        Map cols = new HashMap();
        Map prms = new HashMap();

        cols.put("INV_ID", stock.getInvId());
        cols.put("PRICING_ID", stock.getPricingId());
        cols.put("BATCH_NO", stock.getBatchNo());
        cols.put("GODOWN_ID", stock.getGodownId());
        // Opening, inward, outward and closing figures are copied as they stand, and nothing here
        // relates one to another.
        cols.put("OPENING_STOCK", stock.getOpeningStock());
        cols.put("OPENING_VALUE", stock.getOpeningValue());
        cols.put("INWARD_STOCK", stock.getInwardStock());
        cols.put("INWARD_VALUE", stock.getInwardValue());
        cols.put("OUTWARD_STOCK", stock.getOutwardStock());
        cols.put("OUTWARD_VALUE", stock.getOutwardValue());
        cols.put("CLOSING_STOCK", stock.getClosingStock());
        cols.put("CLOSING_VALUE", stock.getClosingValue());

        cols.put("CREATE_ON", System.currentTimeMillis());
        cols.put("CREATE_BY", "" + Application.PEASX_USER_ID);
        cols.put("MODIFY_ON", System.currentTimeMillis());
        cols.put("MODIFY_BY", "" + Application.PEASX_USER_ID);
        cols.put("IS_ACTIVE", "YES");
        prms.put("PRICING_ID", stock.getPricingId());
        return new Map[]{cols, prms};
    }
}
