/*
 * Rebuilds one stock record's totals from its recorded movements and saves the result. reconcile
 * first runs LoadIO, which sums IN, OUT and TL movements into the fields. LoadOpening then reads
 * the stock row. Finally calculate derives the closing figures and writes them into that row
 * before Stock_Save stores it.
 */
package px.peasx.invdb.stock;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.models.inv.InvStock;
import px.peasx.models.pos.InvVoucher;

public class Stock_AutoReconcile {

    long stockId = 0;
    int opStock = 0;
    int inStock = 0;
    int outStock = 0;
    int lostStock = 0;
    int clStock = 0;

    double itemvalue = 0;
    double opValue = 0;
    double inValue = 0;
    double outValue = 0;
    double lostValue = 0;
    double clValue = 0;

    InvStock stk;

    public Stock_AutoReconcile(long stockId) {
        this.stockId = stockId;
    }

    /**
     * Totals are added to the fields with +=, so calling this twice on one instance doubles them.
     * An empty list leaves them at zero, and closing then equals opening.
     */
    public void LoadIO() {
        ArrayList<InvVoucher> ioList = new StockIO_Counter().getIOSum(stockId);
        if (ioList.size() <= 0) {
            // NO CHANGES WERE RECORDED FOR THE STOCK!
            return;
        } else {
            for (InvVoucher item : ioList) {
                // Direction codes other than OUT, IN and TL are skipped.
                if (item.getInventoryIO().equals("OUT")) {
                    outStock += item.getIO_QntySubUnit();
                    outValue += item.getShippedAmount();
                }

                if (item.getInventoryIO().equals("IN")) {
                    inStock += item.getIO_QntySubUnit();
                    inValue += item.getShippedAmount();
                }

                if (item.getInventoryIO().equals("TL")) {
                    lostStock += item.getIO_QntySubUnit();
                    lostValue += item.getShippedAmount();
                }
            }
        }
    }

    public void LoadOpening() {
        stk = new Stock_Loader().getStockById(stockId);
        opStock = stk.getOpeningStock();
        opValue = stk.getOpeningValue();
        clStock = stk.getClosingStock();
        clValue = stk.getClosingValue();
        itemvalue = stk.getProductValue();
    }

    /**
     * Needs LoadOpening first, since stk is only set there. With opening 10, in 5, out 3, lost 1
     * and item value 2.5, closing stock is 11, opening value 25 and closing value 27.5. The stored
     * closing figures are replaced, while the in, out and lost values keep the summed shipped
     * amounts.
     */
    public void calculate() {
        // CLOSING STOCK
        clStock = opStock + inStock - outStock - lostStock;

        // RE-CALCULATE OPENING VALUE
        opValue = opStock * itemvalue;

        // CLOSING VALUE
        clValue = clStock * itemvalue;

        // CALCULATED VALUES - ALL IN SUBUNIT
        stk.setOpeningStock(opStock);
        stk.setOpeningValue(opValue);

        stk.setInwardStock(inStock);
        stk.setInwardValue(inValue);

        stk.setLostStock(lostStock);
        stk.setLostValue(lostValue);

        stk.setOutwardStock(outStock);
        stk.setOutwardValue(outValue);

        stk.setClosingStock(clStock);
        stk.setClosingValue(clValue);
    }

    public void reconcile() {
        LoadIO();
        LoadOpening();
        calculate();

        Stock_Save stockSave = new Stock_Save();
        stockSave.updateStock(stk);
    }

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
