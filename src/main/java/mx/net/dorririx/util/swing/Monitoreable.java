package mx.net.dorririx.util.swing;

import java.awt.event.ActionListener;

/**
 * Cualquier objeto que implemente esta interface es capaz de monitorear
 * eventos.  A traves de el se activara la ventana de espera de eventos, si es que este esta
 * disponible.
 * <p>
 * En caso de contar con una GUIVentanaMenu, a traves de este Handler se
 * puede contactar la ventana de espera de eventos.  En caso de otro tipo de objeto, el metodo
 * getEventHandler() devolvera el mismo objeto para ser ocupado como origen de eventos.  En
 * este caso habilitaEspera() y deshabilitaEspera() no tendran ningun efecto.
 */
public interface Monitoreable
{
	/**
	 * Devuelve el objeto que actuara como la fuente de eventos.
	 * @return El obejto ActionListener que escuchara los eventos de los componentes de la aplicacion.
	 */
	public ActionListener getEventHandler();

	/**
	 * Coloca la ventana en modo de espera, es decir se
	 * muestra la ventana de espera de eventos permitiendo al usuario abortar alguna operacion si asi lo desea.
	 */
	public void habilitaEspera();

	/**
	 * Quita el estado de espera en el Modulo y escribe el último mensaje en
	 * barra de mensajes.
	 */
	public void deshabilitaEspera();

	/**
	 * Operaciones para cerrar o salir del Frame o DialogoBase
	 */
	public void cerrar();	

}
