/*
 * Holds one inventory voucher's header data as a mutable object: party and ledger details,
 * transport and reference text, discount, tax, totals, receipt amounts, ledger ids, flags and
 * audit stamps. Each setter carries a @Column annotation naming the database column it pairs with,
 * so an instance can be filled column by column from a row of VIEW_INV_VOUCHER_MASTER, and getters
 * read the values back. The static query strings all read from that view and differ only in their
 * filters, ordering and row cap. Fields start as empty strings, zeros or fixed flag texts, except
 * the fiscal year, user name and timestamps, which are taken from Application and the clock when
 * the object is built. Apart from getTreadNCashDisc, which recomputes its value on every call, no
 * getter or setter derives one field from another.
 */
package px.peasx.models.pos;

import app.db.schema.Column;

import conf.Application;

public class InvVoucherMaster {

    /**
     * Table, configuration table and view names as constants. Every query below reads from
     * VIEW_NAME. Neither TABLE_NAME nor TABLE_CONFIG is referenced inside this class.
     */
    public static final String TABLE_NAME = "INV_VOUCHER_MASTER";
    public static final String TABLE_CONFIG = "INV_VOUCHER_CONFIG";
    public static final String VIEW_NAME = "VIEW_INV_VOUCHER_MASTER";

    /**
     * Unfiltered listing, newest first by ID, cut to at most 1000 rows by the standard FETCH FIRST
     * clause. The other queries carry no row cap.
     */
    public static String QUERY_SELECT_ALL
            = "SELECT * FROM " + VIEW_NAME + " ORDER BY ID DESC FETCH FIRST 1000 ROWS ONLY ";

    /**
     * One placeholder, bound to the ID of the single voucher wanted.
     */
    public static String QUERY_SELECT_ALL_BY_ID
            = "SELECT * FROM " + VIEW_NAME + " WHERE ID = ?";
    
    /**
     * Two placeholders, bound in this order: VCH_TYPE first, then VOUCHER_NO. A voucher number
     * alone is not used as the key; it is always paired with the type.
     */
    public static String QUERY_SELECT_ALL_BY_VCH_NO 
            = "SELECT * FROM " + VIEW_NAME + " WHERE VCH_TYPE = ? AND VOUCHER_NO = ? ";

    /**
     * Both bounds are inclusive and compare against the numeric LONGDATE column. Binding the same
     * value twice returns only rows whose LONGDATE equals it exactly.
     */
    public static String QUERY_SELECT_ALL_DATEWISE
            = "SELECT * FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC";

    /**
     * Three placeholders: VCH_GROUP first, then the lower and upper LONGDATE bounds, both
     * inclusive.
     */
    public static String QUERY_SELECT_ALL_DATEWISE_BY_VOUCHER
            = "SELECT * FROM " + VIEW_NAME + " WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY ID DESC";

    /**
     * The five accepted VCH_GROUP values are written into the SQL as literals, so only the two
     * LONGDATE bounds are bound. A voucher in any other group never appears in this listing, and
     * adding a group means editing this string.
     */
    public static String QUERY_SELECT_FOR_DAYBOOK
            = "SELECT * FROM " + VIEW_NAME
            + " WHERE (VCH_GROUP = 'SALE' OR VCH_GROUP = 'SALE RETURN' OR VCH_GROUP = 'PURCHASE' OR VCH_GROUP = 'PURCHASE RETURN' OR VCH_GROUP = 'CHALLAN') "
            + "AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY ID DESC";
    
    
    
    /**
     * Zero until a row's ID is set. The class itself never assigns an identifier.
     */
    private long id = 0;
    /**
     * Read from Application.FISCAL_YEAR once, when the object is constructed. An object built
     * before that value changes keeps the older year unless setfYear is called.
     */
    private String fYear = Application.FISCAL_YEAR;
    private String vchGroup = "";

    private String vchType = "";
    /**
     * The serial number, prefix and voucher number are kept as three separate fields; nothing here
     * builds voucherNo from prefix and slNo.
     */
    private int slNo = 0;
    private String prefix = "";
    private String voucherNo = "";
    /**
     * Stored as a long and matched by the LONGDATE range queries above. Order, bill, reference and
     * e-way bill dates, by contrast, are kept as plain strings.
     */
    private long longDate = 0;
    private long ledgerId = 0;
    private long customerId = 0;
    private String ledgerName = "";

    private long ledgerGroupId = 0;
    private long ledgerPGroupId = 0;
    
    private String orderNo = "";
    private String orderDate = "";
    private String name = "";
    private String address = "";
    private String phoneNo = "";
    private String gstn = "";
    private long stockJournalId = 0;
    private String billNo = "";
    private String billDate = "";
    /**
     * Free text with no default beyond empty; the class checks no particular values.
     */
    private String converted = "";
    private String weight = "";
    private int pkt = 0;
    private String deliveryMode = "";
    private String deliveryAddress = "";
    private String deliveryNote = "";

    private String transporterName = "";
    private String transportRoute = "";
    private String vehicleNo = "";
    private String driverDetail = "";
    private String eWayBillNo = "";
    private String eWayBillDate = "";
    
    private String referredBy = "";
    private String refNo = "";
    private String refDate = "";
    private String otherNote = "";
    /**
     * The percentage and the amount are stored independently and nothing here computes one from
     * the other. discInPercent, further down, is a separate "YES"/"NO" text flag.
     */
    private double discountPercentage = 0;
    private double discountAmount = 0;

    /**
     * One of the two inputs summed by getTreadNCashDisc.
     */
    private double sumOfTreadDisc = 0;
    /**
     * Whatever is stored here is replaced by getTreadNCashDisc with sumOfTreadDisc plus
     * discountAmount.
     */
    private double treadNCashDisc = 0;
    private double sumOfMrpTotal = 0;
    private double amountAfterDiscount = 0;
    private double itemTotal = 0;
    private double sumOfBillSundry = 0;
    private double taxableValue = 0;
    /**
     * Unlike the other text fields, this one defaults to "Freight" rather than an empty string.
     */
    private String otherCharge = "Freight";
    private double chargedAmount = 0;
    private double taxPercentage = 0;
    private double taxAmount = 0;
    private double adjustment = 0;
    private double roundOff = 0;
    private double grandTotal = 0;

    private long rcptCashLedgerId = 0;
    private long rcptBankLedgerId = 0;
    private double rcptCash = 0;
    private double rcptBank = 0;
    private double rcptTotal = 0;
    private double cashFromCustomer = 0;
    private double cashToCustomer = 0;

    /**
     * Flags in this class are text, not booleans, and they mix styles: "YES"/"NO" here and in
     * inclusiveOfTaxes, gstRegistered and discInPercent, but "Y"/"N" in isActive and isInterstate.
     * Comparisons must use the matching spelling.
     */
    private String calculatePoint = "NO";

    /**
     * createOn and modifyOn each call System.currentTimeMillis separately during construction, so
     * they can differ by a millisecond. Both user fields copy Application.USERNAME at that same
     * moment.
     */
    private long createOn = System.currentTimeMillis();
    private String createBy = Application.USERNAME;
    private long modifyOn = System.currentTimeMillis();
    private String modifyBy = Application.USERNAME;
    private String isActive = "Y";
    private double totalAmountBilled = 0;
    private double totalAmountShipped = 0;
    /**
     * Computed once, at construction, while both operands are still 0, so it starts at 0. Later
     * calls to setTotalAmountShipped(500) and setTotalAmountBilled(200) leave it at 0, not 300;
     * only setTotalAmountUnbilled changes it.
     */
    private double totalAmountUnbilled = totalAmountShipped - totalAmountBilled;

    /**
     * From here on, fields without a modifier are package-private, so other classes in
     * px.peasx.models.pos can read and write them directly without the accessors.
     */
    long masterId = 0;
    long acLedger = 0;
    long taxLedger = 0;
    long igstLedger = 0;
    long cgstLedger = 0;
    long sgstLedger = 0;
    long cessLedger = 0;
    long extChrgLedger = 0;
    long adjustmentLedger = 0;
    long roundOffLedger = 0;
    String invoiceHeader = "";

    /**
     * Defaults are "N" for interstate and "N/A" for both IO fields. Setters store any text given,
     * without checking it.
     */
    String isInterstate = "N";
    String inventoryIO = "N/A";
    String taxIO = "N/A";

    /**
     * creditTerm starts at 0 and dueDate at construction time. Nothing here derives dueDate from
     * longDate plus creditTerm, so callers must set both.
     */
    int creditTerm = 0;
    long dueDate = System.currentTimeMillis();
    String inclusiveOfTaxes = "NO";
    String gstRegistered = "YES";
    private String discInPercent = "YES";

    /**
     * Stored as given; no relation to grandTotal or the receipt totals is enforced here.
     */
    double paidAmount = 0;
    private int invoiceCount = 0;

    /**
     * Two independent values with no balance between them maintained by this class.
     */
    double pointInward = 0;
    double pointOutward = 0;
    
    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public String getfYear() {
        return fYear;
    }

    /**
     * The fiscal-year column, set through setfYear with its lowercase f.
     */
    @Column(name = "FYEAR")
    public void setfYear(String fYear) {
        this.fYear = fYear;
    }

    public String getVchType() {
        return vchType;
    }

    @Column(name = "VCH_TYPE")
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    public int getSlNo() {
        return slNo;
    }

    @Column(name = "SL_NO")
    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    public String getPrefix() {
        return prefix;
    }

    @Column(name = "PREFIX")
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    @Column(name = "VOUCHER_NO")
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public long getLongDate() {
        return longDate;
    }

    /**
     * This is the column filtered by the three date-range queries.
     */
    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public long getCustomerId() {
        return customerId;
    }

    @Column(name = "CUSTOMER_ID")
    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    @Column(name = "ORDER_NO")
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    @Column(name = "ORDER_DATE")
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getName() {
        return name;
    }

    @Column(name = "NAME")
    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    @Column(name = "ADDRESS")
    public void setAddress(String address) {
        this.address = address;
    }

    public long getStockJournalId() {
        return stockJournalId;
    }

    @Column(name = "STOCK_JOURNAL_ID")
    public void setStockJournalId(long stockJournalId) {
        this.stockJournalId = stockJournalId;
    }

    public String getBillNo() {
        return billNo;
    }

    @Column(name = "BILL_NO")
    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    @Column(name = "BILL_DATE")
    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getConverted() {
        return converted;
    }

    @Column(name = "CONVERTED")
    public void setConverted(String converted) {
        this.converted = converted;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    @Column(name = "DELIVERY_MODE")
    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    @Column(name = "DELIVERY_ADDRESS")
    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    @Column(name = "DELIVERY_NOTE")
    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    public String getOtherNote() {
        return otherNote;
    }

    @Column(name = "OTHER_NOTE")
    public void setOtherNote(String otherNote) {
        this.otherNote = otherNote;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    @Column(name = "DISCOUNT_PERCENTAGE")
    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    @Column(name = "DISCOUNT_AMOUNT")
    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getAmountAfterDiscount() {
        return amountAfterDiscount;
    }

    @Column(name = "AMOUNT_AFTER_DISCOUNT")
    public void setAmountAfterDiscount(double amountAfterDiscount) {
        this.amountAfterDiscount = amountAfterDiscount;
    }

    public String getOtherCharge() {
        return otherCharge;
    }

    @Column(name = "OTHER_CHARGE")
    public void setOtherCharge(String otherCharge) {
        this.otherCharge = otherCharge;
    }

    public double getChargedAmount() {
        return chargedAmount;
    }

    @Column(name = "CHARGED_AMOUNT")
    public void setChargedAmount(double chargedAmount) {
        this.chargedAmount = chargedAmount;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    @Column(name = "TAX_AMOUNT")
    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getAdjustment() {
        return adjustment;
    }

    @Column(name = "ADJUSTMENT")
    public void setAdjustment(double adjustment) {
        this.adjustment = adjustment;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    @Column(name = "GRAND_TOTAL")
    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public long getCreateOn() {
        return createOn;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public String getCreateBy() {
        return createBy;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    @Column(name = "MODIFY_BY")
    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getWeight() {
        return weight;
    }

    @Column(name = "WEIGHT")
    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getPkt() {
        return pkt;
    }

    @Column(name = "PKT")
    public void setPkt(int pkt) {
        this.pkt = pkt;
    }

    public double getTotalAmountBilled() {
        return totalAmountBilled;
    }

    @Column(name = "TOTAL_AMOUNT_BILLED")
    public void setTotalAmountBilled(double totalAmountBilled) {
        this.totalAmountBilled = totalAmountBilled;
    }

    public double getTotalAmountShipped() {
        return totalAmountShipped;
    }

    @Column(name = "TOTAL_AMOUNT_SHIPPED")
    public void setTotalAmountShipped(double totalAmountShipped) {
        this.totalAmountShipped = totalAmountShipped;
    }

    /**
     * Returns the stored value as is; see the field comment for why it does not follow the billed
     * and shipped amounts.
     */
    public double getTotalAmountUnbilled() {
        return totalAmountUnbilled;
    }

    /**
     * The only path that changes the unbilled amount after construction.
     */
    @Column(name = "TOTAL_AMOUNT_UNBILLED")
    public void setTotalAmountUnbilled(double totalAmountUnbilled) {
        this.totalAmountUnbilled = totalAmountUnbilled;
    }

    public double getItemTotal() {
        return itemTotal;
    }

    @Column(name = "ITEM_TOTAL")
    public void setItemTotal(double itemTotal) {
        this.itemTotal = itemTotal;
    }

    public double getRoundOff() {
        return roundOff;
    }

    @Column(name = "ROUND_OFF")
    public void setRoundOff(double roundOff) {
        this.roundOff = roundOff;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public String getVchGroup() {
        return vchGroup;
    }

    @Column(name = "VCH_GROUP")
    public void setVchGroup(String vchGroup) {
        this.vchGroup = vchGroup;
    }

    /**
     * Getters for the ledger ids and related settings are grouped here, apart from their setters.
     */
    public long getMasterId() {
        return masterId;
    }

    public long getAcLedger() {
        return acLedger;
    }

    public long getTaxLedger() {
        return taxLedger;
    }

    public long getIgstLedger() {
        return igstLedger;
    }

    public long getCgstLedger() {
        return cgstLedger;
    }

    public long getSgstLedger() {
        return sgstLedger;
    }

    public long getCessLedger() {
        return cessLedger;
    }

    public long getExtChrgLedger() {
        return extChrgLedger;
    }

    public long getAdjustmentLedger() {
        return adjustmentLedger;
    }

    public long getRoundOffLedger() {
        return roundOffLedger;
    }

    public String getInvoiceHeader() {
        return invoiceHeader;
    }

    public String getIsInterstate() {
        return isInterstate;
    }

    public String getInventoryIO() {
        return inventoryIO;
    }

    public String getTaxIO() {
        return taxIO;
    }

    public int getCreditTerm() {
        return creditTerm;
    }

    public long getDueDate() {
        return dueDate;
    }

    public String getInclusiveOfTaxes() {
        return inclusiveOfTaxes;
    }

    public String getGstRegistered() {
        return gstRegistered;
    }

    /**
     * This block of setters maps the package-private ledger, tax and credit fields to their
     * columns.
     */
    @Column(name = "MASTER_ID")
    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    @Column(name = "AC_LEDGER")
    public void setAcLedger(long acLedger) {
        this.acLedger = acLedger;
    }

    @Column(name = "TAX_LEDGER")
    public void setTaxLedger(long taxLedger) {
        this.taxLedger = taxLedger;
    }

    @Column(name = "IGST_LEDGER")
    public void setIgstLedger(long igstLedger) {
        this.igstLedger = igstLedger;
    }

    /**
     * The SGST setter comes before the CGST one. Pairing relies on the annotation name, not on
     * declaration order.
     */
    @Column(name = "SGST_LEDGER")
    public void setSgstLedger(long sgstLedger) {
        this.sgstLedger = sgstLedger;
    }

    @Column(name = "CGST_LEDGER")
    public void setCgstLedger(long cgstLedger) {
        this.cgstLedger = cgstLedger;
    }

    @Column(name = "CESS_LEDGER")
    public void setCessLedger(long cessLedger) {
        this.cessLedger = cessLedger;
    }

    @Column(name = "EXT_CHRG_LEDGER")
    public void setExtChrgLedger(long extChrgLedger) {
        this.extChrgLedger = extChrgLedger;
    }

    @Column(name = "ADJUSTMENT_LEDGER")
    public void setAdjustmentLedger(long adjustmentLedger) {
        this.adjustmentLedger = adjustmentLedger;
    }

    /**
     * The column is ROFF_LEDGER, shorter than the field name roundOffLedger.
     */
    @Column(name = "ROFF_LEDGER")
    public void setRoundOffLedger(long roundOffLedger) {
        this.roundOffLedger = roundOffLedger;
    }

    @Column(name = "INVOICE_HEADER")
    public void setInvoiceHeader(String invoiceHeader) {
        this.invoiceHeader = invoiceHeader;
    }

    @Column(name = "IS_INTERSTATE")
    public void setIsInterstate(String isInterstate) {
        this.isInterstate = isInterstate;
    }

    @Column(name = "INVENTORY_IO")
    public void setInventoryIO(String inventoryIO) {
        this.inventoryIO = inventoryIO;
    }

    @Column(name = "TAX_IO")
    public void setTaxIO(String taxIO) {
        this.taxIO = taxIO;
    }

    @Column(name = "CREDIT_TERM")
    public void setCreditTerm(int creditTerm) {
        this.creditTerm = creditTerm;
    }

    @Column(name = "DUE_DATE")
    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * The column name INCLUSIVE_OF_TAX is singular, unlike the field and accessor names.
     */
    @Column(name = "INCLUSIVE_OF_TAX")
    public void setInclusiveOfTaxes(String inclusiveOfTaxes) {
        this.inclusiveOfTaxes = inclusiveOfTaxes;
    }

    @Column(name = "GST_REGISTERED")
    public void setGstRegistered(String gstRegistered) {
        this.gstRegistered = gstRegistered;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    @Column(name = "PAID_AMOUNT")
    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getDiscInPercent() {
        return discInPercent;
    }

    /**
     * Maps to DISCOUNT_IN_PERCENTAGE, a column name that differs from the field name
     * discInPercent.
     */
    @Column(name = "DISCOUNT_IN_PERCENTAGE")
    public void setDiscInPercent(String discInPercent) {
        this.discInPercent = discInPercent;
    }

    public String getGstn() {
        return gstn;
    }

    /**
     * The column is BUYER_GSTN, not GSTN, so a search by field name will not find it.
     */
    @Column(name = "BUYER_GSTN")
    public void setGstn(String gstn) {
        this.gstn = gstn;
    }

    public String getTransporterName() {
        return transporterName;
    }

    @Column(name = "TRANSPORTER_NAME")
    public void setTransporterName(String transporterName) {
        this.transporterName = transporterName;
    }

    public String getTransportRoute() {
        return transportRoute;
    }

    @Column(name = "TRANSPORT_ROUTE")
    public void setTransportRoute(String transportRoute) {
        this.transportRoute = transportRoute;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    @Column(name = "VEHICLE_NO")
    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getDriverDetail() {
        return driverDetail;
    }

    @Column(name = "DRIVER_DETAIL")
    public void setDriverDetail(String driverDetail) {
        this.driverDetail = driverDetail;
    }

    public String geteWayBillNo() {
        return eWayBillNo;
    }

    /**
     * Accessor names keep the lowercase e (geteWayBillNo, seteWayBillNo), mapped to EWAY_BILL_NO.
     */
    @Column(name = "EWAY_BILL_NO")
    public void seteWayBillNo(String eWayBillNo) {
        this.eWayBillNo = eWayBillNo;
    }

    public String geteWayBillDate() {
        return eWayBillDate;
    }

    @Column(name = "EWAY_BILL_DATE")
    public void seteWayBillDate(String eWayBillDate) {
        this.eWayBillDate = eWayBillDate;
    }

    /**
     * Recomputes the combined discount on every call and writes the result back into the field
     * before returning it. With sumOfTreadDisc 40 and discountAmount 10, it returns 50 even if 45
     * had been stored through the setter.
     */
    public double getTreadNCashDisc() {
        treadNCashDisc = this.sumOfTreadDisc + this.discountAmount;
        return treadNCashDisc;
    }

    public double getSumOfTreadDisc() {
        return sumOfTreadDisc;
    }

    /**
     * Stores the value, but the next getTreadNCashDisc call replaces it with the computed sum, so
     * this setter has no lasting effect on what the getter returns.
     */
    @Column(name = "TREAD_AND_CASH_DISC")
    public void setTreadNCashDisc(double treadNCashDisc) {
        this.treadNCashDisc = treadNCashDisc;
    }

    /**
     * Changing this value, or discountAmount, changes what getTreadNCashDisc returns next time.
     */
    @Column(name = "SUM_OF_TREAD_DISC")
    public void setSumOfTreadDisc(double sumOfTreadDisc) {
        this.sumOfTreadDisc = sumOfTreadDisc;
    }

    public double getSumOfMrpTotal() {
        return sumOfMrpTotal;
    }

    @Column(name = "SUM_OF_MRP_TOTAL")
    public void setSumOfMrpTotal(double sumOfMrpTotal) {
        this.sumOfMrpTotal = sumOfMrpTotal;
    }

    /**
     * The receipt setters map to RECEIPT_* column names that differ from the rcpt* field names.
     * rcptTotal is stored independently: setting cash 300 and bank 200 leaves it at whatever
     * setRcptTotal last stored, not 500.
     */
    @Column(name = "RECEIPT_CASH_LEDGER_ID")
    public void setRcptCashLedgerId(long rcptCashLedgerId) {
        this.rcptCashLedgerId = rcptCashLedgerId;
    }

    @Column(name = "RECEIPT_BANK_LEDGER_ID")
    public void setRcptBankLedgerId(long rcptBankLedgerId) {
        this.rcptBankLedgerId = rcptBankLedgerId;
    }

    @Column(name = "RECEIPT_TO_CASH")
    public void setRcptCash(double rcptCash) {
        this.rcptCash = rcptCash;
    }

    @Column(name = "RECEIPT_TO_BANK")
    public void setRcptBank(double rcptBank) {
        this.rcptBank = rcptBank;
    }

    @Column(name = "RECEIPT_TOTAL")
    public void setRcptTotal(double rcptTotal) {
        this.rcptTotal = rcptTotal;
    }

    public long getRcptCashLedgerId() {
        return rcptCashLedgerId;
    }

    public long getRcptBankLedgerId() {
        return rcptBankLedgerId;
    }

    public double getRcptCash() {
        return rcptCash;
    }

    public double getRcptBank() {
        return rcptBank;
    }

    public double getRcptTotal() {
        return rcptTotal;
    }
    
     /**
      * The invoice count is a plain int column and nothing here increments it.
      */
     @Column(name = "INVOICE_COUNT")
    public void setInvoiceCount(int invoiceCount) {
        this.invoiceCount = invoiceCount;
    }
    
    public int getInvoiceCount() {
        return invoiceCount;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getRefDate() {
        return refDate;
    }

    @Column(name = "REFERRED_BY")
    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    @Column(name = "REF_NO")
    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    @Column(name = "REF_DATE")
    public void setRefDate(String refDate) {
        this.refDate = refDate;
    }

    public double getTaxableValue() {
        return taxableValue;
    }

    @Column(name = "TAXABLE_VALUE")
    public void setTaxableValue(double taxableValue) {
        this.taxableValue = taxableValue;
    }

    public double getSumOfBillSundry() {
        return sumOfBillSundry;
    }

    @Column(name = "SUM_OF_BILL_SUNDRY")
    public void setSumOfBillSundry(double sumOfBillSundry) {
        this.sumOfBillSundry = sumOfBillSundry;
    }
    
    /**
     * Stores any text given; "NO" is the default from construction.
     */
    @Column(name = "CALCULATE_POINT")
    public void setCalculatePoint(String calculatePoint) {
        this.calculatePoint = calculatePoint;
    }
    
    public String getCalculatePoint() {
        return calculatePoint;
    }

    /**
     * Points in and out are set separately and nothing here nets them.
     */
    @Column(name = "POINT_INWARD")
    public void setPointInward(double pointInward) {
        this.pointInward = pointInward;
    }
    
    @Column(name = "POINT_OUTWARD")
    public void setPointOutward(double pointOutward) {
        this.pointOutward = pointOutward;
    }
    
    public double getPointInward() {
        return pointInward;
    }

    public double getPointOutward() {
        return pointOutward;
    }

    /**
     * Cash received from and returned to the customer are kept as two fields; no net figure is
     * derived here.
     */
    @Column(name = "CASH_FROM_CUSTOMER")
    public void setCashFromCustomer(double cashFromCustomer) {
        this.cashFromCustomer = cashFromCustomer;
    }

    @Column(name = "CASH_TO_CUSTOMER")
    public void setCashToCustomer(double cashToCustomer) {
        this.cashToCustomer = cashToCustomer;
    }
    
    public double getCashFromCustomer() {
        return cashFromCustomer;
    }

    public double getCashToCustomer() {
        return cashToCustomer;
    }

    /**
     * The columns are GROUP_ID and PARENT_GROUP_ID, while the fields are ledgerGroupId and
     * ledgerPGroupId.
     */
    @Column(name = "GROUP_ID")
    public void setLedgerGroupId(long ledgerGroupId) {
        this.ledgerGroupId = ledgerGroupId;
    }

    @Column(name = "PARENT_GROUP_ID")
    public void setLedgerPGroupId(long ledgerPGroupId) {
        this.ledgerPGroupId = ledgerPGroupId;
    }

    public long getLedgerGroupId() {
        return ledgerGroupId;
    }
    
    public long getLedgerPGroupId() {
        return ledgerPGroupId;
    }
    
    
    
    

}
