/*
 * Tests Menu, which parses an XML menu from a Reader into Nodo objects: submenus hold tabs, tabs
 * hold headers and headers hold side navigation entries, each with a name, controller and
 * transition. The shared document has two submenus. The tests cover each submenu's reported
 * transition, the indices and sibling arrays that crearMenuPara picks for a controller and
 * transition, visibility set by name, the raw texts from dameStrings, and a constructor failure on
 * malformed XML.
 */
package mx.net.dorririx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import org.junit.Test;

public class MenuTest {
    /**
     * Accented letters are written as an underscore before the plain letter; the tests read
     * "Cat_alogos" and "Alta r_apida" back with the accent restored.
     */
    static final String XML =
        "<menu>"
        + "<submenu><nombre>Cat_alogos</nombre><controlador>CatCtrl</controlador>"
        + "<tab indice=\"0\"><nombre>Clientes</nombre><controlador>CatCtrl</controlador><transicion>clientes</transicion>"
        + "<header indice=\"0\"><nombre>Altas</nombre><controlador>CatCtrl</controlador><transicion>altas</transicion>"
        + "<sidenav indice=\"0\"><nombre>Alta r_apida</nombre><controlador>CatCtrl</controlador><transicion>altaRapida</transicion></sidenav>"
        + "<sidenav indice=\"1\"><nombre>Alta completa</nombre><controlador>CatCtrl</controlador><transicion>altaCompleta</transicion></sidenav>"
        + "</header>"
        + "<header indice=\"1\"><nombre>Consultas</nombre><controlador>CatCtrl</controlador><transicion>consultas</transicion></header>"
        + "</tab>"
        + "<tab indice=\"1\"><nombre>Proveedores</nombre><controlador>CatCtrl</controlador><transicion>proveedores</transicion></tab>"
        + "</submenu>"
        + "<submenu><nombre>Salir</nombre><controlador>LogonCtrl</controlador>"
        + "<tab indice=\"0\"><nombre>Salir</nombre><controlador>LogonCtrl</controlador><transicion>salir</transicion></tab>"
        + "</submenu>"
        + "</menu>";

    @Test
    public void submenusConSuTransicionMasProfunda() throws Exception {
        Nodo[] submenus = new Menu(new StringReader(XML)).getSubmenus();
        assertEquals(2, submenus.length);
        assertEquals("Catálogos", submenus[0].getNombre());
        assertEquals("CatCtrl", submenus[0].getControlador());
        // A submenu's transition is that of its deepest first entry: tab 0, header 0, side nav 0
        // gives altaRapida, and the second submenu has only a tab, so it gives salir.
        assertEquals("altaRapida", submenus[0].getTransicion());
        assertEquals("salir", submenus[1].getTransicion());
    }

    @Test
    public void menuParaUnaTransicion() throws Exception {
        Menu menu = new Menu(new StringReader(XML));
        // altaCompleta sits at tab 0, header 0, side nav 1, and the sibling arrays returned are
        // the ones along that path.
        menu.crearMenuPara("CatCtrl", "altaCompleta");
        assertEquals(0, menu.getIndiceTab());
        assertEquals(0, menu.getIndiceHeader());
        assertEquals(1, menu.getIndiceSide());
        assertEquals(2, menu.getNodosTabs().length);
        assertEquals("proveedores", menu.getNodosTabs()[1].getTransicion());
        assertEquals("Consultas", menu.getNodosHeaders()[1].getNombre());
        assertEquals("Alta rápida", menu.getNodosSideNavs()[0].getNombre());
        assertEquals("altaCompleta", menu.getNodosSideNavs()[1].getTransicion());

        // Visibility is set by displayed name, and hiding one side nav leaves its sibling visible.
        menu.setVisibleSideNav("Alta completa", false);
        menu.setVisibleHeader("Altas", false);
        menu.setVisibleTab("Proveedores", false);
        assertFalse(menu.getNodosSideNavs()[1].esVisible());
        assertTrue(menu.getNodosSideNavs()[0].esVisible());
        assertFalse(menu.getNodosHeaders()[0].esVisible());
        assertFalse(menu.getNodosTabs()[1].esVisible());

        // For a tab without headers both lower indices are -1, yet the header and side-nav arrays
        // are still not empty (lengths 1 and 3), so only the indices mark the missing levels.
        menu.crearMenuPara("CatCtrl", "proveedores");
        assertEquals(1, menu.getIndiceTab());
        assertEquals(-1, menu.getIndiceHeader());
        assertEquals(-1, menu.getIndiceSide());
        assertEquals(1, menu.getNodosHeaders().length);
        assertEquals(3, menu.getNodosSideNavs().length);
    }

    @Test
    public void textosDelDocumento() throws Exception {
        // dameStrings gives the document's text in order with no accent conversion: the first is
        // the underscore form and the last is the final transition.
        Nodo[] textos = new Menu(new StringReader(XML)).dameStrings();
        assertEquals("Cat_alogos", textos[0].getNombre());
        assertEquals("salir", textos[textos.length - 1].getNombre());
    }

    @Test(expected = Exception.class)
    public void xmlMalFormado() throws Exception {
        // The submenu element is never closed, so parsing fails inside the constructor.
        new Menu(new StringReader("<menu><submenu></menu>"));
    }
}
