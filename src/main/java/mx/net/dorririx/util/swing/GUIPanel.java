package mx.net.dorririx.util.swing;

/**
 * Interfaz comun para los paneles acoplables que se identifican por
 * nombre y numero de modulo.
 * 
 */
public interface GUIPanel extends Dockable {
	/**
	 * Este metodo establece el foco inicial del panel.
	 */
	public void focoInicial();
	
	/**
	 * Este metodo establece el nombre del panel.
	 * @param nombre Es el nuevo nombre que se establecera para el panel
	 */
	public void setName(String nombre);
	
	/**
	 * Este metodo obtiene el nombre del panel.
	 * @return El nombre actual que tiene el panel
	 */
	public String getName();
	
	/**
	 * Este metodo obtiene el numero que identifica al panel.
	 * @return El identificador del panel
	 */
	public Integer getNoModulo();
	
	/**
	 * Este metodo establece el numero que identifica al panel.
	 * @param noModulo Es el nuevo identificador en el panel
	 */
	public void setNoModulo(Integer noModulo);	
}
