/*
 * Sums VIEW_INV_VOUCHER amounts for each item category within its item group, for one voucher
 * group and an inclusive LONGDATE range. Each call opens a connection through Kanexon, binds the
 * three parameters, maps each row into an InvVoucher, then closes the result set, statement and
 * connection in that order. On a query error the message is printed and the rows read so far are
 * returned, so the list may be empty but is not null.
 */
package px.peasx.posdb.vchitem;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;

public class InvCategory_IO {

    /**
     * Handles for the call in progress are kept in instance fields so the finally block can close
     * whichever ones were opened.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Returns one row per category within its group for the voucher group vchGroup, with LONGDATE
     * between dateFrom and dateTo inclusive at both ends.
     */
    public ArrayList<InvVoucher> IO_CategorySummary(long dateFrom, long dateTo, String vchGroup) {

        ArrayList<InvVoucher> list = new ArrayList<>();

        // Because grouping uses both group and category columns, categories 5 and 6 in group 2
        // come back as two rows, each with its own sums.
        String Query = "SELECT CATEGORY_ID, CATEGORY_NAME, GROUP_ID, GROUP_NAME,  SUM(BILLED_AMOUNT) AS BILLED_AMOUNT,  SUM(DISC_AMOUNT) AS DISC_AMOUNT,  SUM(TAX_AMOUNT) AS TAX_AMOUNT,  SUM(AMOUNT_AFTER_DISCOUNT) AS AMOUNT_AFTER_DISCOUNT,  SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT  FROM VIEW_INV_VOUCHER  WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?)  GROUP BY GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Query);
            // Parameters follow the placeholder order: the voucher group, then the lower and upper
            // LONGDATE bounds; equal bounds select a single LONGDATE value.
            stmt.setString(1, vchGroup);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);

            rs = stmt.executeQuery();

            while (rs.next()) {

                InvVoucher vch = new InvVoucher();

                vch.setItemCategoryId(rs.getLong("CATEGORY_ID"));
                vch.setItemCategoryName(rs.getString("CATEGORY_NAME"));                
                vch.setItemGroupId(rs.getLong("GROUP_ID"));
                vch.setItemGroupName(rs.getString("GROUP_NAME"));
                vch.setBilledAmount(rs.getDouble("BILLED_AMOUNT"));
                vch.setDiscAmount(rs.getDouble("DISC_AMOUNT"));
                vch.setTaxAmount(rs.getDouble("TAX_AMOUNT"));
                vch.setAmountAfterDiscount(rs.getDouble("AMOUNT_AFTER_DISCOUNT"));
                vch.setTotalAmount(rs.getDouble("TOTAL_AMOUNT"));

                list.add(vch);
            }
        } catch (SQLException ex) {
            System.out.println("VIEW_INV_VOUCHER cannot be loaded." + ex.toString());
        } finally {
            try {
                // Errors while closing are ignored, so the list is still returned.
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }

        return list;
    }
}
