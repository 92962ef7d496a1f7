/*
 * Plain holder for one item's movement total under one inventory IO. Its field and accessor names
 * follow InvVoucher (ITEM_UNIT, UNIT_VALUE, IO_QNTY_SUB_UNIT, SHIPPED_AMOUNT), but no setter
 * carries a @Column annotation.
 */
package px.peasx.models.inv;

/**
 * Movement totals of one item per inventory IO (IN, OUT, TL), quantities in sub units.
 */
public class StockIO {

    private long itemId = 0;
    private String inventoryIO = "";
    private String itemUnit = "";
    private String itemSubUnit = "";
    /**
     * unitValue starts at 0, unlike the 1 in InvConfig; passed as-is to StockFactory it still
     * takes the units-only branch, because 0 is 1 or less.
     */
    private int unitValue = 0;
    private int ioQntySubUnit = 0;
    /**
     * Only the shipped amount is kept, not the billed, discount, tax or total amounts that
     * InvVoucher carries.
     */
    private double shippedAmount = 0;

    public long getItemId() { return itemId; }
    public String getInventoryIO() { return inventoryIO; }
    public String getItemUnit() { return itemUnit; }
    public String getItemSubUnit() { return itemSubUnit; }
    public int getUnitValue() { return unitValue; }
    public int getIO_QntySubUnit() { return ioQntySubUnit; }
    public double getShippedAmount() { return shippedAmount; }

    public void setItemId(long itemId) { this.itemId = itemId; }
    public void setInventoryIO(String inventoryIO) { this.inventoryIO = inventoryIO; }
    public void setItemUnit(String itemUnit) { this.itemUnit = itemUnit; }
    public void setItemSubUnit(String itemSubUnit) { this.itemSubUnit = itemSubUnit; }
    public void setUnitValue(int unitValue) { this.unitValue = unitValue; }
    public void setIO_QntySubUnit(int ioQntySubUnit) { this.ioQntySubUnit = ioQntySubUnit; }
    public void setShippedAmount(double shippedAmount) { this.shippedAmount = shippedAmount; }
}
