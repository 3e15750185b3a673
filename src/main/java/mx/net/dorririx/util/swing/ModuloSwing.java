package mx.net.dorririx.util.swing;

/**
 * Describe un modulo (pestaña) de un sistema.
 */
public interface ModuloSwing
{
	/**
	 * Obtiene el valor seteado por la propiedad <i>NoModulo</i>.
	 */
	public Integer getNoModulo();

	/**
	 * Establece el valor de la propiedad <i>NoModulo</i>.
	 */
	public void setNoModulo(Integer noModulo);

	/**
	 * Obtiene el valor seteado por la propiedad <i>Nombre</i>.
	 */
	public String getNombre();

	/**
	 * Establece el valor de la propiedad <i>Nombre</i>.
	 */
	public void setNombre(String nombre);

	/**
	 * Obtiene el valor seteado por la propiedad <i>Tipo</i> que indica si el control es tab,
	 * header o opcion.
	 */
	public String getTipo();

	/**
	 * Establece el valor de la propiedad <i>Tipo</i>.
	 */
	public void setTipo(String tipo);

	/**
	 * Obtiene el valor seteado por la propiedad <i>Posicion</i>.
	 */
	public Integer getPosicion();

	/**
	 * Establece el valor de la propiedad <i>Posicion</i>.
	 */
	public void setPosicion(Integer posicion);

	/**
	 * Obtiene el valor seteado por la propiedad <i>Controlador</i>.
	 */
	public String getControlador();

	/**
	 * Establece el valor de la propiedad <i>Controlador</i>.
	 */
	public void setControlador(String controlador);

	/**
	 * Obtiene el valor seteado por la propiedad <i>Transicion</i>.
	 */
	public String getTransicion();

	/**
	 * Establece el valor de la propiedad <i>Transicion</i>.
	 */
	public void setTransicion(String transicion);

	/**
	 * Obtiene el valor seteado por la propiedad <i>Padre</i>.
	 */
	public Integer getPadre();

	/**
	 * Establece el valor de la propiedad <i>Padre</i>.
	 */
	public void setPadre(Integer padre);

	/**
	 * Obtiene el valor seteado por la propiedad <i>Version</i>.
	 */
	public String getVersion();

	/**
	 * Establece el valor de la propiedad <i>Version</i>.
	 */
	public void setVersion(String version);

	/**
	 * Obtiene el valor seteado por la propiedad <i>TipoModulo</i>.
	 */
	public String getTipoModulo();

	/**
	 * Establece el valor de la propiedad <i>TipoModulo</i>.
	 */
	public void setTipoModulo(String tipoModulo);

	/**
	 * Obtiene el valor seteado por la propiedad <i>Campo1</i>.
	 */
	public String getCampo1();

	/**
	 * Establece el valor de la propiedad <i>Campo1</i>.
	 */
	public void setCampo1(String campo1);

	/**
	 * Obtiene el valor seteado por la propiedad <i>Campo2</i>.
	 */
	public String getCampo2();

	/**
	 * Establece el valor de la propiedad <i>Campo2</i>.
	 */
	public void setCampo2(String campo2);

	/**
	 * Obtiene el valor seteado por la propiedad <i>Campo3</i>.
	 */
	public String getCampo3();

	/**
	 * Establece el valor de la propiedad <i>Campo3</i>.
	 */
	public void setCampo3(String campo3);

	/**
	 * Obtiene el valor seteado por la propiedad <i>Campo4</i>.
	 */
	public String getCampo4();

	/**
	 * Establece el valor de la propiedad <i>Campo4</i>.
	 */
	public void setCampo4(String campo4);

}
