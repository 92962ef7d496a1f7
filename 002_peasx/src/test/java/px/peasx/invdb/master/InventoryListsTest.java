/*
 * Checks the inventory list readers and the expiry-party readers against one fresh database, built
 * once for the class. It holds two supplier ledgers, a group, a category and three items that
 * differ in expiry, stock and vendor. The first test asserts which codes each list returns and,
 * where order matters, in what order. The second adds a purchase and a sale voucher and checks
 * which party the expiry summary reports.
 */
package px.peasx.invdb.master;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.Shop;
import px.peasx.invdb.save.InventoryUpdater;
import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.posdb.vchitem.VchItem_Expiry;

class InventoryListsTest {

    /**
     * NOW is read once at class load, so every expiry date is relative to the run and the
     * expired/expiring split holds on any day.
     */
    static final long NOW = System.currentTimeMillis(), DAY = Shop.DAY;
    static long fruit, snack, acme, beta, apple, banana, cherry;

    /**
     * APPLE (fruit, expired, vendor ACME), BANANA (snack, no expiry, no stock, vendor BETA) and
     * CHERRY (fruit and snack, expiring in ten days, vendor BETA).
     */
    @BeforeAll
    static void database() {
        Shop.fresh("lists");
        // Both suppliers get the same CHILD_GROUP_ID, while CASH, added later through Shop.ledger,
        // gets none. The creditor list at the end returns only these two.
        acme = Shop.insert("LEDGER_MASTER", "LEDGER_NAME", "ACME TRADERS", "CHILD_GROUP_ID", 25);
        beta = Shop.insert("LEDGER_MASTER", "LEDGER_NAME", "BETA SUPPLY", "CHILD_GROUP_ID", 25);
        fruit = Shop.insert("INVENTORY_GROUP", "GROUP_NAME", "FRUIT");
        snack = Shop.insert("INVENTORY_CATEGORY", "CATEGORY_NAME", "SNACK");
        apple = Shop.item("A1", "APPLE JUICE", fruit, 0, "B1", NOW - 10 * DAY, 10);
        // An expiry date of 0 stands for no expiry, and opening stock 0 leaves BANANA with nothing
        // in stock.
        banana = Shop.item("B1", "BANANA CHIPS", 0, snack, "B1", 0, 0);
        cherry = Shop.item("C1", "CHERRY JAM", fruit, snack, "B1", NOW + 10 * DAY, 5);
        new InventoryUpdater().updateVendor(banana, beta);
        new InventoryUpdater().updateVendor(cherry, beta);
    }

    List<String> codes(List<ViewInventory> rows) {
        return rows.stream().map(ViewInventory::getItemCode).collect(Collectors.toList());
    }

    @Test
    void listsSelectItemsByEveryKey() {
        InventoryLists lists = new InventoryLists();
        // getAll is sorted before comparing because its order is not asserted. getLatest is
        // compared as returned, with the last created item first.
        assertEquals(List.of("A1", "B1", "C1"), codes(lists.getAll()).stream().sorted().collect(Collectors.toList()));
        assertEquals(List.of("C1", "B1", "A1"), codes(lists.getLatest()));
        assertEquals(List.of("B1", "C1"), codes(lists.getByCategory(snack)));
        assertEquals(List.of("A1", "C1"), codes(lists.getByGroup(fruit)));
        assertEquals(List.of("C1"), codes(lists.getByHSN("HSN-C1")));
        // Every item has batch B1, yet searching B1 finds only BANANA. P matches APPLE and CHIPS
        // but not CHERRY JAM, so the search matches code and name text.
        assertEquals(List.of("B1"), codes(lists.getSearch("B1")));
        assertEquals(List.of("A1", "B1"), codes(lists.getSearch("P")));
        // With the flag false, items with no stock are left out, so BANANA appears only when the
        // flag is true.
        assertEquals(List.of("A1", "C1"), codes(lists.getItemsForSale("", false)));
        assertEquals(List.of("A1", "B1", "C1"), codes(lists.getItemsForSale("", true)));
        assertEquals(List.of("ACME TRADERS", "BETA SUPPLY", "BETA SUPPLY"),
                lists.getItemsByVendor().stream().map(ViewInventory::getVendorName).sorted().collect(Collectors.toList()));
        assertEquals(List.of("B1", "C1"), codes(lists.getItemsByVendor("BETA")).stream().sorted().collect(Collectors.toList()));
    }

    @Test
    void expiryListsSkipItemsWithoutExpiryAndKeepTheVendor() {
        InventoryLists lists = new InventoryLists();
        long[] month = {NOW - 30 * DAY, NOW + 30 * DAY};
        // BANANA's expiry of 0 lies before NOW, yet it is not listed, so a zero date is skipped
        // rather than read as expired.
        assertEquals(List.of("A1"), codes(lists.getExpired()));
        // Within the window CHERRY, which expires later, comes before APPLE.
        assertEquals(List.of("C1", "A1"), codes(lists.getExpiry(month)));
        assertEquals(List.of("A1"), codes(lists.getExpiry(acme, month)));

        long cash = Shop.ledger("CASH");
        InvVoucher a = Shop.line(apple, "PCS", 1, 2), c = Shop.line(cherry, "PCS", 1, 2), c2 = Shop.line(cherry, "PCS", 2, 2);
        a.setItemExpDate(NOW - 10 * DAY);
        c.setItemExpDate(NOW + 10 * DAY);
        c2.setItemExpDate(NOW + 10 * DAY);
        // The grand total of 8 matches the three lines: 1 times 2, plus 1 times 2, plus 2 times 2.
        Shop.voucher(Shop.master("PURCHASE", "IN", beta, Shop.JAN1, 8), a, c, c2);
        // a line without expiry from another party
        Shop.voucher(Shop.master("SALE", "OUT", cash, Shop.JAN1, 2), Shop.line(banana, "PCS", 1, 2));
        // Only BETA is reported, with an item count of 2: its three lines cover two items, and the
        // CASH sale line carries no expiry.
        List<InvVoucher> parties = new VchItem_Expiry().getExpiryParty(month[0], month[1]);
        assertEquals(1, parties.size());
        assertEquals("BETA SUPPLY", parties.get(0).getLedgerName());
        assertEquals(2, parties.get(0).getItemCount());
        List<InvVoucher> creditors = new VchItem_Expiry().getAllCreditors();
        assertEquals(List.of("ACME TRADERS", "BETA SUPPLY"), creditors.stream().map(InvVoucher::getLedgerName).sorted().collect(Collectors.toList()));
    }
}
