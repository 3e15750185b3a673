/*
 * A modal dialog that shows a TGCTableModel in a scrolled TGCTable and reports the user's choice.
 * The showTable methods open it for a single pick. Enter or a double click stores the selected row
 * index and closes the dialog, while Escape closes it leaving -1. Because the dialog is modal,
 * setVisible(true) blocks until it closes, and selectedRow is then returned. mostrarTable instead
 * collects, into seleccionados, entries of a parallel Vector for each row clicked in
 * multiple-selection mode.
 */
package mx.net.dorririx.util.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class TGCTableDialog
    extends JDialog {
  protected JScrollPane jScrollPane1;
  protected TGCTable table;
  /**
   * -1 means no row was chosen; it changes only when Enter or a double click closes the dialog.
   */
  protected int selectedRow = -1;
  /**
   * Receives one vecDatos entry per qualifying click; repeats are kept and deselecting never
   * removes one.
   */
  private Vector seleccionados = new Vector();
  /**
   * Must be parallel to the table rows: table row i maps to vecDatos element i.
   */
  private Vector vecDatos;
  private int initSelectedRow;

  /**
   * Widths are summed into ancho to size the dialog. One Celda instance serves every column. The
   * selection mode set here replaces the SINGLE_SELECTION that the three-argument TGCTable
   * constructor applies.
   */
  protected TGCTableDialog(JFrame frame, TGCTableModel tableModel, int[] colsWidth, boolean seleccionMultiple) {

    super(frame, true);

    int ancho = 0;
    Celda[] renderer = new Celda[colsWidth.length];
    Celda celda = new Celda(new Font("Arial", Font.BOLD, 11), SwingConstants.CENTER);

    for (int i = 0; i < colsWidth.length; i++) {
      ancho += colsWidth[i];
      renderer[i] = celda;
    }

    table = new TGCTable(tableModel, renderer, colsWidth, Boolean.FALSE);
    if (seleccionMultiple) {
      table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }
    else {
      table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    table.repaint();

    jbInit(ancho, seleccionMultiple);
  }

  /**
   * Overloaded constructor to accept a custom renderer for the table cells
   */

  protected TGCTableDialog(JFrame frame, TGCTableModel tableModel, int[] colsWidth, boolean seleccionMultiple, Celda[] renderer) {

    super(frame, true);
    int ancho = 0;
    for (int i = 0; i < colsWidth.length; i++) {
      ancho += colsWidth[i];
    }
    table = new TGCTable(tableModel, renderer, colsWidth, Boolean.FALSE);
    if (seleccionMultiple) {
      table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }
    else {
      table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    table.repaint();

    jbInit(ancho, seleccionMultiple);
  }

  /**
   * The renderer array holds only nulls and the dialog width is fixed at 650. Preferred column
   * widths are then set again through inicializaTabla.
   */
  protected TGCTableDialog(JFrame frame, TGCTableModel tableModel, int[] colTamanos, Vector datos) {

    super(frame, true);
    vecDatos = datos;

    int ancho = 650;
    Celda[] renderer = new Celda[colTamanos.length];

    table = new TGCTable(tableModel, renderer, colTamanos);

    jbInit(ancho, false);
    inicializaTabla(table, colTamanos);
  }

  /**
   * Example: ancho 500 gives a 530 by 300 dialog; ancho 900 exceeds 770 and gives 800 by 300. The
   * dialog is centred by halving the leftover screen space, so a 530-pixel dialog on a 1280-pixel
   * screen sits at x 375.
   */
  private void jbInit(int ancho, boolean seleccionMultiple) {
    // Si el tamanho del scroll es mayor a 770  se le limita el tamanho
    if (ancho > 770) {
      this.setSize(new Dimension(800, 300));
    }
    else {
      this.setSize(new Dimension(ancho + 30, 300));
    }

    //Centrar VENTANA
    Dimension dialogSize = getSize();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);

    // Only multiple-selection dialogs collect rows on click; in single mode seleccionados stays
    // empty.
    if (seleccionMultiple) {
      table.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
          // the row clicked, not the lowest one selected
          if (table.isRowSelected(table.rowAtPoint(e.getPoint()))) {
            agregarSeleccionado(table.rowAtPoint(e.getPoint()));
          }
        }
      });
    }
    jScrollPane1 = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    getContentPane().add(jScrollPane1, BorderLayout.CENTER);


  }

  public void agregarSeleccionado(int row) {
    // Requires vecDatos to be set and to hold at least row + 1 entries.
    seleccionados.add(vecDatos.get(row));

  }

  /**
   * _tamanos must not be longer than the table's column count, or getColumn fails for the extra
   * indexes.
   */
  private void inicializaTabla(final TGCTable tabla, final int[] _tamanos) {
    TableColumnModel modeloColumnasTabla = tabla.getColumnModel();
    if (modeloColumnasTabla != null) {
      // establecemos el tamaño de cada columna
      for (int x = 0; x < _tamanos.length; x++) {
        TableColumn columna = modeloColumnasTabla.getColumn(x);
        columna.setPreferredWidth(_tamanos[x]);
      }
    }
  }

  /**
   *
   * @param owner JFrame Component which corresponds to the parent of this window
   * @param titulosColumnas String[] Titles for each one of the columns of the table
   * @param datos ArrayList Data to load to the table
   * @param colsWidth int[] Width for each one of the columns of the table
   * @param title String The title to be shown in the window where the table is
   * @return int The selected row in the table
   */

  public static int showTable(JFrame owner, String[] titulosColumnas, ArrayList datos, int[] colsWidth, String title) {

    // datos must hold at least one row, because row 0 is preselected before the dialog opens.
    final TGCTableDialog tDialog = new TGCTableDialog(owner, new TGCTableModel(titulosColumnas, datos), colsWidth,false);
    tDialog.table.setRowSelectionInterval(0, 0);
    tDialog.setTitle(title);
    tDialog.table.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          tDialog.selectedRow = tDialog.table.getSelectedRow();
          tDialog.dispose();
          tDialog.setVisible(false);
        }
        else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          tDialog.dispose();
          tDialog.setVisible(false);
          // selectedRow is still -1 here, since every path that sets it also closes the dialog.
          tDialog.selectedRow = -1;
        }
      }
    });
    tDialog.table.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        // if selected two times the table then...
        if (e.getClickCount() == 2 && tDialog.table.getSelectedRow() != -1) {
          tDialog.selectedRow = tDialog.table.getSelectedRow();
          tDialog.dispose();
          tDialog.setVisible(false);
        }
      }
    });

    // Blocks until the dialog is disposed, because the dialog was built as modal.
    tDialog.setVisible(true);
    return tDialog.selectedRow;
  }

  /**
   *
   * @param owner JFrame Component which corresponds to the parent of this window
   * @param titulosColumnas String[] Titles for each one of the columns of the table
   * @param datos ArrayList Data to load to the table
   * @param colsWidth int[] Width for each one of the columns of the table
   * @param renderer Celda[] Renderer for the cells
   * @param title String The title to be shown in the window where the table is
   * @param selectedRow the row to select when the table is shown
   * @return int The selected row in the table
   */

  public static int showTable(JFrame owner, String[] titulosColumnas, ArrayList datos, int[] colsWidth, Celda[] renderer, String title, int selectedRow) {

    // Copied into a final local so the deferred Runnable below can read it.
    final int rowToSelect = selectedRow;
    final TGCTableDialog tDialog = new TGCTableDialog(owner, new TGCTableModel(titulosColumnas, datos), colsWidth, false, renderer);
    // Stored for getInitSelectedRow; the requested selection itself is applied by the Runnable
    // below.
    tDialog.setInitSelectedRow(selectedRow);
    tDialog.table.setRowSelectionInterval(0, 0);
    tDialog.setTitle(title);
    tDialog.table.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          tDialog.selectedRow = tDialog.table.getSelectedRow();
          tDialog.dispose();
          tDialog.setVisible(false);
        }
        else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          tDialog.dispose();
          tDialog.setVisible(false);
          tDialog.selectedRow = -1;
        }
      }
    });
    tDialog.table.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        // if selected two times the table then...
        if (e.getClickCount() == 2 && tDialog.table.getSelectedRow() != -1) {
          tDialog.selectedRow = tDialog.table.getSelectedRow();
          tDialog.dispose();
          tDialog.setVisible(false);
        }
      }
    });

    // Queued before the modal setVisible call, so it runs while the dialog is showing. It replaces
    // the row 0 preselection with rowToSelect and scrolls that row into view. An out-of-range row
    // makes the selection call throw; the exception is logged at CONFIG and row 0 stays selected.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        try {
          tDialog.table.setRowSelectionInterval(rowToSelect, rowToSelect);
          tDialog.table.scrollRectToVisible(tDialog.table.getCellRect(rowToSelect, 0, false));
        }
        catch (Exception ex) {
          Logger logger = Logger.getLogger("mx.net.dorririx.util.swing.TGCTableDialog");
          logger.log(Level.CONFIG, "Exception en TGCTableDialog.showTable()");
        }
      }
    });

    tDialog.setVisible(true);
    return tDialog.selectedRow;
  }

  /**
   * Overloaded method to accept renderer for cells
   */
  public static int showTable(JFrame owner, String[] titulosColumnas, ArrayList datos, int[] colsWidth, Celda[] renderer, String title) {
    // Same flow as the first showTable, but the cells are drawn with the caller's renderer.
    final TGCTableDialog tDialog = new TGCTableDialog(owner, new TGCTableModel(titulosColumnas, datos), colsWidth, false, renderer);
    tDialog.table.setRowSelectionInterval(0, 0);
    tDialog.setTitle(title);
    tDialog.table.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          tDialog.selectedRow = tDialog.table.getSelectedRow();
          tDialog.dispose();
          tDialog.setVisible(false);
        }
        else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          tDialog.dispose();
          tDialog.setVisible(false);
          tDialog.selectedRow = -1;
        }
      }
    });
    tDialog.table.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        // if selected two times the table then...
        if (e.getClickCount() == 2 && tDialog.table.getSelectedRow() != -1) {
          tDialog.selectedRow = tDialog.table.getSelectedRow();
          tDialog.dispose();
          tDialog.setVisible(false);
        }
      }
    });
    tDialog.setVisible(true);
    return tDialog.selectedRow;
  }

  /**
   * Muestra un table para la seleccion del usuario
   * <br><b>Multiple Selection</b>
   *
   * @param owner JFrame Component which corresponds to the parent of this window
   * @param titulosColumnas String[] Titles for each one of the columns of the table
   * @param datos ArrayList Data to load to the table
   * @param vectDatos Vector
   * @param colsWidth int[] Width for each one of the columns of the table
   * @param title String The title to be shown in the window where the table is
   * @param seleccionMultiple When the table allows multiple selection success.
   * @return Vector The Vector of the selected rows in the table
   */

  public static Vector mostrarTable(JFrame owner, String[] titulosColumnas, ArrayList datos, Vector vectDatos, int[] colsWidth, String title, boolean seleccionMultiple) {
    // No Enter, Escape or double-click handlers are added, so only closing the window ends the
    // modal wait. vectDatos must be parallel to datos, since clicks index into it by table row.
    final TGCTableDialog tDialog = new TGCTableDialog(owner, new TGCTableModel(titulosColumnas, datos), colsWidth, seleccionMultiple);
    tDialog.vecDatos = vectDatos;
    tDialog.setTitle(title);
    tDialog.setVisible(true);
    // Returns the live Vector, not a copy; in single-selection mode it is always empty.
    return tDialog.seleccionados;

  }

  // Main used for testing
  public static void main(String[] args) {
    // Builds sample rows but opens no dialog; renglon3 is never added to datos.
    ArrayList datos = new ArrayList();
    ArrayList renglon1 = new ArrayList();
    ArrayList renglon2 = new ArrayList();
    ArrayList renglon3 = new ArrayList();

    renglon1.add("r1c1");
    renglon1.add("r1c2");
    renglon2.add("r2c1");
    renglon2.add("r2c2");
    renglon3.add("r3c1");
    renglon3.add("r3c2");

    datos.add(renglon1);
    datos.add(renglon2);

  }

  public Vector getSeleccionados() {
    return seleccionados;
  }

  /**
   * Replacing the Vector changes what later clicks append to and what mostrarTable returns.
   */
  public void setSeleccionados(Vector newSeleccionados) {
    seleccionados = newSeleccionados;
  }

  public int getInitSelectedRow() {
    return initSelectedRow;
  }

  public void setInitSelectedRow(int initSelectedRow) {
    this.initSelectedRow = initSelectedRow;
  }
}
