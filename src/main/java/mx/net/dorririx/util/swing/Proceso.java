package mx.net.dorririx.util.swing;

import java.io.Serializable;

/**
 * Esta clase implementa un objeto para la ejecucion de procesos de negocio
 * indicando el avance de dicho proceso.  La barra que indica el avance
 * puede contar con hasta dos niveles de avance.
 * <p>
 * En este objeto se puede definir las tareas de negocio que se deseen ejecutar
 * en el metodo <code>run()</code>.
 */
public abstract class Proceso implements Runnable, Serializable
{
	GUIDialogoDobleProceso dialogo;

	/**
	 * Proporciona valor al indicador de ejecucion del proceso
	 * @param value Valor a poner en el indicador
	 */
	public void setCurrentProcesoTotal( int value)
	{
		dialogo.setCurrentProcesoTotal( value);
	}

	/**
	 * Proporciona valor al indicador de ejecucion del proceso parcial
	 * @param value Valor a poner en el indicador
	 */
	public void setCurrentProcesoParcial( int value)
	{
		dialogo.setCurrentProcesoParcial( value);
	}

	/**
	 * Indica el valor maximo que representa el proceso total
	 * @param valor Valor maximo permitido en el indicador
	 */
	public void setMaxValueProcesoTotal( int valor)
	{
		dialogo.setMaxValueProcesoTotal( valor);
	}

	/**
	 * Indica el valor maximo que representa el proceso parcial
	 * @param valor Valor maximo permitido en el indicador
	 */
	public void setMaxValueProcesoParcial( int valor)
	{
		dialogo.setMaxValueProcesoParcial( valor);
	}

	/**
	 * Despliega en el area de texto del dialogo el texto proporcionado
	 * @param estatus Texto a desplegar
	 */
	public void setEstatus(String estatus)
	{
		dialogo.setEstatus( estatus);
	}

	/**
	 * Cierra el dialogo del proceso
	 */
    public void close()
    {
		dialogo.dispose();
    }

	/**
	 * Metodo para indicar el dialogo dueño del Proceso
	 */
	public void setDialogo( GUIDialogoDobleProceso dialogo)
	{
		this.dialogo=dialogo;
	}
}
