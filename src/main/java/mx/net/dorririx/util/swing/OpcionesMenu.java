package mx.net.dorririx.util.swing;

/**
 * Clase base que contiene las propiedades para implementar un menu optimizado,
 * con lista de opciones
 */
public class OpcionesMenu{
	public static final String SIDENAV="sidenav";
	public static final String HEADER="header";
	public static final String TAB="tab";
 
	private String descripcion;	
	private String actionCommand;
	private String tipo;
	private int id;
	private OpcionesMenu padre;
	
	public OpcionesMenu(){
		 descripcion="";
		 actionCommand="";
	}

	/**
	 * Constructor principal para este Bean
	 */
	public OpcionesMenu( String newDescripcion, String newActionCommand, String newTipo){
		descripcion = newDescripcion;
		actionCommand = newActionCommand;
		tipo = newTipo;
	}
    
	public String toString(){
		return descripcion;
	}
	

	
	/**
	 * Obtiene el valor seteado por la propiedad <i>Descripcion</i>.
	 */
	public String getDescripcion(){
		return descripcion;
	}
	
	/**
	 * Establece el valor de la propiedad <i>Descripcion</i>.
	 */
	public void setDescripcion(String newDescripcion){
		descripcion = newDescripcion;
	}
	
	/**
	 * Obtiene el valor seteado por la propiedad <i>ActionCommand</i>.
	 */
	public String getActionCommand(){
		return actionCommand;
	}
	
	/**
	 * Establece el valor de la propiedad <i>ActionCommand</i>.
	 */
	public void setActionCommand( String newActionCommand){
		actionCommand = newActionCommand;
	}
	
	/**
	 * Obtiene el valor seteado por la propiedad <i>Tipo</i>.
	 */
	public String getTipo(){
		return tipo;
	}
	
	/**
	 * Establece el valor de la propiedad <i>Tipo</i>.
	 */
	public void setTipo( String newTipo){
		tipo = newTipo;
	}

	/**
	 * Obtiene el valor seteado por la propiedad <i>id</i>.
	 */
	public int getId(){
		return id;
	}
	
	/**
	 * Establece el valor de la propiedad <i>Id</i>.
	 */
	public void setId( int newId){
		id = newId;
	}
	
	/**
	 * Obtiene el valor seteado por la propiedad <i>Padre</i>.
	 */
	public OpcionesMenu getPadre(){
		return padre;
	}
	
	/**
	 * Establece el valor de la propiedad <i>Padre</i>.
	 */
	public void setPadre( OpcionesMenu newPadre){
		padre = newPadre;
	}	
	

}
