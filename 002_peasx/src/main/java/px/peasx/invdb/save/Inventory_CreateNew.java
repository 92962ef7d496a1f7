/*
 * Creates inventory rows in a fixed order, each insert with its own DbUpdater. The master insert
 * yields the item id, which the config, pricing and stock rows all need. The pricing insert then
 * yields the pricing id that the stock row points to.
 */
package px.peasx.invdb.save;

import px.mysql.query.DbUpdater;

import java.util.Map;

import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.ViewInventory;

public class Inventory_CreateNew {

    public long createNew(ViewInventory inv, InvStock stock) {
        Map[] masterMap = new InventoryMap().getInvMaster(inv);
        DbUpdater master = new DbUpdater();
        // setQuery is given true wherever the generated id is read back with executeAndGetId.
        master.setQuery("INVENTORY_MASTER", masterMap[0], true);
        long id = master.executeAndGetId();
        System.out.println("New Id generated: " + id);
        // This must come before getInvConfig and getInvPrice, which read INV_ID from the model.
        inv.setItemId(id);

        Map[] confMap = new InventoryMap().getInvConfig(inv);
        DbUpdater conf = new DbUpdater();
        conf.setQuery("INVENTORY_CONFIG", confMap[0]);
        conf.executeRow();

        Map[] priceMap = new InventoryMap().getInvPrice(inv);
        DbUpdater price = new DbUpdater();
        price.setQuery("INVENTORY_PRICING", priceMap[0], true);
        long priceId = price.executeAndGetId();

        stock.setInvId(id);
        stock.setPricingId(priceId);
        stock.setBatchNo(inv.getBatchNo());
        // Both methods here put the new stock row in godown 1.
        stock.setGodownId(1);
        
        Map[] stkMap = new InventoryMap().getInvStocks(stock);
        DbUpdater stk = new DbUpdater();
        stk.setQuery("INVENTORY_STOCKS", stkMap[0]);
        stk.executeRow();

        return id;
    }

    /**
     * Adds a pricing row and its stock row to an item that already exists, so inv.getItemId must
     * hold that item's id. The stock figures are whatever a new InvStock holds. Returns the new
     * pricing id.
     */
    public long createNewBatch(ViewInventory inv) {
        Map[] priceMap = new InventoryMap().getInvPrice(inv);
        DbUpdater price = new DbUpdater();
        price.setQuery("INVENTORY_PRICING", priceMap[0], true);
        long priceId = price.executeAndGetId();
        
        InvStock stock = new InvStock();
        
        stock.setInvId(inv.getItemId());
        stock.setPricingId(priceId);
        stock.setBatchNo(inv.getBatchNo());
        stock.setGodownId(1);
        Map[] stkMap = new InventoryMap().getInvStocks(stock);
        DbUpdater stk = new DbUpdater();
        stk.setQuery("INVENTORY_STOCKS", stkMap[0]);
        stk.executeRow();
        
         System.out.println("Pricing id is: "+ priceId);
        return priceId;
        
    }

}
