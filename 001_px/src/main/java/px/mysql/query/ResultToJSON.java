/*
 * Reads a JDBC ResultSet into org.json objects holding a SUCCESS flag of 1 or 0 and a CONTENTS
 * value. getRow takes only the next row as one object, while getAll drains every remaining row
 * into an array. In both, each row maps column names to string values. An SQLException sets
 * SUCCESS to 0 and puts the exception text in CONTENTS. Both advance the same cursor, so calling
 * getRow before getAll leaves the first row out of getAll.
 */
package px.mysql.query;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultToJSON {

    public ResultToJSON(ResultSet rs) {
        this.rs = rs;
    }

    public JSONObject getRow() {
        json = new JSONObject();
        try {
            rsmd = rs.getMetaData();
            int columnCount = rsmd.getColumnCount();
            if (rs.next()) {
                json.put(SUCCESS, 1);
                JSONObject contents = new JSONObject();
                for (int i = 1; i <= columnCount; i++) {
                    // A NULL column is skipped rather than stored, so a row of all NULLs becomes
                    // an empty object.
                    if (rs.getObject(i) != null) {
                        contents.put(rsmd.getColumnName(i), rs.getString(i));
                    }
                }
                json.put(CONTENTS, contents);
            } else {
                json.put(SUCCESS, 0);
            }
        } catch (SQLException ex) {
            json.put(SUCCESS, 0);
            json.put(CONTENTS, ex.toString());
        }
        return json;
    }

    public JSONObject getAll() {
        json = new JSONObject();
        arr = new JSONArray();
        try {
            rsmd = rs.getMetaData();
            int columnCount = rsmd.getColumnCount();
            while (rs.next()) {
                JSONObject contents = new JSONObject();
                for (int i = 1; i <= columnCount; i++) {
                    if (rs.getObject(i) != null) {
                        contents.put(rsmd.getColumnName(i), rs.getString(i));
                    }
                }
                arr.put(contents);
            }
            // An empty result still carries an empty CONTENTS array, whereas getRow omits CONTENTS
            // when there is no row.
            if (arr.length() > 0) {
                json.put(SUCCESS, 1);
                json.put(CONTENTS, arr);
            } else {
                json.put(SUCCESS, 0);
                json.put(CONTENTS, arr);
            }
        } catch (SQLException ex) {
            json.put(SUCCESS, 0);
            json.put(CONTENTS, ex.toString());
        }
        return json;
    }

    JSONObject json = new JSONObject();
    JSONArray arr = new JSONArray();
    ResultSet rs;
    ResultSetMetaData rsmd;
    private final static String SUCCESS = "SUCCESS";
    private final static String CONTENTS = "CONTENTS";
}
