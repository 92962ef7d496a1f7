/*
 * Sums VIEW_INV_VOUCHER amounts for each item group, for one voucher group and an inclusive
 * LONGDATE range. Each call opens a connection through Kanexon, binds the parameters, maps each
 * row into an InvVoucher, then closes the result set, statement and connection. On a query error
 * the message is printed and the rows read so far are returned.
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

public class InvGroup_IO {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * Returns one row per item group for voucher group vchGroup, with LONGDATE in the inclusive
     * range dateFrom to dateTo.
     */
    public ArrayList<InvVoucher> IO_GroupSummary(long dateFrom, long dateTo, String vchGroup) {

        ArrayList<InvVoucher> list = new ArrayList<>();

        // Grouping only by group merges its categories: categories 5 and 6 in group 2 with billed
        // amounts 100 and 40 give one row with BILLED_AMOUNT 140.
        String Query = "SELECT GROUP_ID, GROUP_NAME,  SUM(BILLED_AMOUNT) AS BILLED_AMOUNT,  SUM(DISC_AMOUNT) AS DISC_AMOUNT,  SUM(TAX_AMOUNT) AS TAX_AMOUNT,  SUM(AMOUNT_AFTER_DISCOUNT) AS AMOUNT_AFTER_DISCOUNT,  SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT  FROM VIEW_INV_VOUCHER  WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?)  GROUP BY GROUP_ID, GROUP_NAME ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Query);
            stmt.setString(1, vchGroup);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);

            rs = stmt.executeQuery();

            while (rs.next()) {

                InvVoucher vch = new InvVoucher();

                // Category id and name are not selected, so they keep InvVoucher's defaults.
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
                // Null checks cover a failure that happens before a handle is first assigned;
                // errors while closing are dropped.
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
            } catch (SQLException ex) {
            }
        }

        return list;
    }
}
