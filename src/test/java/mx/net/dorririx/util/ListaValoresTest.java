/*
 * Tests ListaValores, the dialog that lists objects already in memory, over a fixed vector of
 * three beans. Each case opens the dialog on a background task, drives its JList through
 * selection, keys and buttons, and compares the value returned with the expected bean. The key,
 * column and filter forms receive bean properties by name, and the plain form shows each bean's
 * toString. An empty or one-element vector returns at once without waiting for a user. The
 * multiple-selection form returns a Vector, and windows left open are closed after each test.
 */
package mx.net.dorririx.util;

import static mx.net.dorririx.util.Gui.abrir;
import static mx.net.dorririx.util.Gui.buscar;
import static mx.net.dorririx.util.Gui.enEDT;
import static mx.net.dorririx.util.Gui.resultado;
import static mx.net.dorririx.util.Gui.tecla;
import static mx.net.dorririx.util.Gui.ventana;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.FutureTask;

import javax.swing.JList;
import javax.swing.JRadioButton;

import org.junit.After;
import org.junit.Test;

public class ListaValoresTest {

    /**
     * The dialog's forms are given the bean's getter properties by name ("clave", "descripcion",
     * "tipo"), and toString returns the description, which is what the plain list shows.
     */
    public static class Banco {
        /**
         * Set once by the constructor. tipo only matters to the filter test, where A is the only x
         * and B and C are y.
         */
        String clave, descripcion, tipo;

        Banco(String clave, String descripcion, String tipo) {
            this.clave = clave;
            this.descripcion = descripcion;
            this.tipo = tipo;
        }

        public String getClave() {
            return clave;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public String getTipo() {
            return tipo;
        }

        public String toString() {
            return descripcion;
        }
    }

    /**
     * In an unfiltered list, row i is element i of BANCOS: row 0 is A, row 1 is B and row 2 is C.
     */
    static final Banco A = new Banco("BAN", "Azteca", "x");
    static final Banco B = new Banco("B", "Bital", "y");
    static final Banco C = new Banco("CI", "Citi", "y");
    static final Vector<Banco> BANCOS = new Vector<Banco>(Arrays.asList(A, B, C));

    @After
    public void cerrar() throws Exception {
        // Closes dialogs left open by a failed step, so the next test's lookup by title can't find
        // a stale one.
        Gui.cerrarTodo();
    }

    /** Picks row {@code renglon} of the dialog's list and presses Enter. */
    static JList elegir(Window dialogo, int renglon) throws Exception {
        JList lista = buscar(dialogo, JList.class);
        enEDT(() -> lista.setSelectedIndex(renglon));
        tecla(lista, KeyEvent.VK_ENTER);
        // Returned so callers can still read the list model after Enter has closed the dialog.
        return lista;
    }

    @Test
    public void seleccionaElRenglonElegido() throws Exception {
        FutureTask<Object> r = abrir(() -> ListaValores.seleccionarValor(null, "Bancos", true, BANCOS));
        elegir(ventana("Bancos"), 1);
        assertEquals(B, resultado(r));

        // An empty vector gives null and a one-element vector gives that element, both straight
        // away and on the test thread, with no user step.
        assertNull(ListaValores.seleccionarValor(null, "Bancos", true, new Vector()));
        assertEquals(A, ListaValores.seleccionarValor(null, "Bancos", true, new Vector<Banco>(Arrays.asList(A))));

        r = abrir(() -> ListaValores.seleccionarValor(null, "Bancos", true, BANCOS));
        // Escape on the list closes the dialog without a choice, so the result is null.
        tecla(buscar(ventana("Bancos"), JList.class), KeyEvent.VK_ESCAPE);
        assertNull(resultado(r));
    }

    @Test
    public void formasPorClaveYColumnas() throws Exception {
        FutureTask<Object> r = abrir(() -> ListaValores.seleccionarValor(null, "Clave", true, BANCOS, "clave"));
        JList lista = elegir(ventana("Clave"), 2);
        // In the key form each row is the key, one space, then the description, so row 0 starts
        // with A's key.
        assertEquals("BAN Azteca", lista.getModel().getElementAt(0));
        assertEquals(C, resultado(r));

        // Preselects the row whose clave equals "CI", index 2, so Enter alone returns C.
        r = abrir(() -> ListaValores.seleccionarValorConSeleccion(null, "Preseleccion", true, BANCOS, "clave", "CI"));
        lista = buscar(ventana("Preseleccion"), JList.class);
        assertEquals(2, lista.getSelectedIndex());
        tecla(lista, KeyEvent.VK_ENTER);
        assertEquals(C, resultado(r));

        r = abrir(() -> ListaValores.seleccionarValor(null, "Columnas", true, BANCOS, "clave", "descripcion"));
        lista = elegir(ventana("Columnas"), 0);
        // In the two-column form, row 2 puts two spaces after the two-letter key CI, while the
        // key-only form put one space after BAN in row 0.
        assertEquals("CI  Citi", lista.getModel().getElementAt(2));
        assertEquals(A, resultado(r));
    }

    @Test
    public void conFiltroDevuelveElObjetoMostrado() throws Exception {
        FutureTask<Object> r = abrir(() -> ListaValores.seleccionarValor(null, "Filtro", true, BANCOS, "tipo",
                                                                         "Tipo x", "x", "Tipo y", "y", false));
        // Row 0 is B, so the list opens filtered on the second value, y, showing only B and C.
        elegir(ventana("Filtro"), 0);
        assertEquals(B, resultado(r));

        r = abrir(() -> ListaValores.seleccionarValor(null, "Filtro", true, BANCOS, "tipo",
                                                      "Tipo x", "x", "Tipo y", "y", false));
        Window dialogo = ventana("Filtro");
        JList lista = buscar(dialogo, JList.class);
        // A 'c' key press selects index 1, which is C's row in the two-row y list.
        enEDT(() -> lista.dispatchEvent(new KeyEvent(lista, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_C, 'c')));
        assertEquals(1, lista.getSelectedIndex());
        JRadioButton tipoX = Gui.todos(dialogo, JRadioButton.class).get(0);
        // Clicking the first radio button switches the filter to x, which leaves A as row 0.
        enEDT(() -> tipoX.doClick());
        elegir(dialogo, 0);
        assertEquals(A, resultado(r));

        r = abrir(() -> ListaValores.seleccionarValor(null, "Sin filas", true, BANCOS, "tipo",
                                                      "Tipo x", "x", "Tipo z", "z", false));
        Gui.presionar(ventana("Sin filas"), "Aceptar");
        assertNull(resultado(r));
    }

    @Test
    public void tamanoIndicadoYSeleccionMultiple() throws Exception {
        // The two ints set the dialog's width and height in pixels, as the assertions on getWidth
        // and getHeight confirm.
        FutureTask<Object> r = abrir(() -> ListaValores.seleccionarValor(null, "Grande", true, BANCOS, 500, 400));
        Window dialogo = ventana("Grande");
        assertEquals(500, dialogo.getWidth());
        assertEquals(400, dialogo.getHeight());
        elegir(dialogo, 1);
        assertEquals(B, resultado(r));

        r = abrir(() -> ListaValores.seleccionarValor(null, "GrandeClave", true, BANCOS, "clave", 450, 300));
        elegir(ventana("GrandeClave"), 0);
        assertEquals(A, resultado(r));

        // seleccionarValores returns every selected bean; rows 0 and 2 yield A and C once Aceptar
        // is pressed.
        FutureTask<Vector> varios = abrir(() -> ListaValores.seleccionarValores(null, "Varios", true, BANCOS, "clave", 450, 300));
        JList lista = buscar(ventana("Varios"), JList.class);
        enEDT(() -> lista.setSelectedIndices(new int[] {0, 2}));
        Gui.presionar(ventana("Varios"), "Aceptar");
        assertEquals(Arrays.asList(A, C), resultado(varios));
    }
}
