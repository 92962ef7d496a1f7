/*
 * Builds one set of vouchers once for the class and checks the voucher-item readers and writers
 * against it. The checks cover line loaders, tax updates and deletes, and serial numbers. They
 * also cover movement lists and summaries by type, group and category, the day book and party
 * views, per-item totals, soft-deleted lines and transaction checks. Tests that add vouchers use
 * new items and the FAR date, so the shared numbers the other tests assert stay the same whatever
 * order tests run in.
 */
package px.peasx.posdb.vchitem;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.mysql.query.DbLoader;
import px.mysql.query.DbUpdater;
import px.peasx.Shop;
import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.Inv_Voucher_Items;
import px.peasx.posdb.entr.Voucher;

/**
 * Jobs 21 to 26 on one set of vouchers: a purchase, two sales, a challan, a sale return and a
 * purchase return of tea (grocery, leaf), coffee (grocery, beans) and milk (dairy, liquid).
 */
public class VchItemJobsTest {

    static final long D0 = Shop.JAN1, D1 = D0 + Shop.DAY, D2 = D0 + 2 * Shop.DAY, D3 = D0 + 3 * Shop.DAY;
    /**
     * A date well past D3, so a voucher added by a single test falls outside every D0..D3 range
     * used elsewhere.
     */
    static final long FAR = D0 + 100 * Shop.DAY;
    /**
     * Ids set once by vouchers() and read by every test. Salt is given no voucher, so it serves as
     * an item without transactions.
     */
    static long alpha, beta, gamma, grocery, dairy, leaf, tea, coffee, milk, salt, sale1, sale2;

    /**
     * Runs once before all tests of the class, so each test sees the same six vouchers.
     */
    @BeforeAll
    static void vouchers() {
        Shop.fresh("vchitem");
        alpha = Shop.ledger("Alpha");
        beta = Shop.ledger("Beta");
        gamma = Shop.ledger("Gamma");
        grocery = Shop.insert("INVENTORY_GROUP", "GROUP_NAME", "Grocery");
        dairy = Shop.insert("INVENTORY_GROUP", "GROUP_NAME", "Dairy");
        leaf = Shop.insert("INVENTORY_CATEGORY", "CATEGORY_NAME", "Leaf");
        long beans = Shop.insert("INVENTORY_CATEGORY", "CATEGORY_NAME", "Beans");
        long liquid = Shop.insert("INVENTORY_CATEGORY", "CATEGORY_NAME", "Liquid");
        tea = Shop.item("T", "Tea", grocery, leaf, "B1", 0, 100);
        coffee = Shop.item("C", "Coffee", grocery, beans, "C1", 0, 100);
        milk = Shop.item("M", "Milk", dairy, liquid, "M1", 0, 100);
        salt = Shop.item("S", "Salt", grocery, leaf, "S1", 0, 100);

        // Purchase on D0: tea 5 BOX at 20 = 100 and milk 30 PCS at 1 = 30, total 130. Only the tea
        // line carries tax, cess and a serial number.
        Shop.voucher(Shop.master("PURCHASE", "IN", beta, D0, 130),
                taxed(line(tea, "BOX", 5, 20), 10, 2, "T-100"), line(milk, "PCS", 30, 1));
        // Sale on D1 to alpha: tea 2 BOX at 25 = 50, tea 3 PCS at 3 = 9, milk 4 PCS at 2 = 8,
        // total 67. Only the BOX line is taxed.
        sale1 = Shop.voucher(Shop.master("SALE", "OUT", alpha, D1, 67),
                taxed(line(tea, "BOX", 2, 25), 5, 1, "T-200"), line(tea, "PCS", 3, 3), line(milk, "PCS", 4, 2));
        // D2 holds a challan, a sale return and a purchase return, all of tea.
        Shop.voucher(Shop.master("CHALLAN", "OUT", alpha, D2, 12), line(tea, "PCS", 4, 3));
        Shop.voucher(Shop.master("SALE RETURN", "IN", alpha, D2, 3), line(tea, "PCS", 1, 3));
        Shop.voucher(Shop.master("PURCHASE RETURN", "OUT", beta, D2, 20), line(tea, "BOX", 1, 20));
        // Sale on D3 to gamma: tea 1 BOX at 25 and coffee 1 BOX at 50.
        sale2 = Shop.voucher(Shop.master("SALE", "OUT", gamma, D3, 75), line(tea, "BOX", 1, 25), line(coffee, "BOX", 1, 50));
    }

    /**
     * A line of the fixture carrying its item's group and category, as the sale screen sets them.
     */
    static InvVoucher line(long item, String unit, int qnty, double price) {
        InvVoucher v = Shop.line(item, unit, qnty, price);
        // Group and category are read from the item's master row, so they follow whatever the
        // fixture stored for the item; an item created with 0 carries 0.
        v.setItemGroupId(new DbLoader().setQuery("SELECT GROUP_ID FROM INVENTORY_MASTER WHERE ID = ?").bindParam(item).getLongValue(1));
        v.setItemCategoryId(new DbLoader().setQuery("SELECT CATEGORY_ID FROM INVENTORY_MASTER WHERE ID = ?").bindParam(item).getLongValue(1));
        return v;
    }

    /**
     * Sets tax, cess and serial number on a line and returns the same object, so it can wrap a
     * call to line inline.
     */
    static InvVoucher taxed(InvVoucher v, double tax, double cess, String slNo) {
        v.setTaxAmount(tax);
        v.setCessAmount(cess);
        v.setItemSlNo(slNo);
        return v;
    }

    /**
     * The rows as sorted "key=value" text, so a report reads back in one comparison.
     */
    static <T> String rows(List<T> list, Function<T, String> row) {
        // Sorting makes each assertion independent of the order a loader returns rows in.
        // Duplicates are kept, so a repeated entry shows as a count.
        return list.stream().map(row).sorted().collect(Collectors.joining(", "));
    }

    static String types(List<InvVoucher> list) {
        return rows(list, InvVoucher::getVchType);
    }

    @Test
    void voucherItemsLoad() {
        // sale1 has three lines. The next assertion relies on the loader returning the milk line
        // third.
        ArrayList<InvVoucher> lines = new InvVoucher_Loader().byMasterId(sale1);
        assertEquals("Milk=4, Tea=2, Tea=3", rows(lines, v -> v.getItemName() + "=" + v.getQntyBilled()));
        assertEquals("Milk", new InvVoucher_Loader().byId(lines.get(2).getId()).getItemName());
        assertEquals("Tea", new InvVoucher_Loader().byJMasterId(sale1).getJSONObject(0).getString("ITEM_NAME"));
        // Both tea lines use tea's single pricing row, so the first SALE with it is sale1 on D1
        // and the last is sale2 on D3.
        long pricing = lines.get(0).getItemPricingId();
        assertEquals(sale1, new InvVoucher_Loader().byFirstPricingId("SALE", pricing).getMasterId());
        assertEquals(sale2, new InvVoucher_Loader().byLastPricingId("SALE", pricing).getMasterId());
        assertEquals("SALE, SALE, SALE", types(new InvVoucher_Loader().byVoucherType(tea, "SALE")));
        // All seven tea lines: the purchase, two in sale1, the challan, the sale return, the
        // purchase return and sale2.
        assertEquals(7, new InvVoucher_Loader().byItemId(tea).size());
    }

    @Test
    void voucherItemsSaveAndDelete() {
        // Jam and the FAR date keep this proforma out of the shared item and date reports.
        long jam = Shop.item("J", "Jam", grocery, 0, "J1", 0, 50);
        long master = Shop.voucher(Shop.master("PROFORMA", "OUT", alpha, FAR, 9),
                line(jam, "PCS", 1, 1), line(jam, "PCS", 2, 1), line(jam, "PCS", 3, 1));
        ArrayList<InvVoucher> lines = new InvVoucher_Loader().byMasterId(master);
        lines.get(0).setTaxAmount(9);
        // The single-line form changes only that line's tax, shown as 9 when read back by id.
        assertTrue(new InvVoucher_Save().updateTaxAmount(lines.get(0)));
        assertEquals(9, new InvVoucher_Loader().byId(lines.get(0).getId()).getTaxAmount());
        for (InvVoucher v : lines) {
            v.setTaxAmount(v.getQntyBilled() * 0.5);
            v.setCessAmount(v.getQntyBilled() * 0.25);
        }
        // The list form writes tax and cess for each line: quantities 1, 2 and 3 give 0.5/0.25,
        // 1.0/0.5 and 1.5/0.75.
        assertTrue(new InvVoucher_Save().updateTaxAmount(lines));
        assertEquals("0.5/0.25, 1.0/0.5, 1.5/0.75", rows(new InvVoucher_Loader().byMasterId(master), v -> v.getTaxAmount() + "/" + v.getCessAmount()));
        // one line the database refuses keeps the whole batch out
        lines.get(0).setTaxAmount(4);
        lines.get(2).setTaxAmount(Double.NaN);
        assertFalse(new InvVoucher_Save().updateTaxAmount(lines));
        // The first line's new 4 was not kept; it still holds the 0.5 from the earlier batch.
        assertEquals(0.5, new InvVoucher_Loader().byId(lines.get(0).getId()).getTaxAmount());

        // Delete removes one line by id and DeleteAll the rest by master id, so the loader returns
        // 2 lines and then 0.
        assertTrue(new InvVoucher_Save().Delete(lines.get(0).getId()));
        assertEquals(2, new InvVoucher_Loader().byMasterId(master).size());
        assertTrue(new InvVoucher_Save().DeleteAll(master));
        assertEquals(0, new InvVoucher_Loader().byMasterId(master).size());
    }

    @Test
    void serialNumbers() {
        // Only the two lines that were given serial numbers are listed, both of them tea.
        assertEquals("Tea T-100, Tea T-200", rows(new InvVoucher_SlNos().loadSlNos().get(), v -> v.getItemName() + " " + v.getItemSlNo()));
        // the sale dated on the upper bound counts; the purchase is inward
        assertEquals("SALE T-200", rows(new InvVoucher_SlNos().loadWithIO("OUT", D0, D1).get(), v -> v.getVchType() + " " + v.getItemSlNo()));
    }

    @Test
    void itemMovementLists() {
        InvStock_IO io = new InvStock_IO();
        // Seven tea lines in all, with no date filter.
        assertEquals(7, io.selectAll(tea).size());
        // both bounds exclusive: the sale on D1 and the sale on D3 are left out
        assertEquals("CHALLAN, PURCHASE RETURN, SALE RETURN", types(io.selectAll(tea, D1, D3)));
        assertEquals("SALE, SALE, SALE", types(io.selectAllByVoucherType(tea, "SALE")));
        // Lines of either named type: tea's three sale lines and its one purchase return.
        assertEquals("PURCHASE RETURN, SALE, SALE, SALE", types(io.selectAllIO(tea, "SALE", "PURCHASE RETURN")));
        // alpha's tea lines: two from sale1, the challan and the sale return.
        assertEquals("CHALLAN, SALE, SALE, SALE RETURN", types(io.selectAllByLedgerId(tea, alpha)));
        // both bounds inclusive
        assertEquals("SALE, SALE, SALE", types(io.ItemInVoucher(tea, "SALE", D1, D3)));
        // Of the sales, only sale1 is alpha's, and its two tea lines give two rows.
        assertEquals("Alpha, Alpha", rows(io.ItemInVoucher(tea, alpha, "SALE", D0, D3), InvVoucher::getLedgerName));
        // Without a database the list comes back empty.
        Shop.withoutDatabase(() -> assertEquals(0, new InvStock_IO().selectAll(tea).size()));
    }

    @Test
    void itemMovementSummaries() {
        InvStock_IO io = new InvStock_IO();
        Function<InvVoucher, String> qnty = v -> v.getItemName() + "=" + v.getIO_QntySubUnit();
        // Quantities are in PCS with a BOX counted as 10, so tea is 20 + 3 + 10 = 33. Tea's count
        // after 'in' is 3 although it sits in two sale vouchers, matching its three sale lines.
        assertEquals("Coffee=10 in 1, Milk=4 in 1, Tea=33 in 3", rows(io.IOSummary_Sale(D0, D3), v -> qnty.apply(v) + " in " + v.getInvoiceCount()));
        // Purchases: tea 5 BOX = 50 and milk 30.
        assertEquals("Milk=30, Tea=50", rows(io.IOSummary_Purchase(D0, D3), qnty));
        assertEquals("Tea=1", rows(io.IOSummary_SR(D0, D3), qnty));
        // The purchase return of 1 BOX counts as 10.
        assertEquals("Tea=10", rows(io.IOSummary_PR(D0, D3), qnty));
        assertEquals("Tea=4", rows(io.IOSummary_byVchGroup(D0, D3, "CHALLAN"), qnty));
        // D2..D3 keeps only sale2, dated D3, so the upper bound is included here: 1 BOX each of
        // coffee and tea.
        assertEquals("Coffee=10, Tea=10", rows(io.IOSummary_byVchType(D2, D3, "SALE"), qnty));
        // The grocery filter drops milk, which is dairy.
        assertEquals("Coffee=10, Tea=33", rows(io.IOSummary_byVchTypeAndGroup(D0, D3, "SALE", grocery), qnty));
        // Leaf leaves only tea. Here the number after 'in' is read from getId() and equals 3.
        assertEquals("Tea=33 in 3", rows(io.IOSummary_byVchTypeAndCategory(D0, D3, "SALE", grocery, leaf), v -> qnty.apply(v) + " in " + v.getId()));
        // Sale amounts by group: dairy is milk 4 at 2 = 8, and grocery is tea 50 + 9 + 25 plus
        // coffee 50 = 134.
        assertEquals("Dairy=8.0, Grocery=134.0",
                rows(new InvGroup_IO().IO_GroupSummary(D0, D3, "SALE"), v -> v.getItemGroupName() + "=" + v.getTotalAmount()));
        // Split by category, grocery's 134 becomes Leaf 84 and Beans 50.
        assertEquals("Dairy/Liquid=8.0, Grocery/Beans=50.0, Grocery/Leaf=84.0",
                rows(new InvCategory_IO().IO_CategorySummary(D0, D3, "SALE"), v -> v.getItemGroupName() + "/" + v.getItemCategoryName() + "=" + v.getTotalAmount()));
    }

    @Test
    void dayBookAndPartyItems() {
        Inv_Voucher_Items_Loader loader = new Inv_Voucher_Items_Loader();
        // D0..D1 holds the purchase and sale1: two milk and three tea lines. The join is not
        // sorted, so the loader itself returns them in item-name order.
        ArrayList<Inv_Voucher_Items> dayBook = loader.load__InventoryDayBook(D0, D1);
        assertEquals("Milk, Milk, Tea, Tea, Tea", dayBook.stream().map(Inv_Voucher_Items::getItemName).collect(Collectors.joining(", ")));
        // the cess is read into the cess fields and leaves the tax as saved
        assertEquals("0.0/0.0, 0.0/0.0, 0.0/0.0, 10.0/2.0, 5.0/1.0", rows(dayBook, v -> v.getTaxAmount() + "/" + v.getCessAmount()));
        // byParty sums alpha's sale lines per item: tea 2 BOX + 3 PCS = 23 with the 5 tax of its
        // taxed line, and milk 4 with no tax.
        assertEquals("Milk=4 tax 0.0, Tea=23 tax 5.0",
                rows(loader.byParty("SALE", "OUT", alpha, D0, D3), v -> v.getItemName() + "=" + v.getIO_QntySubUnit() + " tax " + v.getTaxAmount()));
        // byPartyAllItems gives one row per line, here sale1's three lines.
        assertEquals(3, loader.byPartyAllItems("SALE", "OUT", alpha, D0, D3).size());
    }

    @Test
    void itemVoucherTotals() {
        Inv_Voucher_Counter counter = new Inv_Voucher_Counter();
        // 3 counts tea's sale lines, two in sale1 and one in sale2.
        assertEquals(3, counter.TotalInvoice(tea, "SALE"));
        // 84 is tea's sale amount, 50 + 9 + 25, and 5 equals the tax on its T-200 line.
        assertArrayEquals(new double[]{84, 84, 0, 84, 0, 5}, counter.getTotalSum(tea, "SALE"));
        // 104 equals those 84 plus the 20 of the purchase return; the challan's 12 is not part of
        // it.
        assertArrayEquals(new double[]{104, 104, 0, 104, 0, 5}, counter.getTotalSumIO(tea, true));
        // 2 BOX + 3 PCS + 1 BOX = 33 PCS
        assertArrayEquals(new String[]{"3 BOX 3 PCS", "3 BOX 3 PCS", "0 BOX 0 PCS"}, counter.getTotalCount(tea, "SALE"));
        // 5 BOX bought, 1 PCS returned
        assertArrayEquals(new int[]{51, 51, 0}, counter.getTotalIO(tea, false));

        // Without a database every total falls back to zero, and LoadCount leaves its billed list
        // empty.
        Shop.withoutDatabase(() -> {
            assertEquals(0, new Inv_Voucher_Counter().TotalInvoice(tea, "SALE"));
            assertArrayEquals(new double[6], new Inv_Voucher_Counter().getTotalSum(tea, "SALE"));
            assertArrayEquals(new double[6], new Inv_Voucher_Counter().getTotalSumIO(tea, true));
            Inv_Voucher_Counter loaded = new Inv_Voucher_Counter();
            loaded.LoadCount(tea, "SALE");
            assertEquals(0, loaded.billed.size());
        });
    }

    @Test
    void softDeletedLinesLeaveItemReports() {
        // Soap and the FAR date keep this sale out of the shared reports.
        long soap = Shop.item("P", "Soap", grocery, 0, "P1", 0, 50);
        long master = Shop.voucher(Shop.master("SALE", "OUT", alpha, FAR, 5), line(soap, "PCS", 5, 1));
        // getToDelete marks the lines of the master inactive rather than removing them.
        Map[] delete = new Voucher().getToDelete(master);
        new DbUpdater().setQuery(InvVoucher.TABLE_NAME, delete[0], delete[1]).executeRow();

        // The item-level readers and the checker skip the inactive line, while the batch form of
        // rowCountInVoucher below still counts it.
        assertEquals(0, new InvStock_IO().selectAll(soap).size());
        assertEquals(0, new Inv_Voucher_Counter().rowCountInVoucher(soap));
        assertFalse(new VchItem_Checker().itemHasTransaction(soap));
        // the line itself stays in the table
        assertEquals(1, new Inv_Voucher_Counter().rowCountInVoucher(soap, "P1"));
    }

    @Test
    void itemChecks() {
        VchItem_Checker checker = new VchItem_Checker();
        // Tea's only batch is B1. C1 is coffee's batch, so tea has no transaction on it.
        assertTrue(checker.batchHasTransaction(tea, "B1"));
        assertFalse(checker.batchHasTransaction(tea, "C1"));
        assertTrue(checker.itemHasTransaction(tea));
        // Salt appears in no voucher.
        assertFalse(checker.itemHasTransaction(salt));
        // Milk is in the purchase and in sale1.
        assertTrue(new VchItem_Expiry().itemHasTransaction(milk));
        assertFalse(new VchItem_Expiry().itemHasTransaction(salt));
        // gamma is the party of the latest voucher holding tea, the sale on D3.
        assertEquals(gamma, new VchItem_CustomLoader().getLastSupplier(tea));
    }
}
