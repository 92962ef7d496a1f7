/*
 * Checks the date, search and party listings of ProformaList and its per-party summary. The data
 * is four proformas and one challan, and the challan is left out of every result.
 */
package px.peasx.posdb.proforma;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import px.peasx.Shop;
import px.peasx.models.pos.InvVoucherMaster;

class ProformaListTest {

    static final long D0 = Shop.JAN1, D1 = D0 + Shop.DAY, D3 = D0 + 3 * Shop.DAY;

    static void vch(String group, long ledger, long date, double total) {
        Shop.voucher(Shop.master(group, "OUT", ledger, date, total));
    }

    @Test
    void proformasAreListedByDatePartyAndSearchAndSummedPerParty() {
        Shop.fresh("prf");
        long anu = Shop.ledger("ANU"), ravi = Shop.ledger("RAVI");
        vch("PROFORMA", anu, D0, 100);
        vch("PROFORMA", ravi, D1, 50);
        vch("PROFORMA", anu, D1, 20);
        vch("PROFORMA", anu, D3, 7);
        vch("CHALLAN", anu, D1, 999);
        ProformaList list = new ProformaList();

        // D1 to D3 − 1 holds RAVI's 50 and ANU's 20 on D1.
        assertEquals(2, list.getByDate(D1, D3 - 1).size());
        // NU matches ANU's three proformas; ANU's challan is not included.
        assertEquals(3, list.getSearch("NU").size());
        // ANU within D0..D1: 100 + 20 = 120.
        assertEquals(120, list.getByParty(anu, D0, D1).stream().mapToDouble(InvVoucherMaster::getGrandTotal).sum());
        ArrayList<InvVoucherMaster> summary = list.getPartySummary(D0, D1);
        assertEquals(2, summary.size());
        // The order of the summary rows is not asserted, so ANU's row is picked by ledger id.
        InvVoucherMaster first = summary.get(0).getLedgerId() == anu ? summary.get(0) : summary.get(1);
        assertEquals(2, first.getInvoiceCount());
        assertEquals(120, first.getGrandTotal());
        assertEquals("ANU", first.getLedgerName());
    }
}
