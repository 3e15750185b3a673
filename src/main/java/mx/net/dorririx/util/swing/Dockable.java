package mx.net.dorririx.util.swing;

/**
 * Panel que puede desprenderse de su contenedor y volver a el.
 */
public interface Dockable {
	/**
	 * Indica si el panel se encuentra dentro de su contenedor.
	 */
	public boolean isDocked();

	/**
	 * Establece si el panel se encuentra dentro de su contenedor.
	 */
	public void setDocked(boolean docked);
}
