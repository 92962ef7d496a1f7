/*
 * Turns one InvVoucherMaster into plain maps of column name to value for writing voucher header
 * rows. getColumns gives the full set of header values, getParams gives the ID filter, and
 * getVchNoUpdater pairs just the numbering fields with that same ID filter. Every getter is read
 * at call time from the wrapped object, so changes made to it after construction show up in the
 * next map. ID never appears among the columns; it only travels in the parameter map.
 */
package px.peasx.posdb.entr;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.pos.InvVoucherMaster;

public class VchMaster {

    /**
     * The wrapped header. It is not copied or null-checked, so every method below throws
     * NullPointerException if the object was built with null.
     */
    InvVoucherMaster master;

    public VchMaster(InvVoucherMaster master) {
        this.master = master;
    }

    /**
     * Builds a fresh HashMap on each call, so callers may change it freely. Key order is not kept,
     * and a null from a getter is stored as a null value rather than skipped. Keys are header
     * column names and do not always match the getter names: BUYER_GSTN is filled from getGstn and
     * ROFF_LEDGER from getRoundOffLedger. A key must match its column even where the getter is
     * named differently.
     */
    public Map getColumns() {
        Map map = new HashMap();

        map.put("FYEAR", master.getfYear());
        map.put("VCH_GROUP", master.getVchGroup());
        map.put("VCH_TYPE", master.getVchType());
        map.put("SL_NO", master.getSlNo());
        map.put("PREFIX", master.getPrefix());
        map.put("VOUCHER_NO", master.getVoucherNo());
        map.put("LONGDATE", master.getLongDate());
        map.put("LEDGER_ID", master.getLedgerId());
        map.put("CUSTOMER_ID", master.getCustomerId());
        map.put("ORDER_NO", master.getOrderNo());
        map.put("ORDER_DATE", master.getOrderDate());
        map.put("NAME", master.getName());
        map.put("ADDRESS", master.getAddress());
        map.put("PHONE_NO", master.getPhoneNo());
        map.put("BUYER_GSTN", master.getGstn());
        map.put("STOCK_JOURNAL_ID", master.getStockJournalId());
        map.put("BILL_NO", master.getBillNo());
        map.put("BILL_DATE", master.getBillDate());
        map.put("CONVERTED", master.getConverted());
        map.put("WEIGHT", master.getWeight());
        map.put("PKT", master.getPkt());
        map.put("DELIVERY_MODE", master.getDeliveryMode());
        map.put("DELIVERY_ADDRESS", master.getDeliveryAddress());
        map.put("TRANSPORTER_NAME", master.getTransporterName());
        map.put("TRANSPORT_ROUTE", master.getTransportRoute());
        map.put("VEHICLE_NO", master.getVehicleNo());
        map.put("DRIVER_DETAIL", master.getDriverDetail());
        map.put("EWAY_BILL_NO", master.geteWayBillNo());
        map.put("EWAY_BILL_DATE", master.geteWayBillDate());
        map.put("REFERRED_BY", master.getReferredBy());
        map.put("REF_NO", master.getRefNo());
        map.put("REF_DATE", master.getRefDate());
        map.put("DELIVERY_NOTE", master.getDeliveryNote());
        map.put("OTHER_NOTE", master.getOtherNote());
        map.put("TOTAL_AMOUNT_BILLED", master.getTotalAmountBilled());
        map.put("TOTAL_AMOUNT_SHIPPED", master.getTotalAmountShipped());
        map.put("TOTAL_AMOUNT_UNBILLED", master.getTotalAmountUnbilled());
        map.put("ITEM_TOTAL", master.getItemTotal());
        map.put("TAXABLE_VALUE", master.getTaxableValue());
        map.put("SUM_OF_BILL_SUNDRY", master.getSumOfBillSundry());
        map.put("DISCOUNT_PERCENTAGE", master.getDiscountPercentage());
        map.put("DISCOUNT_AMOUNT", master.getDiscountAmount());
        map.put("SUM_OF_MRP_TOTAL", master.getSumOfMrpTotal());
        map.put("SUM_OF_TREAD_DISC", master.getSumOfTreadDisc());
        map.put("TREAD_AND_CASH_DISC", master.getTreadNCashDisc());
        map.put("AMOUNT_AFTER_DISCOUNT", master.getAmountAfterDiscount());
        map.put("OTHER_CHARGE", master.getOtherCharge());
        map.put("CHARGED_AMOUNT", master.getChargedAmount());
        map.put("TAX_PERCENTAGE", master.getTaxPercentage());
        map.put("TAX_AMOUNT", master.getTaxAmount());
        map.put("ADJUSTMENT", master.getAdjustment());
        map.put("ROUND_OFF", master.getRoundOff());
        map.put("GRAND_TOTAL", master.getGrandTotal());
        map.put("AC_LEDGER", master.getAcLedger());
        map.put("TAX_LEDGER", master.getTaxLedger());
        map.put("IGST_LEDGER", master.getIgstLedger());
        map.put("CGST_LEDGER", master.getCgstLedger());
        map.put("SGST_LEDGER", master.getSgstLedger());
        map.put("CESS_LEDGER", master.getCessLedger());
        map.put("EXT_CHRG_LEDGER", master.getExtChrgLedger());
        map.put("ADJUSTMENT_LEDGER", master.getAdjustmentLedger());
        map.put("ROFF_LEDGER", master.getRoundOffLedger());
        map.put("INVOICE_HEADER", master.getInvoiceHeader());
        map.put("IS_INTERSTATE", master.getIsInterstate());
        map.put("INVENTORY_IO", master.getInventoryIO());
        map.put("TAX_IO", master.getTaxIO());
        map.put("CREDIT_TERM", master.getCreditTerm());
        map.put("DUE_DATE", master.getDueDate());
        map.put("INCLUSIVE_OF_TAX", master.getInclusiveOfTaxes());
        map.put("DISCOUNT_IN_PERCENTAGE", master.getDiscInPercent());
        map.put("GST_REGISTERED", master.getGstRegistered());
        map.put("RECEIPT_CASH_LEDGER_ID", master.getRcptCashLedgerId());
        map.put("RECEIPT_BANK_LEDGER_ID", master.getRcptBankLedgerId());
        map.put("RECEIPT_TO_CASH", master.getRcptCash());
        map.put("RECEIPT_TO_BANK", master.getRcptBank());
        map.put("RECEIPT_TOTAL", master.getRcptTotal());
        map.put("CALCULATE_POINT", master.getCalculatePoint());
        map.put("CASH_FROM_CUSTOMER", master.getCashFromCustomer());
        map.put("CASH_TO_CUSTOMER", master.getCashToCustomer());
        map.put("CREATE_ON", master.getCreateOn());
        map.put("CREATE_BY", master.getCreateBy());
        map.put("MODIFY_ON", master.getModifyOn());
        map.put("MODIFY_BY", master.getModifyBy());
        map.put("IS_ACTIVE", master.getIsActive());
        return map;
    }

    /**
     * Holds only the ID, so it identifies a single header row. getVchNoUpdater reuses this same
     * map as its filter.
     */
    public Map getParams() {
        Map map = new HashMap();
        map.put("ID", master.getId());
        return map;
    }

    /**
     * Returns a two-slot array: index 0 holds the four numbering columns PREFIX, FYEAR, SL_NO and
     * VOUCHER_NO, and index 1 holds the ID map from getParams. Callers read the slots by position,
     * so the order must not change. For a header whose ID is 42, slot 1 is {ID=42} and slot 0
     * carries only those four values, leaving the other header columns out.
     */
    public Map[] getVchNoUpdater() {
        Map cols = new HashMap();
        Map prms = getParams();

        cols.put("PREFIX", master.getPrefix());
        cols.put("FYEAR", master.getfYear());
        cols.put("SL_NO", master.getSlNo());
        cols.put("VOUCHER_NO", master.getVoucherNo());

        return new Map[]{
            cols, //0
            prms //1
        };
    }

}
