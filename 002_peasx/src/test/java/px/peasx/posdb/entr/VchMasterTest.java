/*
 * Takes one sale voucher through the column maps that VchMaster and Voucher build for DbUpdater.
 * The steps are: insert the master, insert its lines, rewrite the whole master by id, and rewrite
 * only its numbering columns. Then one line is rewritten and every line of the master is soft
 * deleted. Each step is checked by reading the stored columns back.
 */
package px.peasx.posdb.entr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import px.mysql.query.DbLoader;
import px.mysql.query.DbUpdater;
import px.peasx.Shop;
import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;

class VchMasterTest {

    /**
     * Reads one column of one row by id as text; the table and column are joined into the SQL, so
     * only fixed names are passed.
     */
    static String col(String table, String column, long id) {
        return new DbLoader().setQuery("SELECT " + column + " FROM " + table + " WHERE ID = ?").bindParam(id).getStrValue(1);
    }

    @Test
    void voucherIsWrittenUpdatedRenumberedAndItsLinesSoftDeleted() {
        Shop.fresh("entr");
        long party = Shop.ledger("RAVI");
        long pen = Shop.item("E1", "PEN", 0, 0, "B1", 0, 50);
        InvVoucherMaster m = Shop.master("SALE", "OUT", party, Shop.JAN1, 100);
        m.setPhoneNo("98");
        m.setId(Shop.voucher(m));
        assertEquals("98", col(InvVoucherMaster.TABLE_NAME, "PHONE_NO", m.getId()));

        // the lines, written as a list with the master's id
        ArrayList<InvVoucher> lines = new ArrayList<>(List.of(Shop.line(pen, "PCS", 4, 2.5), Shop.line(pen, "BOX", 1, 20)));
        for (InvVoucher v : lines) {
            v.setMasterId(m.getId());
            v.setVchType("SALE");
        }
        // getColumns on the list yields one column map per line, and each map inserts exactly one
        // row.
        for (Map cols : new Voucher().getColumns(lines)) {
            assertEquals(1, new DbUpdater().setQuery(InvVoucher.TABLE_NAME, cols).executeRow());
        }
        // Both lines are stored with GST_CALCULATED set to 'N'.
        assertEquals(2, new DbLoader().setQuery("SELECT COUNT(*) FROM INV_VOUCHER WHERE MASTER_ID = ? AND GST_CALCULATED = 'N'").bindParam(m.getId()).getCount());

        // the whole master rewritten by its id, then only its numbering
        m.setGrandTotal(120);
        VchMaster vm = new VchMaster(m);
        // getColumns paired with getParams gives the columns plus an id condition, so exactly one
        // row, this master, is rewritten with the new total of 120.
        assertEquals(1, new DbUpdater().setQuery(InvVoucherMaster.TABLE_NAME, vm.getColumns(), vm.getParams()).executeRow());
        m.setPrefix("S/");
        m.setSlNo(7);
        m.setVoucherNo("S/7");
        m.setGrandTotal(999);
        // The numbering map pair carries only prefix, serial and voucher number. VOUCHER_NO
        // becomes S/7, while GRAND_TOTAL stays 120.0 despite the 999 set on the object.
        Map[] no = vm.getVchNoUpdater();
        assertEquals(1, new DbUpdater().setQuery(InvVoucherMaster.TABLE_NAME, no[0], no[1]).executeRow());
        assertEquals("S/7", col(InvVoucherMaster.TABLE_NAME, "VOUCHER_NO", m.getId()));
        assertEquals("120.0", col(InvVoucherMaster.TABLE_NAME, "GRAND_TOTAL", m.getId()));

        // one line rewritten by its id, then all lines of the master marked inactive
        InvVoucher first = lines.get(0);
        // The line objects have no ids after the list insert, so the lowest stored id under this
        // master is set on the first one before it is rewritten.
        first.setId(new DbLoader().setQuery("SELECT MIN(ID) FROM INV_VOUCHER WHERE MASTER_ID = ?").bindParam(m.getId()).getLongValue(1));
        first.setQntyShipped(3);
        Voucher line = new Voucher(first);
        assertEquals(1, new DbUpdater().setQuery(InvVoucher.TABLE_NAME, line.getColumns(), line.getParams()).executeRow());
        assertEquals("3", col(InvVoucher.TABLE_NAME, "QNTY_SHIPPED", first.getId()));
        Map[] del = line.getToDelete(m.getId());
        // getToDelete is keyed by master id, so both lines change. They drop out of
        // VIEW_INV_VOUCHER but stay in INV_VOUCHER with IS_ACTIVE set to NO.
        assertEquals(2, new DbUpdater().setQuery(InvVoucher.TABLE_NAME, del[0], del[1]).executeRow());
        assertEquals(0, new DbLoader().setQuery("SELECT COUNT(*) FROM VIEW_INV_VOUCHER WHERE MASTER_ID = ?").bindParam(m.getId()).getCount());
        assertEquals(2, new DbLoader().setQuery("SELECT COUNT(*) FROM INV_VOUCHER WHERE MASTER_ID = ? AND IS_ACTIVE = 'NO'").bindParam(m.getId()).getCount());
    }
}
