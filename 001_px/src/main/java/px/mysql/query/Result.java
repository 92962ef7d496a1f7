/*
 * Turns each row of a result set into a new model of type T. build first collects every public
 * one-argument method that carries @Column into a map keyed by the annotation's name. For each row
 * it then creates a model with the no-argument constructor and calls the setter whose name equals
 * each column label. The models collect in list, which getList and getModel read, so build must
 * run before them; it consumes the result set by reading it to the end.
 */
package px.mysql.query;

import app.db.schema.Column;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps the rows of a result set into models through their @Column setters. Columns without a
 * setter and setters without a column are skipped.
 */
public class Result<T> {

    public Result(Class<T> type, ResultSet rs) {
        this.type = type;
        this.rs = rs;
    }

    public Result<T> build() {
        Map<String, Method> setters = new HashMap<>();
        // getMethods also returns inherited public methods, but no non-public ones. If two methods
        // name the same column, the one met later replaces the earlier.
        for (Method m : type.getMethods()) {
            Column col = m.getAnnotation(Column.class);
            if (col != null && m.getParameterCount() == 1) {
                setters.put(col.name(), m);
            }
        }
        try {
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                T model = newModel();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    // The column label is matched as an exact string, so an alias such as "3 AS
                    // COUNT" reaches the setter annotated COUNT.
                    Method m = setters.get(md.getColumnLabel(i));
                    if (m != null) {
                        // The setter's parameter type decides which ResultSet getter value uses.
                        m.invoke(model, value(m.getParameterTypes()[0], i));
                    }
                }
                list.add(model);
            }
        } catch (SQLException | ReflectiveOperationException ex) {
            System.out.println("Result cannot be mapped to " + type.getSimpleName() + ": " + ex.toString());
        }
        return this;
    }

    private Object value(Class<?> cls, int i) throws SQLException {
        // Only primitive long, int and double are read as numbers. Any other parameter type
        // receives the column as rs.getString returns it.
        if (cls == long.class) return rs.getLong(i);
        if (cls == int.class) return rs.getInt(i);
        if (cls == double.class) return rs.getDouble(i);
        return rs.getString(i);
    }

    private T newModel() {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            // The exception is unchecked, so a type without an accessible no-argument constructor
            // makes build throw instead of printing.
            throw new IllegalStateException(ex);
        }
    }

    public ArrayList<T> getList() {
        return list;
    }

    /**
     * The first row, or a fresh model when there is none.
     */
    public T getModel() {
        // An empty list gives a new model on each call, holding the type's defaults.
        return list.isEmpty() ? newModel() : list.get(0);
    }

    Class<T> type;
    ResultSet rs;
    ArrayList<T> list = new ArrayList<>();
}
