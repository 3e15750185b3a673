/*
 * A JFrame that holds a RootPanel after it is detached from its container. When the window closes,
 * it puts the panel back into that container and marks it docked again.
 */
package mx.net.dorririx.util.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class SubFrame extends JFrame
{
	private Container contenedor;
	private RootPanel panel;
	private BorderLayout borderLayout1 = new BorderLayout();
	private String nombre;
	private GridBagConstraints constraints = new GridBagConstraints();
	/**
	 * Constructor por default
	 */
	public SubFrame()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public SubFrame( Container contenedor, RootPanel panel, String nombre)
	{
		setName(nombre);
		this.nombre = nombre;
		this.contenedor=contenedor;
		this.panel = panel;
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		setTitle(nombre);
		getContentPane().setLayout(borderLayout1);
		setSize(new Dimension(700, 500));
		// Adding panel here takes it out of any earlier Swing parent.
		getContentPane().add(panel, BorderLayout.CENTER);
		addWindowListener
		(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					this_windowClosing(e);
				}
			}
		);
	}
	/**
	 * The container must be a JPanel because of the cast below. removeAll runs first so the panel
	 * ends up as the container's only child. updateUI forces a redraw before the frame is
	 * disposed.
	 */
	public void this_windowClosing(WindowEvent e)
	{
		contenedor.removeAll();
		contenedor.add( this.panel, BorderLayout.CENTER);	
		this.panel.setDocked( true);
		JPanel panel = (JPanel) contenedor; 
		panel.updateUI();
		dispose();
	}
}
