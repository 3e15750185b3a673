package mx.net.dorririx.util.swing;

import java.awt.Font;

/**
 * Indica como se dibujan las celdas de una columna: su fuente y su alineacion
 * horizontal (un valor de SwingConstants; 0 es CENTER).
 */
public class Celda {
	private Font fuente;
	private int alineacion;

	public Celda(Font fuente, int alineacion) {
		this.fuente = fuente;
		this.alineacion = alineacion;
	}

	public Font getFuente() {
		return fuente;
	}

	public int getAlineacion() {
		return alineacion;
	}
}
