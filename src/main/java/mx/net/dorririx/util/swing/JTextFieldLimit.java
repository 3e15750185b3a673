package mx.net.dorririx.util.swing;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Documento para campos de texto que acepta a lo mas <i>limite</i> caracteres
 * (0 indica sin limite) y que, si asi se indica, guarda el texto en mayusculas.
 */
public class JTextFieldLimit extends PlainDocument {
	private int limite;
	private boolean mayusculas;

	public JTextFieldLimit(int limite, boolean mayusculas) {
		super();
		this.limite = limite;
		this.mayusculas = mayusculas;
	}

	/**
	 * Rechaza la insercion que rebasaria el limite.
	 */
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		if (str == null) {
			return;
		}
		if (mayusculas) {
			str = str.toUpperCase();
		}
		if (limite <= 0 || getLength() + str.length() <= limite) {
			super.insertString(offset, str, attr);
		}
	}
}
