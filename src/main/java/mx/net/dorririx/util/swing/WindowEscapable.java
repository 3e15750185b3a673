/*
 * A single shared key listener disposes the window holding whichever component gets an Escape key
 * press. Passing a RootPaneContainer to getInstance walks the children of its content pane and
 * root pane and attaches that listener to each one, descending into panels, scroll panes and
 * tabbed panes.
 */
package mx.net.dorririx.util.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * <h3>Clase que hace el JDialog cerrable con la tecla escape</h3> 
 */
public class WindowEscapable extends KeyAdapter {

	/**
	 * Created on first request and shared by every component that gets the listener.
	 */
	private static WindowEscapable instance = null;

	public static WindowEscapable getInstance() {
		if (instance == null) {
			instance = new WindowEscapable();
		}
		return instance;
	}
	
	/**
	 * Metodo para asignar el escape listener.
	 * Es necesario llamar este metodo DESPUES de iniciar los componentes de la ventana.
	 */
	public static WindowEscapable getInstance(RootPaneContainer rootPaneContainer){
		asignarEscKeylistener(rootPaneContainer.getContentPane().getComponents());
		asignarEscKeylistener(rootPaneContainer.getRootPane().getComponents());
		if (instance == null){
			instance = new WindowEscapable();
		}
		return instance;		
	}

	@Override
	public void keyPressed(KeyEvent ke) {
		if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
			Component component = (Component) ke.getSource();
			// The window is looked up from the event source at press time, so one listener serves
			// any number of windows.
			Window window = SwingUtilities.windowForComponent(component);
			window.dispose();
		}
	}
	
	private static void asignarEscKeylistener(Component[] components){
		for (int i = 0; i < components.length; i++) {
			Component c = components[i];
			if(c instanceof JPanel || c instanceof JScrollPane  || c instanceof JTabbedPane) {
				if(c instanceof JPanel){
					c.addKeyListener(WindowEscapable.getInstance());
					asignarEscKeylistener(((Container)c).getComponents());
				} else if(c instanceof JScrollPane ){
					c.addKeyListener(WindowEscapable.getInstance());
					// Scroll panes are entered through their viewport, so the listener reaches the
					// scrolled view rather than the scroll bars.
					asignarEscKeylistener(((JScrollPane)c).getViewport().getComponents());
				} else if(c instanceof JTabbedPane){
					c.addKeyListener(WindowEscapable.getInstance());
					asignarEscKeylistener(((JTabbedPane)c).getComponents());
				}				
			} else {
				// Any other component gets the listener without descending into its children.
				c.addKeyListener(WindowEscapable.getInstance());
			}
		}		
	}
}
