/*
 * A JTable over a TGCTableModel that reports a chosen row to one ActionListener. Enter, or a plain
 * left double click, copies the selected model row into renglonActual and then fires an
 * ActionEvent with command "TableSelection". The listener can read that row back through
 * getRenglonActual. The constructors differ in the renderer, the selection mode and the column
 * widths, and the last one also fixes whether cells are editable.
 */
package mx.net.dorririx.util.swing;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

/**
 * Generiza la tabla.
 */
public class TGCTable extends JTable implements Cloneable {
  /**
   * Same model object passed to super; used to fetch whole rows with getRow.
   */
  TGCTableModel model;
  int[] tamanosColumnas;
  /**
   * Single receiver of "TableSelection" events; while it is null, Enter and double clicks do
   * nothing.
   */
  ActionListener eventHandler;
  /**
   * Holds the row last reported to eventHandler, or null until the first report.
   */
  ArrayList renglonActual = null;
  /**
   * Returned for every cell by isCellEditable; defaults to TRUE.
   */
  protected Boolean editarCeldas = Boolean.TRUE;

  /**
   * Método: tgcTable.
   * Constructor de la clase, recibe como parámetro el TableModel y las especificaciones
   * para desplegar las celdas
   *
   * @param Modelo de la tabla (model)
   * @param Render que describe la celda (renderer)
   */
  public TGCTable(TGCTableModel model, Celda[] renderer) {
    super(model);

    this.model = model;
    this.setDefaultRenderer(String.class, new TGCCellRenderer(renderer));
    this.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    this.setColumnSelectionAllowed(false);
    this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    this.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        tablaKeyPressed(e);
      }
    });
    this.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        tablaMousePressed(e);
      }
    });
  }

  /**
   * Método: tGCTable.
   * Constructor de la clase, recibe como parámetro el TableModel y si se habilita
   * la selección de renglones múltiples o sencillos
   *
   * @param Modelo de la tabla (model)
   * @param Tipo de selección de renglones (multiples = true, rowSelectionEnable = false)
   */
  public TGCTable(TGCTableModel model, boolean rowSelectionEnabled) {
    super(model);
    this.model = model;

    if(rowSelectionEnabled) {
      this.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      this.setColumnSelectionAllowed(false);
    }
    else {
      this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    this.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        tablaKeyPressed(e);
      }
    });
    this.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        tablaMousePressed(e);
      }
    });
  }

  /**
   * tamanosColumnas must have at least as many entries as the model has columns. Each column is
   * looked up by its name and given that width as both minimum and preferred width.
   */
  public TGCTable(TGCTableModel model, Celda[] renderer,
                  int[] tamanosColumnas) {
    super(model);

    this.tamanosColumnas = tamanosColumnas;
    this.model = model;
    this.setDefaultRenderer(String.class, new TGCCellRenderer(renderer));
    this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    this.setColumnSelectionAllowed(false);
    this.setShowGrid(false);
    this.setIntercellSpacing(new Dimension(0, 0));
    this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    TableColumn tc;
    int columnas = model.getColumnCount();
    for (int i = 0; i < columnas; i++) {
      String columna = model.getColumnName(i);
      tc = this.getColumn(columna);
      tc.setMinWidth(tamanosColumnas[i]);
      tc.setPreferredWidth(tamanosColumnas[i]);
    }

    this.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        tablaKeyPressed(e);
      }
    });
    this.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        tablaMousePressed(e);
      }
    });
  }

  /**
   * A null habilitarEdicionCeldas keeps the default TRUE, so cells stay editable.
   */
  public TGCTable(TGCTableModel model, Celda[] renderer,
                  int[] tamanosColumnas,Boolean habilitarEdicionCeldas) {

    this(model,renderer,tamanosColumnas);
    if (habilitarEdicionCeldas!=null)
        this.editarCeldas = habilitarEdicionCeldas;
  }

  /**
   * Prints each column's current rendered width to standard output.
   */
  public void printTableWidth(){
    TableColumn tc;
    int columnas = model.getColumnCount();
    for (int i = 0; i < columnas; i++) {
      String columna = model.getColumnName(i);
      tc = this.getColumn(columna);
      System.out.println("columna " + columna + " = "+tc.getWidth());
    }
  }
  /**
   * Regresa el último renglón seleccionado, solo útil cuando la tabla
   * solo puede seleccionar un renglón a la vez y este renglón se
   * regresa en un ArrayList
   */
  public ArrayList getRenglonActual(){
    return renglonActual;
  }

  /**
   * Acción para la tabla
   */
  public void setActionListener(ActionListener al){
    eventHandler = al;
  }

  /**
   * renglonActual is set before the event fires, so the listener sees the row chosen by this key
   * press.
   */
  private void tablaKeyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER){
      if (eventHandler != null){
        renglonActual = model.getRow(getSelectedRow());
        ActionEvent ae = new ActionEvent(this, -1, "TableSelection");
        eventHandler.actionPerformed(ae);
      }
    }
  }

  private void tablaMousePressed(MouseEvent e) {
    // Exact equality with BUTTON1_MASK accepts only left clicks with no modifier keys held; a
    // click count above 1 covers double and triple clicks.
    if (e.getModifiers() == MouseEvent.BUTTON1_MASK){
      if ( e.getClickCount() > 1){
        if (eventHandler != null){
          renglonActual = model.getRow(getSelectedRow());
          ActionEvent ae = new ActionEvent(this, -1, "TableSelection");
          eventHandler.actionPerformed(ae);
        }
      }
    }
  }

  /**
   * Overrides the model's own column-based rule: every cell gets the same answer from
   * editarCeldas.
   */
  public boolean isCellEditable(int row, int column) {
    return editarCeldas;
  }

  /**
   * Clona la tabla
   */
  public Object clone() {
    try {
      return super.clone();
    }
    catch (CloneNotSupportedException e) {
      return null;
    }
  }
}
