package mx.net.dorririx.util.swing;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Dibuja cada celda como el renderer por omision, con la fuente y la alineacion
 * de la Celda de su columna. Una columna sin Celda conserva el aspecto por omision.
 */
public class TGCCellRenderer extends DefaultTableCellRenderer {
	private Celda[] celdas;

	public TGCCellRenderer(Celda[] celdas) {
		super();
		this.celdas = celdas;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		int columna = table.convertColumnIndexToModel(column);
		Celda celda = (celdas != null && columna < celdas.length) ? celdas[columna] : null;
		if (celda != null) {
			setFont(celda.getFuente());
			setHorizontalAlignment(celda.getAlineacion());
		} else {
			setHorizontalAlignment(SwingConstants.LEADING);
		}
		return this;
	}
}
