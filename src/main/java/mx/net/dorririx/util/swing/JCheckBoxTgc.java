/*
 * Check box that reports its state as the text "true" or "false" and carries a required flag
 * through CustomComponent.
 */
package mx.net.dorririx.util.swing;

import javax.swing.JCheckBox;

public class JCheckBoxTgc extends JCheckBox implements CustomComponent {

	private boolean requerido;
	
	public JCheckBoxTgc() {
		super();
	}

	public String getValorCapturado() {
		return String.valueOf(isSelected());
	}

	public boolean isRequerido() {
		return requerido;
	}

	public void setRequerido(boolean requerido) {
		this.requerido = requerido;
	}
}
