/*
 * Holds one voucher line with its item, party and amount columns as a plain mutable bean: each
 * getter returns its field and each setter stores its argument unchecked, with no field computed
 * from another. Every string starts non-null and every number at zero. The batch starts as N/A and
 * the active flag as YES, so a row that fills only some columns still reads back these defaults.
 */
package px.peasx.models.pos;

/**
 * A voucher line for the inventory day book, filled by hand from VIEW_INV_VOUCHER joined to
 * INVENTORY_CONFIG; the alt unit is the item's sub unit and its value the sub units per unit.
 */
public class Inv_Voucher_Items {

    private long id = 0;
    /**
     * The voucher columns are stored independently of one another, so a caller that copies them
     * from a voucher header must set each one, because no setter touches any other field.
     */
    private String vchType = "";
    private String vchNo = "";
    private long masterId = 0;
    /**
     * The date is a plain long with no unit enforced here, and 0 is its unset value.
     */
    private long longdate = 0;
    private long ledgerId = 0;
    private String ledgerName = "";
    private long itemId = 0;
    private String itemCode = "";
    private String itemName = "";
    private long itemGroup = 0;
    private long itemCategory = 0;
    private String hsnCode = "";
    private double itemPrice = 0;
    /**
     * itemUnit is the item's own unit, and unit further down is the unit chosen on this line. They
     * are separate fields and can differ, for example BOX against PCS.
     */
    private String itemUnit = "";
    private String itemAltUnit = "";
    /**
     * Held as an int, so the count of sub units per unit is always whole. It stays 0 until a row
     * sets it.
     */
    private int itemAltUnitValue = 0;
    private String itemCurrency = "";
    private double conversionRate = 0;
    /**
     * Starts as N/A rather than empty, so a line read without a batch still shows a marker.
     */
    private String batchNo = "N/A";
    private String unit = "";
    private double price = 0;
    /**
     * Quantities are whole ints and all amounts are doubles. Changing a quantity leaves every
     * amount as it was: setting qntyBilled to 3 after billedAmount was set to 20 keeps
     * billedAmount at 20.
     */
    private int qntyBilled = 0;
    private int qntyShipped = 0;
    private int qntyUnbilled = 0;
    private double billedAmount = 0;
    private double shippedAmount = 0;
    private double unbilledAmount = 0;
    /**
     * Discount, tax and cess each come as a percentage and an amount stored apart, and changing a
     * percentage recomputes nothing.
     */
    private double discPercentage = 0;
    private double discAmount = 0;
    private double amountAfterDiscount = 0;
    private double taxPercentage = 0;
    private double taxAmount = 0;
    private double cessPercentage = 0;
    private double cessAmount = 0;
    private double totalAmount = 0;
    /**
     * A text flag rather than a boolean, so any string can be stored in it.
     */
    private String isActive = "YES";

    public long getId() { return id; }
    public String getVchType() { return vchType; }
    public String getVchNo() { return vchNo; }
    public long getMasterId() { return masterId; }
    public long getLongdate() { return longdate; }
    public long getLedgerId() { return ledgerId; }
    public String getLedgerName() { return ledgerName; }
    public long getItemId() { return itemId; }
    public String getItemCode() { return itemCode; }
    public String getItemName() { return itemName; }
    public long getItemGroup() { return itemGroup; }
    public long getItemCategory() { return itemCategory; }
    public String getHsnCode() { return hsnCode; }
    public double getItemPrice() { return itemPrice; }
    public String getItemUnit() { return itemUnit; }
    public String getItemAltUnit() { return itemAltUnit; }
    public int getItemAltUnitValue() { return itemAltUnitValue; }
    public String getItemCurrency() { return itemCurrency; }
    public double getConversionRate() { return conversionRate; }
    public String getBatchNo() { return batchNo; }
    public String getUnit() { return unit; }
    public double getPrice() { return price; }
    public int getQntyBilled() { return qntyBilled; }
    public int getQntyShipped() { return qntyShipped; }
    public int getQntyUnbilled() { return qntyUnbilled; }
    public double getBilledAmount() { return billedAmount; }
    public double getShippedAmount() { return shippedAmount; }
    public double getUnbilledAmount() { return unbilledAmount; }
    public double getDiscPercentage() { return discPercentage; }
    public double getDiscAmount() { return discAmount; }
    public double getAmountAfterDiscount() { return amountAfterDiscount; }
    public double getTaxPercentage() { return taxPercentage; }
    public double getTaxAmount() { return taxAmount; }
    public double getCessPercentage() { return cessPercentage; }
    public double getCessAmount() { return cessAmount; }
    public double getTotalAmount() { return totalAmount; }
    public String getIsActive() { return isActive; }

    public void setId(long id) { this.id = id; }
    public void setVchType(String vchType) { this.vchType = vchType; }
    public void setVchNo(String vchNo) { this.vchNo = vchNo; }
    public void setMasterId(long masterId) { this.masterId = masterId; }
    public void setLongdate(long longdate) { this.longdate = longdate; }
    public void setLedgerId(long ledgerId) { this.ledgerId = ledgerId; }
    public void setLedgerName(String ledgerName) { this.ledgerName = ledgerName; }
    public void setItemId(long itemId) { this.itemId = itemId; }
    public void setItemCode(String itemCode) { this.itemCode = itemCode; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public void setItemGroup(long itemGroup) { this.itemGroup = itemGroup; }
    public void setItemCategory(long itemCategory) { this.itemCategory = itemCategory; }
    public void setHsnCode(String hsnCode) { this.hsnCode = hsnCode; }
    public void setItemPrice(double itemPrice) { this.itemPrice = itemPrice; }
    public void setItemUnit(String itemUnit) { this.itemUnit = itemUnit; }
    public void setItemAltUnit(String itemAltUnit) { this.itemAltUnit = itemAltUnit; }
    public void setItemAltUnitValue(int itemAltUnitValue) { this.itemAltUnitValue = itemAltUnitValue; }
    public void setItemCurrency(String itemCurrency) { this.itemCurrency = itemCurrency; }
    public void setConversionRate(double conversionRate) { this.conversionRate = conversionRate; }
    public void setBatchNo(String batchNo) { this.batchNo = batchNo; }
    public void setUnit(String unit) { this.unit = unit; }
    public void setPrice(double price) { this.price = price; }
    public void setQntyBilled(int qntyBilled) { this.qntyBilled = qntyBilled; }
    public void setQntyShipped(int qntyShipped) { this.qntyShipped = qntyShipped; }
    public void setQntyUnbilled(int qntyUnbilled) { this.qntyUnbilled = qntyUnbilled; }
    public void setBilledAmount(double billedAmount) { this.billedAmount = billedAmount; }
    public void setShippedAmount(double shippedAmount) { this.shippedAmount = shippedAmount; }
    public void setUnbilledAmount(double unbilledAmount) { this.unbilledAmount = unbilledAmount; }
    public void setDiscPercentage(double discPercentage) { this.discPercentage = discPercentage; }
    public void setDiscAmount(double discAmount) { this.discAmount = discAmount; }
    public void setAmountAfterDiscount(double amountAfterDiscount) { this.amountAfterDiscount = amountAfterDiscount; }
    public void setTaxPercentage(double taxPercentage) { this.taxPercentage = taxPercentage; }
    public void setTaxAmount(double taxAmount) { this.taxAmount = taxAmount; }
    public void setCessPercentage(double cessPercentage) { this.cessPercentage = cessPercentage; }
    public void setCessAmount(double cessAmount) { this.cessAmount = cessAmount; }
    public void setTotalAmount(double totalAmount) { this.totalAmount = totalAmount; }
    public void setIsActive(String isActive) { this.isActive = isActive; }
}
