/*
 * Checks the challan listings of CLNMaster_Loader: latest, by date range, by party with and
 * without dates, and by ledger-name search. The data is three challans and one sale, and the sale
 * must never appear.
 */
package px.peasx.posdb.challan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import px.peasx.Shop;
import px.peasx.models.pos.InvVoucherMaster;

class CLNMaster_LoaderTest {

    static final long D0 = Shop.JAN1, D1 = D0 + Shop.DAY, D3 = D0 + 3 * Shop.DAY;

    /**
     * Saves an outward voucher master of the given group, ledger, date and number, with a fixed
     * total of 10, and returns its id.
     */
    static long vch(String group, long ledger, long date, String no) {
        InvVoucherMaster m = Shop.master(group, "OUT", ledger, date, 10);
        m.setVoucherNo(no);
        return Shop.voucher(m);
    }

    @Test
    void challansAreListedByDatePartyAndSearch() {
        Shop.fresh("cln");
        long anu = Shop.ledger("ANU"), ravi = Shop.ledger("RAVI");
        vch("CHALLAN", anu, D0, "C-1");
        vch("CHALLAN", ravi, D1, "C-2");
        long latest = vch("CHALLAN", anu, D3, "C-3");
        vch("SALE", anu, D1, "S-1");
        CLNMaster_Loader loader = new CLNMaster_Loader();

        assertEquals(3, loader.loadLatest().size());
        assertEquals(latest, loader.loadLatest().get(0).getId());
        // The range D1 to D3 − 1 holds only RAVI's challan C-2.
        assertEquals("C-2", loader.loadByDate(D1, D3 - 1).get(0).getVoucherNo());
        // ANU's challans are on D0 and D3, so the range D0..D1 finds one of them and the undated
        // form finds both.
        assertEquals(1, loader.loadByDateAndLedger(anu, D0, D1).size());
        assertEquals(2, loader.loadByDateAndLedger(anu).size());
        // AV occurs inside RAVI but not ANU, so the search returns RAVI's challan alone.
        assertEquals("RAVI", loader.loadSearchResult("AV").get(0).getLedgerName());
        assertEquals(1, loader.loadSearchResult("AV").size());
    }
}
