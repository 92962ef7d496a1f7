/*
 * Covers the purchase-order readers over three orders from two parties and one purchase that must
 * never be counted. It checks the listings of POMaster__Loader and PurchaseOrderMaster__Loader,
 * the per-party totals of Party_Summary_Loader, and the counts and amounts of
 * Purchase_Order_Counter. Each is tried with and without party and date filters. They are also
 * shown to return empty results when no database is reachable.
 */
package px.peasx.posdb.po;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import px.peasx.Shop;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.Party_Summary_Purchase_Order;

class PurchaseOrderTest {

    static final long D0 = Shop.JAN1, D1 = D0 + Shop.DAY, D3 = D0 + 3 * Shop.DAY;

    /**
     * Saves an inward voucher master with a number and grand total, and returns its id.
     */
    static long vch(String group, long ledger, long date, String no, double total) {
        InvVoucherMaster m = Shop.master(group, "IN", ledger, date, total);
        m.setVoucherNo(no);
        return Shop.voucher(m);
    }

    @Test
    void purchaseOrdersAreListedSearchedSummedAndCounted() {
        Shop.fresh("po");
        long anu = Shop.ledger("ANU"), ravi = Shop.ledger("RAVI");
        vch("PURCHASE ORDER", anu, D0, "O-1", 100);
        vch("PURCHASE ORDER", ravi, D1, "O-2", 50);
        long latest = vch("PURCHASE ORDER", anu, D3, "O-3", 7);
        vch("PURCHASE", anu, D1, "O-4", 999);

        // D0..D1 holds O-1 and O-2. The purchase O-4 on D1 belongs to a different group and is
        // left out.
        assertEquals(2, new POMaster__Loader().loadByDate(D0, D1).size());
        assertEquals("RAVI", new POMaster__Loader().loadSearchResult("O-2").get(0).getLedgerName());
        PurchaseOrderMaster__Loader loader = new PurchaseOrderMaster__Loader();
        assertEquals(latest, loader.loadLatest().get(0).getId());
        assertEquals(3, loader.loadLatest().size());
        // D1 to D3 − 1 holds only RAVI's O-2.
        assertEquals("O-2", loader.loadByDate(D1, D3 - 1).get(0).getVoucherNo());
        assertEquals(1, loader.loadByDateAndLedger(anu, D0, D1).size());
        // ANU's orders are on D0 and D3, so the dated form finds one and the undated form finds
        // both.
        assertEquals(2, loader.loadByDateAndLedger(anu).size());
        // the text is matched against the voucher number, the second placeholder
        assertEquals(latest, loader.loadSearchResult("O-3").get(0).getId());

        ArrayList<Party_Summary_Purchase_Order> all = new Party_Summary_Loader().loadAll();
        // ANU's summary row comes first with two orders, an amount of 100 + 7 = 107, and D3, its
        // latest order date, as the to-date.
        assertEquals("ANU", all.get(0).getLedgerName());
        assertEquals(2, all.get(0).getInvoice());
        assertEquals(107, all.get(0).getAmount());
        assertEquals(D3, all.get(0).getToDate());
        // Limited to D0..D1, ANU's amount falls to the 100 of O-1.
        assertEquals(100, new Party_Summary_Loader().loadAll(D0, D1).get(0).getAmount());

        Purchase_Order_Counter counter = new Purchase_Order_Counter();
        // D0..D1 for both parties gives 2 orders worth 100 + 50 = 150. ANU alone has 1 order of
        // 100 in that range and 2 orders worth 107 overall.
        assertEquals(2, counter.gettotalInvoice(D0, D1));
        assertEquals(1, counter.gettotalInvoice(anu, D0, D1));
        assertEquals(2, counter.gettotalInvoice(anu));
        assertEquals(150, counter.gettotalAmount(D0, D1));
        assertEquals(100, counter.gettotalAmount(anu, D0, D1));
        assertEquals(107, counter.gettotalAmount(anu));
        // A range after the last order gives 0 for both count and amount, not an error.
        assertEquals(0, counter.gettotalInvoice(D3 + 1, D3 + Shop.DAY));
        assertEquals(0, counter.gettotalAmount(D3 + 1, D3 + Shop.DAY));

        // Without a database each reader falls back to an empty list or 0.
        Shop.withoutDatabase(() -> {
            assertEquals(0, new PurchaseOrderMaster__Loader().loadLatest().size());
            assertEquals(0, new Party_Summary_Loader().loadAll().size());
            assertEquals(0, new Purchase_Order_Counter().gettotalInvoice(anu));
        });
    }
}
