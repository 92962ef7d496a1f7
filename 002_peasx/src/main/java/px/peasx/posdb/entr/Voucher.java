/*
 * Turns InvVoucher line items into column-name maps for writing voucher detail rows, either one
 * item at a time or a whole list. The list form walks the items and reuses the single-item builder
 * by pointing the shared field at each item in turn. getToDelete works without any item: it builds
 * a column map and a MASTER_ID filter in the same two-slot shape used by
 * VchMaster.getVchNoUpdater.
 */
package px.peasx.posdb.entr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import px.peasx.models.pos.InvVoucher;

public class Voucher {

    /**
     * The item the single-item methods read. It stays null after the no-argument constructor until
     * getColumns(ArrayList) sets it, so calling getColumns() or getParams() before that throws
     * NullPointerException.
     */
    InvVoucher vch;

    public Voucher() {

    }

    public Voucher(InvVoucher vch) {
        this.vch = vch;
    }

    /**
     * Produces one map per item in list order: items a, b give [map of a, map of b]. After the
     * loop the field holds the last item. An empty list leaves the field unchanged and yields an
     * empty result.
     */
    public ArrayList<Map> getColumns(ArrayList<InvVoucher> vchList) {

        ArrayList<Map> maps = new ArrayList();

        for (InvVoucher v : vchList) {
            vch = v;
            maps.add(getColumns());
        }

        return maps;
    }

    public Map getColumns() {
        Map map = new HashMap();

        map.put("VCH_TYPE", vch.getVchType());
        map.put("VCH_NO", vch.getVchNo());
        map.put("MASTER_ID", vch.getMasterId());
        map.put("LONGDATE", vch.getLongdate());
        map.put("LEDGER_ID", vch.getLedgerId());
        map.put("ITEM_ID", vch.getItemId());
        map.put("ITEM_GROUP", vch.getItemGroupId());
        map.put("ITEM_CATEGORY", vch.getItemCategoryId());
        map.put("HSN_CODE", vch.getHsnCode());
        map.put("ITEM_CODE", vch.getItemCode());
        map.put("ITEM_PRICE", vch.getItemPrice());
        map.put("ITEM_MRP", vch.getItemMRP());
        map.put("ITEM_PTR", vch.getItemPTR());
        map.put("ITEM_CURRENCY", vch.getItemCurrency());
        map.put("CONVERSION_RATE", vch.getConversionRate());
        map.put("ITEM_SL_NO", vch.getItemSlNo());
        map.put("DESCRIPTION", vch.getDescription());
        map.put("PRICING_ID", vch.getItemPricingId());
        map.put("STOCK_ID", vch.getItemStockId());
        map.put("EXP_DATE", vch.getItemExpDate());
        map.put("BATCH_NO", vch.getBatchNo());
        map.put("UNIT", vch.getUnit());
        map.put("PRICE", vch.getPrice());
        map.put("PRICE_EXCL_TAX", vch.getPriceExclTax());
        map.put("PRICE_INCL_TAX", vch.getPriceInclTax());
        map.put("QNTY_BILLED", vch.getQntyBilled());
        map.put("QNTY_SHIPPED", vch.getQntyShipped());
        map.put("QNTY_UNBILLED", vch.getQntyUnbilled());
        map.put("BILLED_AMOUNT", vch.getBilledAmount());
        map.put("SHIPPED_AMOUNT", vch.getShippedAmount());
        map.put("UNBILLED_AMOUNT", vch.getUnbilledAmount());
        map.put("DISC_PERCENTAGE", vch.getDiscPercentage());
        map.put("DISC_AMOUNT", vch.getDiscAmount());
        map.put("TREAD_DISC_AMOUNT", vch.getTreadDiscAmount());
        map.put("AMOUNT_AFTER_DISCOUNT", vch.getAmountAfterDiscount());
        map.put("TAX_CLASS", vch.getTaxClass());
        map.put("TAX_TYPE", vch.getTaxType());
        map.put("IS_GST_RCM", vch.getIsGstRCM());
        map.put("TAX_NAME", vch.getTaxName());
        map.put("TAX_PERCENTAGE", vch.getTaxPercentage());
        map.put("TAX_AMOUNT", vch.getTaxAmount());
        map.put("CESS_PERCENTAGE", vch.getCessPercentage());
        map.put("CESS_AMOUNT", vch.getCessAmount());
        map.put("MRP_TOTAL", vch.getMRPTotal());
        map.put("TOTAL_AMOUNT", vch.getTotalAmount());
        map.put("TOTAL_EXCL_TAX", vch.getTotalExclTax());
        map.put("TOTAL_INCL_TAX", vch.getTotalInclTax());
        // Written as the constant N for every item, whatever the item holds.
        map.put("GST_CALCULATED", "N");
        map.put("GST_TAXABLE", vch.getGstTaxable());
        map.put("GST_TAX_TOTAL", vch.getGstTaxTotal());
        map.put("GST_CESS_TOTAL", vch.getGstCessTotal());
        map.put("IS_ACTIVE", vch.getIsActive());

        return map;
    }

    public Map getParams() {
        Map map = new HashMap();
        map.put("ID", vch.getId());
        return map;
    }

    /**
     * Ignores the wrapped item, so it works on an instance made with the no-argument constructor.
     * Slot 0 sets IS_ACTIVE to NO and slot 1 filters on MASTER_ID, so the pair covers every detail
     * row of one header rather than a single row by ID.
     */
    public Map[] getToDelete(long masterId) {

        Map cols = new HashMap();
        Map prms = new HashMap();

        cols.put("IS_ACTIVE", "NO");
        prms.put("MASTER_ID", masterId);

        return new Map[]{
            cols, //0
            prms //1
        };
    }

}
