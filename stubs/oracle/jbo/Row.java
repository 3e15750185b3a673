/*
 * Stand-in for Oracle ADF Business Components, which no registry serves: one row of a view object,
 * its attributes named from the table's columns the way ADF names them (TRAU_IDENTIFICADOR ->
 * TrauIdentificador).
 */
package oracle.jbo;

public class Row {
    final String[] columns;
    private String[] names;
    final Object[] values;
    /** Which attributes were set, for the insert on commit. */
    final boolean[] set;

    Row(String[] columns, Object[] values) {
        this.columns = columns;
        this.values = values;
        this.set = new boolean[columns.length];
        this.names = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            names[i] = attributeName(columns[i]);
        }
    }

    static String attributeName(String column) {
        StringBuilder name = new StringBuilder();
        for (String part : column.split("_")) {
            if (part.length() > 0) {
                name.append(part.substring(0, 1).toUpperCase()).append(part.substring(1).toLowerCase());
            }
        }
        return name.toString();
    }

    public int getAttributeCount() {
        return names.length;
    }

    public Object[] getAttributeValues() {
        return values.clone();
    }

    public StructureDef getStructureDef() {
        return new StructureDef(names);
    }

    public void setAttribute(String name, Object value) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                values[i] = value;
                set[i] = true;
                return;
            }
        }
        throw new IllegalArgumentException("Atributo desconocido: " + name);
    }
}
