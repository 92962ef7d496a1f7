/*
 * Holds one voucher type record: the settings for one kind of inventory voucher, including its
 * names, numbering options, print name and a set of ledger ids. The string constants give the
 * built-in voucher type names as text, and TABLE_NAME names the table these records belong to. A
 * new object starts with fixed defaults from the constructor. Each setter carries a @Column name,
 * so values arrive column by column through the setters, while the getters only read the fields
 * back. No setter checks or converts its value.
 */
package px.peasx.models.pos;

import app.db.schema.Column;

public class InvVoucherType {
    public static final String TABLE_NAME = "INV_VOUCHER_TYPES";
    
    /**
     * Each value is the text itself, not the constant's name. SALE_RETURN is "SALE RETURN" with a
     * space, STOCK_JOURNAL is "STOCK-JOURNAL" with a hyphen, and DRNOTE and CRNOTE have no
     * separator. Code matching these strings must use the values exactly as written.
     */
    public static final String SALE = "SALE";
    public static final String SALE_RETURN = "SALE RETURN";
    public static final String PURCHASE = "PURCHASE";
    public static final String PURCHASE_RETURN = "PURCHASE RETURN";
    public static final String PROFORMA = "PROFORMA";
    public static final String QUOTATION = "QUOTATION";
    public static final String CHALLAN = "CHALLAN";
    public static final String SALE_ORDER = "SALE ORDER";
    public static final String PURCHASE_ORDER = "PURCHASE ORDER";
    public static final String GRN = "GRN";
    public static final String PRODUCTION = "PRODUCTION";
    public static final String CONSUMPTION = "CONSUMPTION";
    public static final String DRNOTE = "DRNOTE";
    public static final String CRNOTE = "CRNOTE";
    public static final String STOCK_JOURNAL = "STOCK-JOURNAL";

    private long id;
    private String voucherName;
    private String aliasName;
    private String groupName;
    private long applyFrom;
    /**
     * Kept as text rather than a boolean; the constructor sets it to "YES".
     */
    private String autoNumbering;
    private int startNumber;
    private String voucherPrefix;
    private String addFiscalYear;
    private String printName;
    private String description;
    /**
     * The constructor starts this one at 1, while every other ledger id starts at 0.
     */
    private long partyLedger;
    /**
     * Each ledger id is a plain long, and a fresh object holds 0 in it.
     */
    private long ledgerId;
    private long taxLedgerId;
    private long igstLedgerId;
    private long cgstLedgerId;
    private long sgstLedgerId;
    private long cessLedgerId;
    private long extraChargeLedgerId;
    private long adjustmentLedgerId;
    /**
     * Named without the Id suffix, yet its setter maps to ROUND_OFF_LEDGER_ID like the other
     * ledger id columns.
     */
    private long roundOffLedger;
    /**
     * Also a text flag, set to "YES" by the constructor.
     */
    private String isActive;

    /**
     * Gives every field a non-null value, so the getters never return null on a fresh object. The
     * three name fields read "N/A", the other text fields are empty strings, the numbers are 0
     * except partyLedger at 1, and both flags read "YES". A setter can still store null
     * afterwards.
     */
    public InvVoucherType() {
        this.id = 0;
        this.voucherName = "N/A";
        this.aliasName = "N/A";
        this.groupName = "N/A";
        this.applyFrom = 0;
        this.autoNumbering = "YES";
        this.startNumber = 0;
        this.voucherPrefix = "";
        this.addFiscalYear = "";
        this.printName = "";
        this.description = "";
        this.partyLedger = 1;
        this.ledgerId = 0;
        this.taxLedgerId = 0;
        this.igstLedgerId = 0;
        this.cgstLedgerId = 0;
        this.sgstLedgerId = 0;
        this.cessLedgerId = 0;
        this.extraChargeLedgerId = 0;
        this.adjustmentLedgerId = 0;
        this.roundOffLedger = 0;
        this.isActive = "YES";
    }

    public long getId() {
        return id;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getApplyFrom() {
        return applyFrom;
    }

    public String getAutoNumbering() {
        return autoNumbering;
    }

    public int getStartNumber() {
        return startNumber;
    }

    public String getVoucherPrefix() {
        return voucherPrefix;
    }

    public String getAddFiscalYear() {
        return addFiscalYear;
    }

    public String getPrintName() {
        return printName;
    }

    public String getDescription() {
        return description;
    }

    public String getIsActive() {
        return isActive;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public long getTaxLedgerId() {
        return taxLedgerId;
    }

    public long getIgstLedgerId() {
        return igstLedgerId;
    }

    public long getCgstLedgerId() {
        return cgstLedgerId;
    }

    public long getSgstLedgerId() {
        return sgstLedgerId;
    }

    public long getCessLedgerId() {
        return cessLedgerId;
    }

    public long getRoundOffLedger() {
        return roundOffLedger;
    }

    public long getExtraChargeLedgerId() {
        return extraChargeLedgerId;
    }

    public long getAdjustmentLedgerId() {
        return adjustmentLedgerId;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "VOUCHER_NAME")
    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    @Column(name = "ALIAS_NAME")
    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Column(name = "APPLY_FROM")
    public void setApplyFrom(long applyFrom) {
        this.applyFrom = applyFrom;
    }

    @Column(name = "AUTO_NUMBERING")
    public void setAutoNumbering(String autoNumbering) {
        this.autoNumbering = autoNumbering;
    }

    /**
     * The column name START_NO differs from the field name startNumber.
     */
    @Column(name = "START_NO")
    public void setStartNumber(int startNumber) {
        this.startNumber = startNumber;
    }

    @Column(name = "VOUCHER_PREFIX")
    public void setVoucherPrefix(String voucherPrefix) {
        this.voucherPrefix = voucherPrefix;
    }

    @Column(name = "ADD_FISCAL_YEAR")
    public void setAddFiscalYear(String addFiscalYear) {
        this.addFiscalYear = addFiscalYear;
    }

    @Column(name = "PRINT_NAME")
    public void setPrintName(String printName) {
        this.printName = printName;
    }

    @Column(name = "DESCRIPTION")
    public void setDescription(String description) {
        this.description = description;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    @Column(name = "TAX_LEDGER_ID")
    public void setTaxLedgerId(long taxLedgerId) {
        this.taxLedgerId = taxLedgerId;
    }

    @Column(name = "EXTRA_CHARGE_LEDGER_ID")
    public void setExtraChargeLedgerId(long extraChargeLedgerId) {
        this.extraChargeLedgerId = extraChargeLedgerId;
    }

    @Column(name = "ADJUSTMENT_LEDGER_ID")
    public void setAdjustmentLedgerId(long adjustmentLedgerId) {
        this.adjustmentLedgerId = adjustmentLedgerId;
    }

    @Column(name = "ROUND_OFF_LEDGER_ID")
    public void setRoundOffLedger(long roundOffLedger) {
        this.roundOffLedger = roundOffLedger;
    }

    public long getPartyLedger() {
        return partyLedger;
    }

    /**
     * The column PARTY_LEDGER_ID ends in _ID, while the field and its accessors are named
     * partyLedger.
     */
    @Column(name = "PARTY_LEDGER_ID")
    public void setPartyLedger(long partyLedger) {
        this.partyLedger = partyLedger;
    }

    /**
     * The tax ledger setters for IGST, CESS, SGST and CGST follow in an order different from the
     * field declarations.
     */
    @Column(name = "IGST_LEDGER_ID")
    public void setIgstLedgerId(long igstLedgerId) {
        this.igstLedgerId = igstLedgerId;
    }

    @Column(name = "CESS_LEDGER_ID")
    public void setCessLedgerId(long cessLedgerId) {
        this.cessLedgerId = cessLedgerId;
    }

    @Column(name = "SGST_LEDGER_ID")
    public void setSgstLedgerId(long sgstLedgerId) {
        this.sgstLedgerId = sgstLedgerId;
    }

    @Column(name = "CGST_LEDGER_ID")
    public void setCgstLedgerId(long cgstLedgerId) {
        this.cgstLedgerId = cgstLedgerId;
    }

}
