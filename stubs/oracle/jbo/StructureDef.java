/*
 * Stand-in for Oracle ADF Business Components, which no registry serves: the attribute
 * definitions of a row, by position.
 */
package oracle.jbo;

public class StructureDef {
    private String[] names;

    StructureDef(String[] names) {
        this.names = names;
    }

    public AttributeDef getAttributeDef(int index) {
        return new AttributeDef(names[index]);
    }
}
