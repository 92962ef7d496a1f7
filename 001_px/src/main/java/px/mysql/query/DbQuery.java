/*
 * Turns a column map, and optionally a condition map, into the SQL text of a parameterized INSERT
 * or UPDATE for one table, with one ? per value. The map values are kept as lists so a caller
 * binds getColumnValues first and then getParamValues, filling placeholders in the order they
 * appear. Each build call rebuilds the stored query.
 */
package px.mysql.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DbQuery {

    public DbQuery(String tableName) {
        this.tableName = tableName;
    }

    public DbQuery build(Map data) {
        this.mapColumns = data;
        // Columns and values come from the same map, so the i-th value pairs with the i-th column
        // and the i-th placeholder.
        this.columns = new ArrayList(mapColumns.keySet());
        this.colValue = new ArrayList(mapColumns.values());
        buildIQuery();
        return this;
    }

    public DbQuery build(Map data, Map condition) {
        this.mapColumns = data;
        this.mapCondition = condition;
        this.columns = new ArrayList(mapColumns.keySet());
        this.colValue = new ArrayList(mapColumns.values());
        this.condition = new ArrayList(mapCondition.keySet());
        this.paramValue = new ArrayList(mapCondition.values());
        buildUQuery();
        return this;
    }

    /**
     * For table T with columns A and B this yields "INSERT INTO T ( A , B ) VALUES (  ? ,  ?  ) ",
     * with no separator after the last item.
     */
    private void buildIQuery() {
        StringBuilder builder = new StringBuilder();
        builder.append("INSERT INTO ").append(this.tableName).append(" ( ");
        for (int i = 0; i < columns.size(); i++) {
            builder.append(i < columns.size() - 1 ? columns.get(i) + " , " : columns.get(i));
        }
        builder.append(" ) VALUES ( ");
        for (int i = 0; i < columns.size(); i++) {
            builder.append(i < columns.size() - 1 ? " ? , " : " ? ");
        }
        builder.append(" ) ");
        this.query = builder.toString();
        System.out.println(this.query);
    }

    /**
     * For columns A, B and condition key ID this gives "UPDATE T SET A = ? , B = ?  WHERE ID = ?
     * ", with conditions joined by AND. The SET placeholders precede the WHERE ones, matching the
     * bind order colValue then paramValue.
     */
    private void buildUQuery() {
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE ").append(this.tableName).append(" SET ");
        for (int i = 0; i < columns.size(); i++) {
            builder.append(i < columns.size() - 1 ? columns.get(i) + " = ? , " : columns.get(i) + " = ? ");
        }
        builder.append(" WHERE ");
        for (int i = 0; i < condition.size(); i++) {
            builder.append(i == condition.size() - 1 ? condition.get(i) + " = ? " : condition.get(i) + " = ? AND ");
        }
        this.query = builder.toString();
        System.out.println(this.query);
    }

    public String getQuery() {
        return query;
    }

    public List<Object> getColumnValues() {
        return colValue;
    }

    public List<Object> getParamValues() {
        return paramValue;
    }

    private String tableName = "";
    private String query = "";
    /**
     * paramValue stays null until the two-map build runs.
     */
    private List<Object> colValue, paramValue;
    private List<String> columns, condition;
    private Map mapColumns, mapCondition;

}
