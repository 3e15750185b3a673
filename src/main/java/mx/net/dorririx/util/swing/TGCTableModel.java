/*
 * A table model over a list of rows, each row an ArrayList of cell values. Every column is
 * reported as String. Editability is governed by one threshold index. Each change to the data
 * fires a full fireTableDataChanged, so attached tables redraw everything.
 */
package mx.net.dorririx.util.swing;

import java.util.ArrayList;

import javax.swing.event.EventListenerList;
import javax.swing.table.AbstractTableModel;

public class TGCTableModel extends AbstractTableModel implements Cloneable {
  private String[] columnNames = null;
  private ArrayList data = null;
  /**
   * -1 means no cell is editable. Otherwise columns at or after this index are editable: with 2,
   * columns 0 and 1 are read-only and column 2 onward can be edited.
   */
  private int column = -1;

  public TGCTableModel() {
    data = new ArrayList();
  }

  public TGCTableModel(String[] columnNames, int editFromColum) {
    this.columnNames = columnNames;
    column = editFromColum;
    data = new ArrayList();
  }

  public TGCTableModel(String[] columnNames) {
    this.columnNames = columnNames;
    data = new ArrayList();
  }

  /**
   * The given list is kept by reference, so later changes the caller makes to it show in the table
   * after the next change event.
   */
  public TGCTableModel(String[] columnNames, ArrayList data, int editFromColum) {
    this.columnNames = columnNames;
    column = editFromColum;
    this.data = data;
  }

  public TGCTableModel(String[] columnNames, ArrayList data) {
    this.columnNames = columnNames;
    this.data = data;
  }

  public void setColumnNames(String columnNames[]) {
    this.columnNames = columnNames;
  }

  public int getColumnCount() {
    // Requires columnNames to be set; the no-argument constructor leaves it null until
    // setColumnNames is called.
    return columnNames.length;
  }

  public int getRowCount() {
    return data.size();
  }

  public String getColumnName(int col) {
    return columnNames[col];
  }

  public Object getValueAt(int row, int col) {
    ArrayList renglon = (ArrayList) data.get(row);
    return renglon.get(col);
  }

  /**
   * Returns the stored row list itself, so edits made to it change the model without firing an
   * event.
   */
  public ArrayList getRow(int row) {
    return (ArrayList) data.get(row);
  }

  public void setValueAt(Object value, int row, int col) {
    ArrayList renglon = (ArrayList) data.get(row);
    renglon.set(col, value);
    fireTableDataChanged();
  }

  public void setData(ArrayList newData) {
    data = newData;
    fireTableDataChanged();
  }

  public ArrayList getAllData() {
    return data;
  }

  public void clear() {
    this.data.clear();
    fireTableDataChanged();
  }

  /**
   * Always String, which makes TGCTable's String renderer apply to every column.
   */
  public Class getColumnClass(int c) {
    return String.class;
  }

  public void setEditFromColum(int editFromColum) {
    column = editFromColum;
  }

  public int getEditFromColum() {
    return column;
  }

  public boolean isCellEditable(int row, int col) {
    if (column != -1)
      if (col < column)
        return false;
      else
        return true;
    else
      return false;
  }

  public void removeRow(int index) {
    data.remove(index);
    fireTableDataChanged();
  }

  public void appendRow(ArrayList newRow) {
    data.add(newRow);
    fireTableDataChanged();
  }

  public void appendRows(ArrayList newRow){
    // Each element of newRow must itself be a row ArrayList, since it is appended as a separate
    // row.
    data.addAll(newRow);
    fireTableDataChanged();
  }

  /**
   * Clona el modelo
   */
  public Object clone() {
    TGCTableModel modelo = null;
    try {
      modelo = (TGCTableModel) super.clone();
      // la copia lleva su propia lista de renglones y sus propios oyentes
      modelo.data = (ArrayList) data.clone();
      modelo.listenerList = new EventListenerList();
      return modelo;
    }
    catch (CloneNotSupportedException e) {
      return null;
    }
  }
}
