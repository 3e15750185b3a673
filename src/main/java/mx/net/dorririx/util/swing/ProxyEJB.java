package mx.net.dorririx.util.swing;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * Clase base para implementar Proxy EJB del sistema.
 */
public abstract class ProxyEJB 
{
	/**
	 * Invoca por reflexion el metodo indicado; el Vector resultante contiene
	 * el valor devuelto o la excepcion producida
	 */
	public Vector invocarMetodo(String nombreMetodo, ListaParametros parametros)
	{
		Vector resp = new Vector(1);
		try
		{
			Method metodo = getClass().getMethod(nombreMetodo, parametros.getClases());
			resp.add(metodo.invoke(this, parametros.getParametros()));
		}
		catch (NoSuchMethodException e)
		{
			resp.clear();
			resp.add(new TGCException("No se ha implementado el metodo " + nombreMetodo, e));
		}
		catch (InvocationTargetException e)
		{
			resp.clear();
			resp.add(e.getTargetException());
		}
		catch (IllegalArgumentException e)
		{
			resp.clear();
			resp.add(new TGCException("Parametros incorrectos para el metodo " + nombreMetodo, e));
		}
		catch (Exception e)
		{
			resp.clear();
			resp.add(e);
		}
		return resp;
	}
}
