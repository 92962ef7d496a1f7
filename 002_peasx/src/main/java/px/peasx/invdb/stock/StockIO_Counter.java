/*
 * Sums stock movements from the VIEW_STOCK_IO view, giving one row per direction and unit
 * combination. One overload opens its own JDBC connection and fills StockIO objects for an item
 * over a date window. The other passes a stock-id query to DbObject and returns InvVoucher
 * objects, which Stock_AutoReconcile uses to rebuild a stock's totals.
 */
package px.peasx.invdb.stock;

import px.mysql.query.DbObject;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.models.inv.StockIO;
import px.peasx.models.pos.InvVoucher;

public class StockIO_Counter {

    public ArrayList<StockIO> getIOSum(long itemId, long dtFrom, long dtTo) {

        // Both LONGDATE bounds are inclusive, so dtFrom 100 and dtTo 200 count movements stamped
        // at 100 and at 200. Quantities are summed in sub-units and grouped so that IN and OUT
        // rows of the same unit come back separately.
        String query
                = "SELECT ITEM_ID, "
                + "INVENTORY_IO, "
                + "ITEM_UNIT, "
                + "ITEM_SUB_UNIT, "
                + "UNIT_VALUE, "
                + " SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY,"
                + " SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT "
                + "FROM VIEW_STOCK_IO "
                + " WHERE ITEM_ID = ? AND"
                + " ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY "
                + "ITEM_ID, "
                + "INVENTORY_IO, "
                + "ITEM_UNIT, "
                + "ITEM_SUB_UNIT, "
                + "UNIT_VALUE ";

        ArrayList<StockIO> list = new ArrayList<>();
        try {
            // The connection, statement and result set sit in instance fields, so calls on one
            // instance must not overlap.
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, itemId);
            stmt.setLong(2, dtFrom);
            stmt.setLong(3, dtTo);

            rs = stmt.executeQuery();
            while (rs.next()) {
                StockIO io = new StockIO();
                io.setItemId(rs.getLong("ITEM_ID"));
                io.setInventoryIO(rs.getString("INVENTORY_IO"));
                io.setItemUnit(rs.getString("ITEM_UNIT"));
                io.setItemSubUnit(rs.getString("ITEM_SUB_UNIT"));
                io.setUnitValue(rs.getInt("UNIT_VALUE"));
                io.setIO_QntySubUnit(rs.getInt("IO_QNTY"));
                io.setShippedAmount(rs.getDouble("SHIPPED_AMOUNT"));
                list.add(io);
            }

        } catch (SQLException ex) {
            // On an SQL error the message is printed and the list is returned with whatever rows
            // were read before it, possibly none.
            System.out.println("VIEW_STOCK_IO cannot be loaded." + ex.toString());
        } finally {
            try {
                // Resources are closed in reverse order of opening, each only if it was created.
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException e) {
                // closing failures are ignored
            }
        }
        return list;
    }

    // GET IO FOR A STOCK
    public ArrayList<InvVoucher> getIOSum(long stockId) {

        // Grouping also by BATCH_NO, and aliasing the sum back to IO_QNTY_SUB_UNIT, keeps the
        // source column name in the result rows.
        String query
                = "SELECT ITEM_ID, "
                + "BATCH_NO, "
                + "INVENTORY_IO, "
                + "ITEM_UNIT, "
                + "ITEM_SUB_UNIT, "
                + "UNIT_VALUE, "
                + " SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT,"
                + " SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT "
                + "FROM VIEW_STOCK_IO "
                + " WHERE STOCK_ID = ? "
                + " GROUP BY "
                + "ITEM_ID, "
                + "BATCH_NO, "
                + "INVENTORY_IO, "
                + "ITEM_UNIT, "
                + "ITEM_SUB_UNIT, "
                + "UNIT_VALUE ";

        DbObject<InvVoucher> db = new DbObject(InvVoucher.class);
        db.setQuery(query);
        db.bindParam(stockId);

        return db.getAll();
    }

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
