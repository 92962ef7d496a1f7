/*
 * Reads a single stock record from the VIEW_STOCK view, either by item id and batch number or by
 * stock id, and lets DbObject turn the row into an InvStock.
 */
package px.peasx.invdb.stock;

import px.mysql.query.DbObject;

import px.peasx.models.inv.InvStock;

public class Stock_Loader {

    InvStock stock = new InvStock();
    
    public InvStock getStock(long inventoryId, String batchNo) {
        String query
                = "SELECT * "
                + "FROM VIEW_STOCK "
                + "WHERE INV_ID = ? AND BATCH_NO = ? ";

        DbObject<InvStock> db = new DbObject(InvStock.class);
        db.setQuery(query);
        // Parameters are bound in placeholder order: item id, then batch number.
        db.bindParam(inventoryId);
        db.bindParam(batchNo);
        
        return db.get();
    }
    
    public InvStock getStockById(long stockId) {
        
        String query
                = "SELECT * "
                + "FROM VIEW_STOCK "
                + "WHERE ID = ? ";
        
        DbObject<InvStock> db = new DbObject(InvStock.class);
        db.setQuery(query);
        db.bindParam(stockId);

        return db.get();
    }

}
