/*
 * Checks the sale readers SaleMaster__Loader, Sale_ListLoader and Sale_Sum over three sales and
 * one purchase that none of them may count. It covers listing by date, search, party lists and
 * per-party summaries. The round-off is read back, and an empty range is shown to give zero
 * totals.
 */
package px.peasx.posdb.sale;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import px.peasx.Shop;
import px.peasx.models.pos.InvVoucherMaster;

class SaleTest {

    static final long D0 = Shop.JAN1, D1 = D0 + Shop.DAY, D5 = D0 + 5 * Shop.DAY;

    /**
     * Saves one outward voucher with a number, grand total and round-off.
     */
    static void vch(String group, long ledger, long date, String no, double total, double roundOff) {
        InvVoucherMaster m = Shop.master(group, "OUT", ledger, date, total);
        m.setVoucherNo(no);
        m.setRoundOff(roundOff);
        Shop.voucher(m);
    }

    @Test
    void salesAreListedSearchedSummedAndTotalled() {
        Shop.fresh("sale");
        long anu = Shop.ledger("ANU"), ravi = Shop.ledger("RAVI");
        vch("SALE", anu, D0, "S-1", 100, 0);
        vch("SALE", ravi, D1, "S-2", 50, 0.4);
        vch("SALE", anu, D5, "S-3", 30, 0);
        vch("PURCHASE", anu, D1, "S-4", 999, 0);

        ArrayList<InvVoucherMaster> list = new SaleMaster__Loader().loadByDate(D0, D1);
        assertEquals(2, list.size());
        // The first row is RAVI's S-2 on D1, with round-off 0.4, ahead of ANU's S-1 on D0.
        assertEquals(0.4, list.get(0).getRoundOff());
        // Search matches the ledger name, giving ANU's two sales, and the voucher number, giving
        // S-2.
        assertEquals(2, new SaleMaster__Loader().loadSearchResult("ANU").size());
        assertEquals("RAVI", new SaleMaster__Loader().loadSearchResult("S-2").get(0).getLedgerName());

        assertEquals(2, new Sale_ListLoader().byDate(D0, D1).get().size());
        assertEquals(2, new Sale_ListLoader().byParty(anu).get().size());
        assertEquals(100, new Sale_ListLoader().byParty(anu, D0, D1).get().get(0).getGrandTotal());
        list = new Sale_ListLoader().partySummary(D0, D5).get();
        assertEquals(2, list.size());
        InvVoucherMaster first = list.get(0).getLedgerId() == anu ? list.get(0) : list.get(1);
        assertEquals(2, first.getInvoiceCount());
        // ANU over D0..D5: 100 + 30 = 130 across 2 invoices.
        assertEquals(130, first.getGrandTotal());

        // 100 + 50 = 150 over D0..D1; the 999 purchase is not counted. Limited to ANU over D0..D5,
        // the total is 130.
        assertEquals(150, new Sale_Sum().getbyDate(D0, D1).getGrandTotal());
        assertEquals(130, new Sale_Sum().getbyDate(anu, D0, D5).getGrandTotal());
        // An empty range still returns an object, holding a zero count and total.
        InvVoucherMaster none = new Sale_Sum().getbyDate(D5 + 1, D5 + Shop.DAY);
        assertEquals(0, none.getInvoiceCount());
        assertEquals(0, none.getGrandTotal());
    }
}
