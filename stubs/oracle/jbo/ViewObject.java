/*
 * Stand-in for Oracle ADF Business Components, which no registry serves: a named view over one
 * table, handing on to JDBC. executeQuery runs SELECT * FROM the table with the where clause it was
 * given; createRow makes an empty row that is inserted, with its values as parameters, when the
 * module's transaction commits.
 */
package oracle.jbo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewObject {
    private Connection connection;
    private String name;
    private String table;
    private String whereClause;
    private List<Row> rows = new ArrayList<Row>();
    private List<Row> newRows = new ArrayList<Row>();

    public ViewObject(Connection connection, String name, String table) {
        this.connection = connection;
        this.name = name;
        this.table = table;
    }

    public String getName() {
        return name;
    }

    public void setWhereClause(String whereClause) {
        this.whereClause = whereClause;
    }

    /**
     * Unlike ADF, where a view object runs the query from its own definition, this stub always
     * selects every column of its table. It adds WHERE and the clause only when one is set.
     */
    public void executeQuery() throws SQLException {
        String sql = "SELECT * FROM " + table;
        if (whereClause != null && whereClause.trim().length() > 0) {
            sql += " WHERE " + whereClause;
        }
        rows.clear();
        try (Statement st = connection.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            String[] columns = columns(rs.getMetaData());
            while (rs.next()) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = rs.getObject(i + 1);
                }
                rows.add(new Row(columns, values));
            }
        }
    }

    public Row first() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    public Row createRow() throws SQLException {
        try (Statement st = connection.createStatement();
             ResultSet rs = st.executeQuery("SELECT * FROM " + table + " WHERE 1 = 0")) {
            String[] columns = columns(rs.getMetaData());
            Row row = new Row(columns, new Object[columns.length]);
            newRows.add(row);
            return row;
        }
    }

    private static String[] columns(ResultSetMetaData md) throws SQLException {
        String[] columns = new String[md.getColumnCount()];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = md.getColumnLabel(i + 1);
        }
        return columns;
    }

    /** Inserts the rows created since the last call. */
    public void postChanges() throws SQLException {
        // Only rows made by createRow are inserted. Changes to rows read by executeQuery are never
        // written, whereas ADF posts updates as well.
        for (Row row : newRows) {
            List<String> columns = new ArrayList<String>();
            List<Object> values = new ArrayList<Object>();
            for (int i = 0; i < row.columns.length; i++) {
                if (row.set[i]) {
                    columns.add(row.columns[i]);
                    values.add(row.values[i]);
                }
            }
            String marks = String.join(", ", Collections.nCopies(columns.size(), "?"));
            String sql = "INSERT INTO " + table + " (" + String.join(", ", columns) + ") VALUES (" + marks + ")";
            try (PreparedStatement ps = connection.prepareStatement(sql)) {
                for (int i = 0; i < values.size(); i++) {
                    ps.setObject(i + 1, values.get(i));
                }
                ps.executeUpdate();
            }
        }
        newRows.clear();
    }
}
