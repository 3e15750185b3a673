/*
 * Stand-in for Oracle ADF Business Components, which no registry serves: the type a caller hands
 * to ListaValoresDB, which calls the module's own search method by reflection.
 */
package oracle.jbo;

public interface ApplicationModule {
}
