package mx.net.dorririx.util.swing;

import java.awt.Cursor;
import java.awt.Window;
import java.util.Map;

/**
 * Describe un modulo generico
 */
public abstract class ModuleProxy  
{
	/**
	 * Contiene la lista de parametros particulares del proxy utilizado, utilizado 
	 * para su configuracion
	 */
	protected Map parametros;

	/**
	 * Indica si hubo algun error
	 */
	protected String mensajeError;

	/**
	 * Es el handler con el que el objeto proxy puede interactuar con la ventana que lo uso por ultima
	 * vez
	 */
	protected Monitoreable monitoreable;

	/**
	 * Indica el tipo de proxy que es
	 */
	protected String tipo;
	
	/**
	 * Indica el nombre de la configuracion que se estara cargando
	 * es como un tag para poder los parametros de conexión y de aplicacion
	 * del sistema
	 */
	protected String nombreConfiguracion; 

	/**
	 * Indica que se trata de un proxy EJB
	 */
	final public static String EJB = "EJB";

	/**
	 * Indica que se trata de un proxy Local
	 */
	final public static String LOCAL = "LOCAL";

	/**
	 * Indica si hubo algun error en el modulo
	 */
	public boolean hayError(){
		return !mensajeError.equals("");
	}

	/**
	 * Regresa el mensaje de error del modulo
	 */
	public String getError(){
		return mensajeError;
	}



	/**
	 * Regresa el monitoreable proporcionado
	 */
	public Monitoreable getMonitoreable(){
		return monitoreable;
	}
	
	/**
	 * Proporciona el monitoreable que usara el objeto
	 */
	public void setMonitoreable(Monitoreable newMonitoreable){
		monitoreable=newMonitoreable;
	}	

	/**
	 * Indica si se usara el cursor de espera en los metodos del modulo
	 */
	 public void habilitaEspera(){
		 if( monitoreable!=null)
	 		monitoreable.habilitaEspera();
	 }	

	/**
	 * Desbloquea, o evita el uso del cursor de espera
	 */
	 public void deshabilitaEspera()
	 {
		if( monitoreable!=null)
	 		monitoreable.deshabilitaEspera();
	 }	
	
	/**
	 * Indica el cursor de espera para el Window que se pasa como parametro
	 * @param ventanaActual Ventana sobre la cual se va a establecer el cursor de espera
	 */
	 public void habilitaEspera(Window ventanaActual)
	 {
		Cursor cursorWait = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
		ventanaActual.setCursor(cursorWait);
	 }
   
	/**
	 * Deshabilita el uso del cursor de espera
	 * @param ventanaActual Ventana en la cual se va a establecer el cursor por default
	 */
	 public void deshabilitaEspera(Window ventanaActual) 
	 {
		Cursor cursorDefault = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
		ventanaActual.setCursor(cursorDefault);
	 }	

	/**
	 * Metodo que se debe  redefinir para que comienze la sesion 
	 * de acceso al proxy.
	 */
	abstract public void inicializaSession(String sesion) throws Exception;

	/**
	 * Indica el tipo de proxy
	 */
	public String getTipo(){
		return tipo;
	}

	/**
	 * Regresa el valor de tipo String del parametro general solicitado
	 * @param clave clave del parametro
	 */
    public String getParametro( String clave){
    	ParametroGeneral confSys = (ParametroGeneral)parametros.get( clave);
        if( confSys==null)                                     
          throw new ValidacionException( "No se encuentra el parametro general " + clave);                                    
    	return confSys.getValor();
  	}


	public void setNombreConfiguracion(String configName){
		nombreConfiguracion = configName;
	}

	public String getNombreConfiguracion(){
		return nombreConfiguracion;
	}

}
