/*
 * Checks the lookups of Vch_Master_Loader over five vouchers of different groups. They cover by
 * id, both as an object and as JSON, by stock journal id, by voucher number within a group, and by
 * inclusive date range. The voucher-type list, the day book and the latest customer name for a
 * phone number are checked too.
 */
package px.peasx.posdb.inv_voucher_master;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import px.peasx.Shop;
import px.peasx.models.pos.InvVoucherMaster;

class Vch_Master_LoaderTest {

    static final long D0 = Shop.JAN1, D1 = D0 + Shop.DAY, D2 = D1 + Shop.DAY;

    /**
     * Every voucher gets stock journal id 7 and a name built from its number. The group argument
     * is therefore what makes a journal or number lookup find a single voucher.
     */
    static long vch(String group, long ledger, long date, String no, String phone) {
        InvVoucherMaster m = Shop.master(group, "OUT", ledger, date, 10);
        m.setVoucherNo(no);
        m.setName("NAME " + no);
        m.setPhoneNo(phone);
        m.setStockJournalId(7);
        return Shop.voucher(m);
    }

    @Test
    void mastersAreFoundByIdNumberJournalDateGroupAndPhone() {
        Shop.fresh("vml");
        long anu = Shop.ledger("ANU"), ravi = Shop.ledger("RAVI");
        long sale = vch("SALE", anu, D0, "1", "98");
        long purchase = vch("PURCHASE", ravi, D1, "1", "98");
        vch("PURCHASE ORDER", ravi, D1, "2", "98");
        vch("SALE", ravi, D2, "3", "98");
        vch("SALE RETURN", anu, D2 + 1, "4", "77");
        Vch_Master_Loader loader = new Vch_Master_Loader();

        assertEquals("ANU", loader.loadById(sale).getLedgerName());
        assertEquals("RAVI", loader.byId(purchase).getJSONObject("CONTENTS").getString("LEDGER_NAME"));
        // The sale and the purchase share journal 7 and voucher number 1; the group argument picks
        // the purchase in both lookups.
        assertEquals(purchase, loader.getStockJournal(7, "PURCHASE").getId());
        assertEquals(purchase, loader.loadByVchNo("PURCHASE", "1").getId());
        // both bounds are inclusive: the vouchers on D0 and on D2 are listed, the one after D2 is not
        assertEquals(4, loader.loadByDate(D0, D2).size());
        // Three vouchers carry phone 98. The name returned, NAME 3, is from the sale on D2, the
        // latest of the three.
        assertEquals("NAME 3", loader.getCustomerName("98"));
        // Only the sale on D2 falls in D1..D2 + 1; the sale on D0 is before the range, and the
        // sale return is another type.
        assertEquals(1, loader.loadVoucherList_By_VoucherType("SALE", D1, D2 + 1).size());
        // the purchase order is no day book voucher
        assertEquals(4, loader.loadForDayBook(D0, D2 + 1).size());
    }
}
