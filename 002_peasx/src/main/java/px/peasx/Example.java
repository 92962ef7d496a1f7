/*
 * The item IDs returned by Inventory_CreateNew tie the steps together. The sale master is inserted
 * from VchMaster's column map with its key returned. The line then names that key and the stock
 * row found by Stock_Loader, so both must exist first. Stock_Updater_POS moves the pieces last.
 */
package px.peasx;

import px.db.DerbyConnect;
import px.mysql.query.DbUpdater;
import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.save.Inventory_CreateNew;
import px.peasx.invdb.stock.Stock_Loader;
import px.peasx.invdb.stock.Stock_Updater_POS;
import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.entr.VchMaster;
import px.peasx.posdb.entr.Voucher;
import px.peasx.posdb.sale.Sale_ListLoader;
import px.peasx.posdb.sale.Sale_Sum;

/**
 * The caller's part in short: a fresh database, two items, one sale of 2 boxes, its stock moved,
 * then the inventory list, the day's sales and the sale totals. Run with -Dpx.host=localhost.
 */
public class Example {

    public static void main(String[] args) {
        new DerbyConnect().start("example" + System.currentTimeMillis());

        // Opening and closing stock are both set to the piece count, so Tea starts with 100
        // pieces, which is 10 boxes of 10.
        long tea = createItem("T1", "Tea", 100);
        createItem("C1", "Coffee", 50);

        long today = System.currentTimeMillis();
        InvVoucherMaster sale = new InvVoucherMaster();
        sale.setVchGroup("SALE");
        sale.setVchType("SALE");
        sale.setInventoryIO("OUT");
        sale.setVoucherNo("S-1");
        sale.setLongDate(today);
        sale.setName("Walk-in customer");
        sale.setItemTotal(50);
        sale.setGrandTotal(50);
        // true returns the generated ID, which the line below needs as its master ID.
        long masterId = new DbUpdater().setQuery(InvVoucherMaster.TABLE_NAME, new VchMaster(sale).getColumns(), true).executeAndGetId();

        // The stock row is loaded before the line because the line and the stock update both use
        // its ID.
        InvStock stock = new Stock_Loader().getStock(tea, "N/A");
        InvVoucher line = new InvVoucher();
        line.setMasterId(masterId);
        line.setVchType("SALE");
        line.setLongdate(today);
        line.setItemId(tea);
        line.setItemStockId(stock.getId());
        line.setUnit("BOX");
        line.setQntyBilled(2);
        line.setQntyShipped(2);
        line.setPrice(25);
        line.setShippedAmount(50);
        line.setTotalAmount(50);
        // The line is counted in boxes and money: 2 boxes at 25 gives 50, matching the master's
        // totals.
        new DbUpdater().setQuery(InvVoucher.TABLE_NAME, new Voucher(line).getColumns()).executeRow();
        // 2 boxes of 10 pieces leave the stock, counted in pieces
        new Stock_Updater_POS(stock.getId()).updateOutward(20, 50, false);

        for (ViewInventory item : new InventoryLists().getAll()) {
            System.out.println("Item: " + item.getItemName() + ", closing stock: " + item.getClosingStock() + " PCS");
        }
        // today % 86400000 removes the time elapsed since midnight UTC. dayStart is the first
        // millisecond of the UTC day, and dayStart + 86399999 is its last.
        long dayStart = today - today % 86400000L;
        for (InvVoucherMaster vch : new Sale_ListLoader().byDate(dayStart, dayStart + 86399999L).get()) {
            System.out.println("Sale: " + vch.getVoucherNo() + " " + vch.getName() + " " + vch.getGrandTotal());
        }
        InvVoucherMaster sum = new Sale_Sum().getbyDate(dayStart, dayStart + 86399999L);
        System.out.println("Sales today: " + sum.getInvoiceCount() + ", total " + sum.getGrandTotal());
        // Ends the JVM even if other threads are still running.
        System.exit(0);
    }

    static long createItem(String code, String name, int pieces) {
        ViewInventory inv = new ViewInventory();
        inv.setItemCode(code);
        inv.setItemName(name);
        inv.setUnit("BOX");
        inv.setSubUnit("PCS");
        // One BOX equals 10 PCS, the same factor the outward update uses to count 2 boxes as 20
        // pieces.
        inv.setSubUnitValue(10);
        inv.setPriceWithTax(25);
        InvStock stock = new InvStock();
        stock.setOpeningStock(pieces);
        stock.setClosingStock(pieces);
        return new Inventory_CreateNew().createNew(inv, stock);
    }
}
