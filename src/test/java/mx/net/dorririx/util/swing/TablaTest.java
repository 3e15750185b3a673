/*
 * JUnit tests that open TGCTableDialog through Gui.abrir, which returns a FutureTask, then find
 * the window by its title and the TGCTable inside it. Each test drives the table with keys or
 * mouse events run on the event thread and reads the dialog's return value with resultado.
 * renglones() gives every dialog its own fresh list of three rows, and TITULOS and ANCHOS supply
 * its titles and column widths. The last two tests build TGCTable and TGCTableModel directly. The
 * @After method closes all windows, so no dialog left open by one test can be found by the next.
 */
package mx.net.dorririx.util.swing;

import static mx.net.dorririx.util.Gui.abrir;
import static mx.net.dorririx.util.Gui.buscar;
import static mx.net.dorririx.util.Gui.enEDT;
import static mx.net.dorririx.util.Gui.resultado;
import static mx.net.dorririx.util.Gui.tecla;
import static mx.net.dorririx.util.Gui.ventana;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.FutureTask;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import mx.net.dorririx.util.Gui;

import org.junit.After;
import org.junit.Test;

public class TablaTest {
    static final String[] TITULOS = {"Clave", "Nombre"};
    static final int[] ANCHOS = {100, 200};

    @After
    public void cerrar() throws Exception {
        Gui.cerrarTodo();
    }

    /**
     * Each row is an ArrayList of its column values. The lists are newly built, so a dialog or
     * model may change them without affecting later calls.
     */
    static ArrayList renglones() {
        ArrayList datos = new ArrayList();
        for (String[] r : new String[][] {{"1", "Uno"}, {"2", "Dos"}, {"3", "Tres"}}) {
            datos.add(new ArrayList(Arrays.asList(r)));
        }
        return datos;
    }

    /**
     * Asks the table to configure the renderer of row 0 in the given column and returns that
     * component. This is how the tests read the font and alignment a column is drawn with. The
     * cast holds only while the renderer is a JLabel.
     */
    static JLabel celda(TGCTable tabla, int columna) {
        return (JLabel) tabla.prepareRenderer(tabla.getCellRenderer(0, columna), 0, columna);
    }

    static void dobleClic(TGCTable tabla, int renglon) throws Exception {
        enEDT(() -> {
            tabla.setRowSelectionInterval(renglon, renglon);
            // Click count 2 makes this a double click. The point lies 5 pixels from the left edge
            // and 2 pixels below the top of the row: with a row height of 16, row 1 gives y = 18.
            tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                                               InputEvent.BUTTON1_MASK, 5, renglon * tabla.getRowHeight() + 2, 2, false, MouseEvent.BUTTON1));
        });
    }

    /** A real double click, through java.awt.Robot, in the middle of the row. */
    static void dobleClicReal(TGCTable tabla, int renglon) throws Exception {
        // Both the cell bounds and the table origin are read on the event thread. They are
        // combined on screen below.
        Rectangle celda = enEDT(() -> tabla.getCellRect(renglon, 1, true));
        Point origen = enEDT(() -> tabla.getLocationOnScreen());
        Robot robot = new Robot();
        // Aims at the centre of column 1. Example: origin (100, 200) and cell (100, 16, 200, 16)
        // give the screen point (300, 224).
        robot.mouseMove(origen.x + celda.x + celda.width / 2, origen.y + celda.y + celda.height / 2);
        // Two press-and-release pairs in quick succession are reported as one double click.
        // java.awt.Robot needs a real display and throws AWTException in a headless environment.
        for (int i = 0; i < 2; i++) {
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        }
    }

    @Test
    public void eligeUnRenglonConEnterOEscape() throws Exception {
        FutureTask<Integer> r = abrir(() -> TGCTableDialog.showTable(null, TITULOS, renglones(), ANCHOS, "Tabla"));
        TGCTable tabla = buscar(ventana("Tabla"), TGCTable.class);
        // With no Celda array, the cells are expected in bold Arial 11, centred.
        assertEquals(new Font("Arial", Font.BOLD, 11), celda(tabla, 1).getFont());
        assertEquals(SwingConstants.CENTER, celda(tabla, 1).getHorizontalAlignment());
        enEDT(() -> tabla.setRowSelectionInterval(1, 1));
        tecla(tabla, KeyEvent.VK_ENTER);
        // Enter returns the index of the selected row. Escape, below, returns -1.
        assertEquals(Integer.valueOf(1), resultado(r));

        r = abrir(() -> TGCTableDialog.showTable(null, TITULOS, renglones(), ANCHOS, "Tabla"));
        tecla(buscar(ventana("Tabla"), TGCTable.class), KeyEvent.VK_ESCAPE);
        assertEquals(Integer.valueOf(-1), resultado(r));
    }

    @Test
    public void conCeldasPropiasYRenglonInicial() throws Exception {
        // One Celda per column. The null entry leaves column 1 on the table's own font and its
        // leading alignment, unlike the bold centred cells used when no array is given.
        Celda[] celdas = {new Celda(new Font("Monospaced", Font.PLAIN, 13), SwingConstants.RIGHT), null};
        // The trailing 2 is the row to select at the start. The test polls for it with Gui.esperar
        // and then confirms it with Enter.
        FutureTask<Integer> r = abrir(() -> TGCTableDialog.showTable(null, TITULOS, renglones(), ANCHOS, celdas, "Inicial", 2));
        TGCTable tabla = buscar(ventana("Inicial"), TGCTable.class);
        assertTrue(Gui.esperar(() -> tabla.getSelectedRow() == 2));
        assertEquals(new Font("Monospaced", Font.PLAIN, 13), celda(tabla, 0).getFont());
        assertEquals(SwingConstants.RIGHT, celda(tabla, 0).getHorizontalAlignment());
        assertEquals(tabla.getFont(), celda(tabla, 1).getFont());
        assertEquals(SwingConstants.LEADING, celda(tabla, 1).getHorizontalAlignment());
        tecla(tabla, KeyEvent.VK_ENTER);
        assertEquals(Integer.valueOf(2), resultado(r));

        r = abrir(() -> TGCTableDialog.showTable(null, TITULOS, renglones(), ANCHOS, celdas, "Propias"));
        dobleClicReal(buscar(ventana("Propias"), TGCTable.class), 1);
        assertEquals(Integer.valueOf(1), resultado(r));
    }

    @Test
    public void seleccionMultipleJuntaLosDatos() throws Exception {
        // mostrarTable returns the entries of this vector that stand at the selected rows. Rows 0
        // and 2 give "A" and "C".
        Vector datos = new Vector(Arrays.asList("A", "B", "C"));
        FutureTask<Vector> r = abrir(() -> TGCTableDialog.mostrarTable(null, TITULOS, renglones(), datos, ANCHOS, "Varios", true));
        Window dialogo = ventana("Varios");
        TGCTable tabla = buscar(dialogo, TGCTable.class);
        for (int renglon : new int[] {0, 2}) {
            // The first press, with no modifier, selects row 0 alone. The second press holds Ctrl,
            // so it adds row 2 instead of replacing row 0.
            int control = renglon == 0 ? 0 : InputEvent.CTRL_DOWN_MASK;
            // JTable's UI changes the selection on the mouse press. The click that follows is a
            // separate event.
            enEDT(() -> tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK | control,
                                                            5, renglon * tabla.getRowHeight() + 2, 1, false, MouseEvent.BUTTON1)));
            enEDT(() -> tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_MASK | control,
                                                            5, renglon * tabla.getRowHeight() + 2, 1, false, MouseEvent.BUTTON1)));
        }
        assertEquals(2, tabla.getSelectedRowCount());
        // Closing the dialog, rather than pressing a key, ends it here. The result still reflects
        // the two selected rows.
        enEDT(() -> dialogo.dispose());
        assertEquals(Arrays.asList("A", "C"), resultado(r));
    }

    @Test
    public void laTablaAvisaElRenglonElegido() throws Exception {
        TGCTableModel modelo = new TGCTableModel(TITULOS, renglones());
        // A Celda array of nulls leaves every column on the default cell look.
        TGCTable tabla = new TGCTable(modelo, new Celda[2], ANCHOS);
        List<String> comandos = new ArrayList<String>();
        // The row is read when the event fires, so each entry pairs the command with the row
        // chosen at that moment.
        tabla.setActionListener(e -> comandos.add(e.getActionCommand() + " " + tabla.getRenglonActual()));
        javax.swing.JDialog dialogo = new javax.swing.JDialog();
        enEDT(() -> {
            dialogo.add(tabla);
            dialogo.pack();
            dialogo.setVisible(true);
            tabla.setRowSelectionInterval(2, 2);
        });
        tecla(tabla, KeyEvent.VK_ENTER);
        dobleClic(tabla, 0);
        // Enter on row 2 and then a double click on row 0 each send "TableSelection". The row
        // prints through ArrayList.toString, for example [3, Tres].
        assertEquals(Arrays.asList("TableSelection [3, Tres]", "TableSelection [1, Uno]"), comandos);
        // The preferred column widths come from the array passed to the constructor.
        assertEquals(ANCHOS[1], tabla.getColumnModel().getColumn(1).getPreferredWidth());
    }

    @Test
    public void edicionDelModelo() {
        // The third argument makes column 1 editable and leaves column 0 read-only.
        TGCTableModel modelo = new TGCTableModel(TITULOS, renglones(), 1);
        assertFalse(modelo.isCellEditable(0, 0));
        assertTrue(modelo.isCellEditable(0, 1));
        // A model built from titles alone reports no editable column, even with no rows.
        assertFalse(new TGCTableModel(TITULOS).isCellEditable(0, 1));
        List<Object> avisos = new ArrayList<Object>();
        modelo.addTableModelListener(e -> avisos.add(e));
        modelo.setValueAt("Uno bis", 0, 1);
        assertEquals("Uno bis", modelo.getValueAt(0, 1));
        modelo.appendRow(new ArrayList(Arrays.asList("4", "Cuatro")));
        // Rows 1, 2, 3, 4 become 1, 3, 4, so index 1 now holds [3, Tres].
        modelo.removeRow(1);
        assertEquals(3, modelo.getRowCount());
        assertEquals(Arrays.asList("3", "Tres"), modelo.getRow(1));
        // Appending to the clone changes neither the original's row count nor its listener count.
        TGCTableModel copia = (TGCTableModel) modelo.clone();
        copia.appendRow(new ArrayList(Arrays.asList("5", "Cinco")));
        assertEquals(3, modelo.getRowCount());
        // setValueAt, appendRow and removeRow each send one event, giving 3.
        assertEquals(3, avisos.size());
        modelo.appendRows(renglones());
        assertEquals(6, modelo.getRowCount());
        modelo.clear();
        assertEquals(0, modelo.getRowCount());
        // appendRows of three rows sends a single event, and clear sends one more: 3 + 1 + 1 = 5.
        assertEquals(5, avisos.size());

        // The table's fourth argument overrides the model. null makes column 0 editable although
        // the model says no, and Boolean.FALSE locks column 1 although the model allows edits
        // there.
        assertTrue(new TGCTable(modelo, new Celda[2], ANCHOS, null).isCellEditable(0, 0));
        assertFalse(new TGCTable(modelo, new Celda[2], ANCHOS, Boolean.FALSE).isCellEditable(0, 1));
    }
}
