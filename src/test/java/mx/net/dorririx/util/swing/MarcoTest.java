/*
 * Exercises the main window through the Ejemplo frame. MenuUtil builds menu bars from module
 * records or from nested option lists. A toolbar of toggle buttons and a ">>" overflow list switch
 * between the added panels, which can be closed from pop-up menus or in bulk. A panel can also
 * detach into its own SubFrame and dock back. A fresh frame is created and shown on the event
 * thread before each test, and every window is closed after it. Conditions that settle only after
 * later layout passes are polled with esperar.
 */
package mx.net.dorririx.util.swing;

import static mx.net.dorririx.util.Gui.abrir;
import static mx.net.dorririx.util.Gui.enEDT;
import static mx.net.dorririx.util.Gui.esperar;
import static mx.net.dorririx.util.Gui.todos;
import static mx.net.dorririx.util.Gui.ventana;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;

import ejemplo.Ejemplo;
import ejemplo.Ejemplo.Modulo;
import ejemplo.Ejemplo.PanelCaptura;
import ejemplo.Ejemplo.Tarjeta;
import mx.net.dorririx.util.Gui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MarcoTest {
    /**
     * The frame under test. A new one replaces it before each test, so no panel or button carries
     * over between tests.
     */
    private Ejemplo marco;

    @Before
    public void abrirMarco() throws Exception {
        marco = Gui.enEDT(() -> {
            Ejemplo e = new Ejemplo();
            e.setVisible(true);
            return e;
        });
    }

    @After
    public void cerrar() throws Exception {
        Gui.cerrarTodo();
    }

    /**
     * Builds the panel and adds it on the event thread. Its name is also the key used by
     * getButtons and getPanels.
     */
    Tarjeta agregar(String nombre, int noModulo) throws Exception {
        Tarjeta tarjeta = enEDT(() -> new Tarjeta(nombre, noModulo));
        enEDT(() -> marco.addGUIPanel(tarjeta, nombre, Ejemplo.USUARIO));
        return tarjeta;
    }

    /**
     * Searches every window, not only the frame, because Swing may show a pop-up in a window of
     * its own. The first showing JPopupMenu is returned; if none is showing, an AssertionError is
     * thrown.
     */
    static JPopupMenu menuEmergente() throws Exception {
        for (Window w : Window.getWindows()) {
            for (JPopupMenu m : todos(w, JPopupMenu.class)) {
                if (m.isShowing()) {
                    return m;
                }
            }
        }
        throw new AssertionError("No hay menu emergente");
    }

    /** A right click as this platform (X11) sends it: the press is the pop-up trigger, the release is not. */
    static void clicDerecho(Component c) throws Exception {
        // Sends the press and then the release at (5, 5) with the third button. The press carries
        // BUTTON3_DOWN_MASK, and the release carries no modifiers. Both go through the event
        // thread, so listeners see them in order.
        enEDT(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                                                    InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3)));
        enEDT(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
                                                    0, 5, 5, 1, false, MouseEvent.BUTTON3)));
    }

    /**
     * Matches the item text exactly and clicks the first match on the event thread. If no item
     * matches, the test fails with the option text as the message.
     */
    static void elegir(JPopupMenu menu, String opcion) throws Exception {
        for (Component c : menu.getComponents()) {
            if (((JMenuItem) c).getText().equals(opcion)) {
                enEDT(() -> ((JMenuItem) c).doClick());
                return;
            }
        }
        throw new AssertionError(opcion);
    }

    @Test
    public void menuConAcercaDeYSalir() throws Exception {
        // Module records give an id, title, type, name and controller. TAB records become top
        // menus, HEADER records become entries under the preceding TAB, and SIDENAV records become
        // items under the preceding HEADER.
        Vector modulos = new Vector(Arrays.asList(
            new Modulo(0, "Sistema", OpcionesMenu.TAB, "", ""),
            new Modulo(1, "Catalogos", OpcionesMenu.TAB, "catalogos", "EjemploCtrl"),
            new Modulo(2, "Clientes", OpcionesMenu.HEADER, "clientes", "EjemploCtrl"),
            new Modulo(3, "Alta", OpcionesMenu.SIDENAV, "alta", "EjemploCtrl"),
            new Modulo(4, "Baja", OpcionesMenu.SIDENAV, "baja", "EjemploCtrl"),
            new Modulo(5, "Captura", OpcionesMenu.HEADER, "captura", "EjemploCtrl"),
            new Modulo(6, "Reportes", OpcionesMenu.TAB, "reportes", "EjemploCtrl")));
        JMenuBar barra = enEDT(() -> MenuUtil.construyeMenu(new MenuSwing(modulos), marco, "Sistema de prueba", "2.1"));
        enEDT(() -> marco.setJMenuBar(barra));
        List<String> menus = new ArrayList<String>();
        for (int i = 0; i < barra.getMenuCount(); i++) {
            menus.add(barra.getMenu(i).getText());
        }
        // Archivo and Ayuda surround the module menus. The "Sistema" record, whose name and
        // controller are empty, does not get a menu of its own.
        assertEquals(Arrays.asList("Archivo", "Catalogos", "Reportes", "Ayuda"), menus);
        // Clientes has SIDENAV children, so it becomes a submenu. Captura is a HEADER with none,
        // so it stays a plain item, and clicking it opens a panel keyed "Captura".
        JMenu clientes = (JMenu) barra.getMenu(1).getItem(0);
        assertEquals("Clientes", clientes.getText());
        // The action command joins the record's name, id and controller with dashes: baja, 4 and
        // EjemploCtrl give "baja-4-EjemploCtrl".
        assertEquals("baja-4-EjemploCtrl", clientes.getItem(1).getActionCommand());
        JMenuItem captura = barra.getMenu(1).getItem(1);
        assertFalse(captura instanceof JMenu);
        enEDT(() -> captura.doClick());
        assertTrue(marco.getPanels().containsKey("Captura"));

        // "Acerca de" is modal, so the click runs through abrir and the dialog is then found by
        // its title. Its first label holds the system name, and its second ends with the version
        // passed to construyeMenu.
        abrir(() -> {
            barra.getMenu(3).getItem(0).doClick();
            return null;
        });
        Window acercaDe = ventana("Acerca de");
        List<JLabel> textos = todos(acercaDe, JLabel.class);
        assertEquals("Sistema de prueba", textos.get(0).getText());
        assertTrue(textos.get(1).getText().endsWith("2.1"));
        Gui.presionar(acercaDe, "Aceptar");
        assertFalse(acercaDe.isShowing());

        // The first Archivo item disposes the frame, so the frame is no longer displayable.
        enEDT(() -> barra.getMenu(0).getItem(0).doClick());
        assertFalse(marco.isDisplayable());
    }

    @Test
    public void menuDesdeListasDeOpciones() throws Exception {
        // Each inner list must start with a TAB heading followed by SIDENAV options. The option's
        // command "captura-2-EjemploCtrl" opens the Captura panel when it is clicked.
        ArrayList opciones = new ArrayList(Arrays.asList(
            new ArrayList(Arrays.asList(new OpcionesMenu("Archivo", "", OpcionesMenu.TAB),
                                        new OpcionesMenu("Captura", "captura-2-EjemploCtrl", OpcionesMenu.SIDENAV)))));
        JMenuBar barra = MenuUtil.getJMenuBar(opciones, marco);
        assertEquals("Archivo", barra.getMenu(0).getText());
        enEDT(() -> barra.getMenu(0).getItem(0).doClick());
        assertTrue(marco.getPanels().containsKey("Captura"));

        // Each case breaks the expected order inside an inner list. The first starts with an
        // option where a heading belongs; the second follows the heading with another heading. The
        // thrown message names the kind of element that was expected.
        for (Object[] caso : new Object[][] {
                {new OpcionesMenu("Captura", "c", OpcionesMenu.SIDENAV), "Se esperaba un elemento de tipo ENCABEZADO"},
                {new OpcionesMenu("Archivo", "", OpcionesMenu.TAB), "Se esperaba un elemento de tipo OPCION"}}) {
            ArrayList mal = new ArrayList(Arrays.asList(new ArrayList(Arrays.asList(caso[0], new OpcionesMenu("Dos", "", OpcionesMenu.TAB)))));
            try {
                MenuUtil.getJMenuBar(mal, marco);
                throw new AssertionError();
            } catch (Exception e) {
                assertEquals(caso[1], e.getMessage());
            }
        }
        // An outer element that is not a list is rejected with a message of its own.
        try {
            MenuUtil.getJMenuBar(new ArrayList(Arrays.asList("no es lista")), marco);
            throw new AssertionError();
        } catch (Exception e) {
            assertEquals("Se esperaba un ArrayList de OpcionesMenu", e.getMessage());
        }
    }

    @Test
    public void panelesBotonesYCierre() throws Exception {
        Tarjeta uno = agregar("Uno", 1);
        Tarjeta dos = agregar("Dos", 2);
        // The title shows the module number and name of the most recently added panel. After
        // switching to Uno, the expected title ends with a trailing space.
        assertEquals("[2]   DEMO   Dos", marco.getTitle());
        // Buttons are laid out after the panel is added, so their count is polled rather than read
        // once.
        assertTrue(esperar(() -> marco.getButtons().size() == 2));
        JToggleButton botonUno = (JToggleButton) marco.getButtons().get("Uno");
        JToggleButton botonDos = (JToggleButton) marco.getButtons().get("Dos");
        // The buttons sit on one row, left to right in the order the panels were added.
        assertEquals(botonUno.getY(), botonDos.getY());
        assertTrue(botonUno.getX() + botonUno.getWidth() <= botonDos.getX());

        enEDT(() -> botonUno.doClick());
        assertTrue(uno.isVisible() && !dos.isVisible());
        assertEquals("[1]   DEMO   Uno ", marco.getTitle());

        // Right-clicking the ">>" label opens a pop-up that lists panels by name. Choosing Dos
        // shows that panel and hides Uno.
        JLabel mas = todos(marco.getContentPane(), JLabel.class).stream()
            .filter(l -> ">>".equals(l.getText())).findFirst().get();
        clicDerecho(mas);
        elegir(menuEmergente(), "Dos");
        assertTrue(dos.isVisible() && !uno.isVisible());

        // F9 pressed in a field of the visible panel is expected to move keyboard focus to Uno's
        // toolbar button.
        Gui.tecla(dos.panel.fecha, KeyEvent.VK_F9);
        assertTrue(esperar(() -> Gui.foco() == botonUno));

        // Closing Dos from its button's pop-up removes both its button and its panel and shows Uno
        // again.
        clicDerecho(botonDos);
        elegir(menuEmergente(), "Cerrar");
        assertTrue(esperar(() -> marco.getButtons().size() == 1 && uno.isVisible()));
        assertEquals(Collections.singleton("Uno"), marco.getPanels().keySet());

        agregar("Tres", 3);
        assertTrue(esperar(() -> marco.getButtons().size() == 2));
        // cerrarTodoExcepto keeps only the panels whose names are keys of the map; the values are
        // null in these calls.
        enEDT(() -> marco.cerrarTodoExcepto(Collections.singletonMap("Tres", null)));
        assertTrue(esperar(() -> marco.getButtons().keySet().equals(Collections.singleton("Tres"))));
        assertEquals(Collections.singleton("Tres"), marco.getPanels().keySet());
    }

    /** A panel that does not fit the toolbar lives only in the >> list; closing must reach it too. */
    @Test
    public void panelesQueNoCabenEnLaBarra() throws Exception {
        // Names this long make buttons too wide for the bar. With two long names and "C", only the
        // first long name and C get buttons, and the second long name is reachable only through
        // the >> list.
        String uno = "Clientes y proveedores de todas las sucursales y almacenes del pais";
        String dos = "Cuentas por cobrar de todas las sucursales del pais";
        String cuatro = "Inventario de todas las sucursales y almacenes del pais";
        String cinco = "Cuentas por pagar de todas las sucursales del pais";
        agregar(uno, 1);
        agregar(dos, 2);
        agregar("C", 3);
        assertTrue(esperar(() -> marco.getButtons().keySet().equals(new java.util.HashSet<>(Arrays.asList(uno, "C")))));

        // Closing the first long-named panel frees room in the bar, so dos moves onto the toolbar.
        clicDerecho((JToggleButton) marco.getButtons().get(uno));
        elegir(menuEmergente(), "Cerrar");
        assertTrue(esperar(() -> marco.getButtons().keySet().equals(new java.util.HashSet<>(Arrays.asList(dos, "C")))));

        // After this the bar holds dos, C and E, while cuatro and cinco stay only in the list.
        // cerrarTodoExcepto must then close dos, C and the list-only cinco. It leaves cuatro and
        // E, and cuatro gains a button once room frees up.
        agregar(cuatro, 4);
        agregar("E", 5);
        agregar(cinco, 6);
        assertTrue(esperar(() -> marco.getButtons().keySet().equals(new java.util.HashSet<>(Arrays.asList(dos, "C", "E")))));
        java.util.Map<String, Object> quedan = new java.util.HashMap<>();
        quedan.put(cuatro, null);
        quedan.put("E", null);
        enEDT(() -> marco.cerrarTodoExcepto(quedan));
        assertTrue(esperar(() -> marco.getButtons().keySet().equals(quedan.keySet())));
        assertEquals(quedan.keySet(), marco.getPanels().keySet());
    }

    @Test
    public void elPanelSeDesprendeYRegresa() throws Exception {
        Tarjeta otra = agregar("Otra", 1);
        Tarjeta tarjeta = agregar("Captura", 2);
        PanelCaptura panel = tarjeta.panel;
        // The first button inside the captured panel toggles whether the panel is detached.
        JButton expulsar = todos(panel, JButton.class).get(0);
        enEDT(() -> expulsar.doClick());
        // Once detached, the panel lives in a SubFrame with the panel's title, sized to its
        // preferred size, and isDocked reports false. Meanwhile the main frame can still switch to
        // Otra.
        Window propio = ventana("Captura");
        assertTrue(propio instanceof SubFrame);
        assertEquals(propio, javax.swing.SwingUtilities.getWindowAncestor(panel));
        assertTrue(panel.isVisible());
        assertEquals(panel.getPreferredSize(), panel.getSize());
        assertFalse(tarjeta.isDocked());
        enEDT(() -> ((JToggleButton) marco.getButtons().get("Otra")).doClick());
        assertTrue(otra.isShowing());

        // A second click hides the SubFrame and returns the panel to the main frame. There its
        // toolbar button selects it over Otra again.
        enEDT(() -> expulsar.doClick());
        assertFalse(propio.isVisible());
        assertEquals(marco, javax.swing.SwingUtilities.getWindowAncestor(panel));
        assertTrue(tarjeta.isDocked());
        enEDT(() -> ((JToggleButton) marco.getButtons().get("Captura")).doClick());
        assertTrue(panel.isShowing() && !otra.isShowing());
    }
}
