/*
 * Combo box whose captured value is the string form of the selected item, plus a required flag set
 * by callers.
 */
package mx.net.dorririx.util.swing;

import javax.swing.JComboBox;

public class JComboBoxTgc extends JComboBox implements CustomComponent {
	private boolean requerido;

	public String getValorCapturado() {
		return getSelectedItem() == null ? "" : getSelectedItem().toString();
	}

	public boolean isRequerido() {
		return requerido;
	}

	public void setRequerido(boolean requerido) {
		this.requerido = requerido;
	}
}
