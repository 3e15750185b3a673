package mx.net.dorririx.util.swing;

/**
 * Interface utilizada por la clase ParametrosGenerales
 */
public interface ParametroGeneral {

	/**
	 * Obtiene el valor seteado por la propiedad <i>Clave</i>.
	 */
	public String getClave();

	/**
	 * Establece el valor de la propiedad <i>Clave</i>.
	 */
	public void setClave(String clave);

	/**
	 * Obtiene el valor seteado por la propiedad <i>Valor</i>.
	 */
	public String getValor();

	/**
	 * Establece el valor de la propiedad <i>Valor</i>.
	 */
	public void setValor(String valor);

	/**
	 * Obtiene el valor seteado por la propiedad <i>Descripcion</i>.
	 */
	public String getDescripcion();

	/**
	 * Establece el valor de la propiedad <i>Descripcion</i>.
	 */
	public void setDescripcion(String descripcion);

	/**
	 * Obtiene el valor seteado por la propiedad <i>Tipo</i>.
	 */
	public String getTipo();

	/**
	 * Establece el valor de la propiedad <i>Tipo</i>.
	 */
	public void setTipo(String tipo);


}
