package mx.net.dorririx.util.swing;

/**
 * Componente de captura cuyo valor lee una forma a traves de este tipo.
 */
public interface CustomComponent {
	/**
	 * Obtiene el valor capturado en el componente como texto.
	 */
	public String getValorCapturado();

	/**
	 * Indica si el componente es de captura obligatoria.
	 */
	public boolean isRequerido();

	/**
	 * Establece si el componente es de captura obligatoria.
	 */
	public void setRequerido(boolean requerido);
}
