/*
 * Stand-in for Oracle ADF Business Components, which no registry serves: the definition of one
 * attribute of a row, by its name.
 */
package oracle.jbo;

public class AttributeDef {
    private String name;

    AttributeDef(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
