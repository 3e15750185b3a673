package mx.net.dorririx.util.swing;

import java.util.Map;

import mx.net.dorririx.util.FechasUtil;

/**
 * Clase a instanciar para administrar los parametros generales
 */
public class ParametrosGenerales
{
	private Map listaParametros;

	/**
	 * Constructor para esta clase
	 */
	public ParametrosGenerales( Map parametros) throws Exception{
		listaParametros = parametros;
	}

	/**
	 * Obtiene el valor seteado por la propiedad <i>ListaParametros</i>.
	 */
	public Map getListaParametros(){
		return listaParametros;
	}

	/**
	 * Establece el valor de la propiedad <i>ListaParametros</i>.
	 */
	public void setListaParametros( Map newListaParametros){
		listaParametros = newListaParametros;
	}		

	/**
	 * Agrega un nuevo parametro una vez iniciada la clase ParametrosGenerales
	 * @param parametro a agregar
	 */
	public void agregarParametro( ParametroGeneral parametro){
		listaParametros.put( parametro.getClave(), parametro);
	}	

	/**
	 * Regresa el parametro buscado por la clave proporcionada
	 * @param clave del parametro a buscar
	 */
	public ParametroGeneral getParametro( String clave){
		return (ParametroGeneral)listaParametros.get(clave);
	}		

	/**
	 * Busca el parametro proporcionado y convierte su valor
	 * con base en su tipo: C (cadena), N (numero) o F (fecha)
	 * @param parametro a buscar
	 */
	public Object buscaParametro( String parametro){
		Object resp = null;
		ParametroGeneral conf = getParametro( parametro);
		if( conf!=null){
			if( conf.getTipo().equals("C"))
				resp = new String( conf.getValor());
			else if( conf.getTipo().equals("N")){
				String valor = conf.getValor();
				if( valor.indexOf(".") >= 0)
					resp = new Double( valor);
				else
					resp = new Integer( valor);
			}else if( conf.getTipo().equals("F"))
				resp = FechasUtil.fechaPara( conf.getValor());
		}
		return resp;
	}

}
