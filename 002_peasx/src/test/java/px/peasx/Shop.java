package px.peasx;

import conf.Application;

import data.Start_Server;

import java.util.HashMap;
import java.util.Map;

import px.mysql.query.DbLoader;
import px.mysql.query.DbUpdater;
import px.peasx.invdb.save.Inventory_CreateNew;
import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.entr.VchMaster;
import px.peasx.posdb.entr.Voucher;

/**
 * Test data made the way the callers make it: a new database, plain ledger, group and category
 * rows, items through Inventory_CreateNew and vouchers through VchMaster and Voucher.
 */
public class Shop {

    /**
     * DAY is 24 × 60 × 60 × 1000 = 86 400 000 ms. JAN1 is a fixed instant in ms used as the
     * voucher date, so results do not depend on the clock.
     */
    public static final long DAY = 86400000L, JAN1 = 1767225600000L;

    public static String fresh(String prefix) {
        Application.HOST = "localhost";
        // The nanoTime suffix gives each run its own database, so rows from earlier runs never
        // leak in.
        Application.DATABASE_NAME = prefix + System.nanoTime();
        Start_Server.connect();
        return Application.DATABASE_NAME;
    }

    /**
     * Runs the calls against a database that does not exist, so every connection fails, then
     * points back at the database in use.
     */
    public static void withoutDatabase(Runnable calls) {
        // The name is restored in finally, so a call that throws still leaves later tests on the
        // right database.
        String name = Application.DATABASE_NAME;
        Application.DATABASE_NAME = "missing" + System.nanoTime();
        try {
            calls.run();
        } finally {
            Application.DATABASE_NAME = name;
        }
    }

    public static long insert(String table, Object... keysAndValues) {
        Map cols = new HashMap();
        // Arguments come in key, value pairs. An odd count throws ArrayIndexOutOfBoundsException
        // on the last key, and a repeated key keeps its later value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            cols.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new DbUpdater().setQuery(table, cols, true).executeAndGetId();
    }

    public static long ledger(String name) {
        return insert("LEDGER_MASTER", "LEDGER_NAME", name);
    }

    public static long count(String sql) {
        return new DbLoader().setQuery(sql).getLongValue(1);
    }

    /**
     * An item with one batch: unit BOX of 10 PCS, the opening stock in sub units at cost 2.0 each.
     */
    public static long item(String code, String name, long groupId, long categoryId, String batch, long expDate, int opening) {
        ViewInventory inv = new ViewInventory();
        inv.setItemCode(code);
        inv.setItemName(name);
        inv.setGroupId(groupId);
        inv.setCategoryId(categoryId);
        inv.setHsnCode("HSN-" + code);
        inv.setUnit("BOX");
        inv.setSubUnit("PCS");
        inv.setSubUnitValue(10);
        inv.setBatchNo(batch);
        inv.setExpDate(expDate);
        inv.setMRP(30);
        inv.setCostWithoutTaxSU(2.0);
        inv.setPriceWithTax(25);
        InvStock stock = new InvStock();
        stock.setOpeningStock(opening);
        // Cost is 2.0 per sub unit, so an opening of 10 PCS is worth 20.0. Closing equals opening
        // because nothing has moved yet.
        stock.setOpeningValue(opening * 2.0);
        stock.setClosingStock(opening);
        stock.setClosingValue(opening * 2.0);
        return new Inventory_CreateNew().createNew(inv, stock);
    }

    public static long stockId(long itemId) {
        // ORDER BY ID makes the pick repeatable when an item has several stock rows.
        return new DbLoader().setQuery("SELECT ID FROM INVENTORY_STOCKS WHERE INV_ID = ? ORDER BY ID").bindParam(itemId).getLongValue(1);
    }

    public static InvVoucherMaster master(String group, String io, long ledgerId, long date, double grandTotal) {
        InvVoucherMaster m = new InvVoucherMaster();
        m.setVchGroup(group);
        m.setVchType(group);
        m.setInventoryIO(io);
        m.setLedgerId(ledgerId);
        m.setLongDate(date);
        // The number is built from the group initial and the day. A SALE on JAN1 gets "S-20454",
        // so two vouchers of one group on one day share a number.
        m.setVoucherNo(group.charAt(0) + "-" + date / DAY);
        // With no tax, discount or charge, the grand, billed and item totals are all the same
        // figure.
        m.setGrandTotal(grandTotal);
        m.setTotalAmountBilled(grandTotal);
        m.setItemTotal(grandTotal);
        return m;
    }

    /**
     * A line of qnty in the given unit at price each; its amounts are qnty times price.
     */
    public static InvVoucher line(long itemId, String unit, int qnty, double price) {
        InvVoucher v = new InvVoucher();
        v.setItemId(itemId);
        v.setItemStockId(stockId(itemId));
        // Pricing id and batch are read from the chosen stock row, so the line agrees with it.
        v.setItemPricingId(new DbLoader().setQuery("SELECT PRICING_ID FROM INVENTORY_STOCKS WHERE ID = ?").bindParam(v.getItemStockId()).getLongValue(1));
        v.setBatchNo(new DbLoader().setQuery("SELECT BATCH_NO FROM INVENTORY_STOCKS WHERE ID = ?").bindParam(v.getItemStockId()).getStrValue(1));
        v.setUnit(unit);
        v.setQntyBilled(qnty);
        v.setQntyShipped(qnty);
        v.setPrice(price);
        // No discount or tax is applied, so 2 PCS at 10.0 gives 20.0 in every amount.
        v.setBilledAmount(qnty * price);
        v.setShippedAmount(qnty * price);
        v.setAmountAfterDiscount(qnty * price);
        v.setTotalAmount(qnty * price);
        return v;
    }

    /**
     * Writes the master, then its lines with the master's id, type, date and ledger.
     */
    public static long voucher(InvVoucherMaster m, InvVoucher... lines) {
        // The master is written first because every line needs its generated id.
        long id = new DbUpdater().setQuery(InvVoucherMaster.TABLE_NAME, new VchMaster(m).getColumns(), true).executeAndGetId();
        for (InvVoucher v : lines) {
            // The lines passed in are changed in place. Each carries its master's id, type,
            // number, date and ledger.
            v.setMasterId(id);
            v.setVchType(m.getVchType());
            v.setVchNo(m.getVoucherNo());
            v.setLongdate(m.getLongDate());
            v.setLedgerId(m.getLedgerId());
            new DbUpdater().setQuery(InvVoucher.TABLE_NAME, new Voucher(v).getColumns()).executeRow();
        }
        return id;
    }
}
