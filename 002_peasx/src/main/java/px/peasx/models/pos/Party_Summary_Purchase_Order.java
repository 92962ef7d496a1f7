/*
 * Describes a per-party purchase-order summary. One SQL text groups the purchase-order view by
 * ledger, either over all rows or between two bound dates, and each result row fills one bean with
 * the ledger, the date span, the order count and the summed amounts. A party with no orders in
 * range yields no row at all, because grouping only produces groups that have rows.
 */
package px.peasx.models.pos;

/**
 * Purchase orders totalled per party: first and last order date, order count and amounts
 * (AMOUNT is the sum of GRAND_TOTAL).
 */
public class Party_Summary_Purchase_Order {

    /**
     * The same view name PurchaseOrderMaster uses, so both classes read the same rows.
     */
    public static final String VIEW_NAME = "VIEW_PURCHASE_ORDER_MASTER";

    /**
     * Ends right after FROM with no WHERE, so each public query appends its own filter and GROUP
     * BY. The aliases name the columns a reader maps to the fields below, and INVOICE is a count
     * of IDs rather than a number.
     */
    private static final String SELECT
            = "SELECT LEDGER_ID, LEDGER_NAME, MIN(LONGDATE) AS FROM_DATE, MAX(LONGDATE) AS TO_DATE, "
            + " COUNT(ID) AS INVOICE, SUM(TOTAL_AMOUNT_BILLED) AS BILLED_AMOUNT, SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " SUM(CHARGED_AMOUNT) AS CHARGED_AMOUNT, SUM(DISCOUNT_AMOUNT) AS DISCOUNT_AMOUNT, "
            + " SUM(ADJUSTMENT) AS ADJUSTMENT, SUM(GRAND_TOTAL) AS AMOUNT FROM " + VIEW_NAME;

    /**
     * Takes no parameters to bind. Each party appears once, sorted by name.
     */
    public static String QUERY_SELECT_ALL
            = SELECT + " GROUP BY LEDGER_ID, LEDGER_NAME ORDER BY LEDGER_NAME";

    /**
     * Both date bounds are inclusive: from, then to.
     */
    public static String QUERY_SELECT_ALL_BY_DATEWISE
            = SELECT + " WHERE LONGDATE >= ? AND LONGDATE <= ? GROUP BY LEDGER_ID, LEDGER_NAME ORDER BY LEDGER_NAME";

    private long ledgerId = 0;
    private String ledgerName = "";
    /**
     * fromDate and toDate take the MIN and MAX of LONGDATE. A party with orders on days 3 and 7
     * inside the range gets fromDate day 3, toDate day 7 and invoice 2.
     */
    private long fromDate = 0;
    private long toDate = 0;
    private int invoice = 0;
    private double billedAmount = 0;
    private double taxAmount = 0;
    private double chargedAmount = 0;
    private double discountAmount = 0;
    /**
     * Filled from the ADJUSTMENT column of the select.
     */
    private double adjustmentAmount = 0;
    private double amount = 0;

    public long getLedgerId() { return ledgerId; }
    public String getLedgerName() { return ledgerName; }
    public long getFromDate() { return fromDate; }
    public long getToDate() { return toDate; }
    public int getInvoice() { return invoice; }
    public double getBilledAmount() { return billedAmount; }
    public double getTaxAmount() { return taxAmount; }
    public double getChargedAmount() { return chargedAmount; }
    public double getDiscountAmount() { return discountAmount; }
    public double getAdjustmentAmount() { return adjustmentAmount; }
    public double getAmount() { return amount; }

    public void setLedgerId(long ledgerId) { this.ledgerId = ledgerId; }
    public void setLedgerName(String ledgerName) { this.ledgerName = ledgerName; }
    public void setFromDate(long fromDate) { this.fromDate = fromDate; }
    public void setToDate(long toDate) { this.toDate = toDate; }
    public void setInvoice(int invoice) { this.invoice = invoice; }
    public void setBilledAmount(double billedAmount) { this.billedAmount = billedAmount; }
    public void setTaxAmount(double taxAmount) { this.taxAmount = taxAmount; }
    public void setChargedAmount(double chargedAmount) { this.chargedAmount = chargedAmount; }
    public void setDiscountAmount(double discountAmount) { this.discountAmount = discountAmount; }
    public void setAdjustmentAmount(double adjustmentAmount) { this.adjustmentAmount = adjustmentAmount; }
    public void setAmount(double amount) { this.amount = amount; }
}
