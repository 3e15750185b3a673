/*
 * A dialog that wraps a JCalendar. fechaSeleccionada is updated from the calendar's change events.
 * Aceptar falls back to today when nothing was chosen, and Cancelar or closing the window sets it
 * to null. capturarFecha centres the dialog, shows it and returns the field once setVisible
 * returns. setVisible only waits for the user when modal is true, so a non-modal call returns the
 * value as it stands at that moment.
 */
package mx.net.dorririx.util.swing;

import com.toedter.calendar.JCalendar;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class TGCCalendar extends JDialog implements PropertyChangeListener 
{
	private JPanel jpCentral = new JPanel();
	private BorderLayout borderLayout1 = new BorderLayout();
	private JCalendar jCalendar = new JCalendar();
	private JPanel jpSouth = new JPanel();
	private JButton jbAceptar = new JButton();
	private JButton jbCancelar = new JButton();
	private java.sql.Date fechaSeleccionada = null;

	public TGCCalendar(){
		// With no parent, an empty title and modal false, capturarFecha-style blocking does not
		// happen.
		this( null, "", false);
	}
	
	public TGCCalendar( Frame parent, String title, boolean modal)
	{
		super( parent, title, modal);
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	//Component initialization
	private void jbInit() throws Exception
	{
		setSize(new Dimension(284, 252));
		getContentPane( ).setLayout( borderLayout1);
		jbAceptar.setText("Aceptar");
		jbAceptar.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jbAceptar_actionPerformed(e);
			}
		});
		jbCancelar.setText("Cancelar");
		jbCancelar.addActionListener(new ActionListener()
		{
			public void actionPerformed( ActionEvent e)
			{
				jbCancelar_actionPerformed( e);
			}
		});
		getContentPane().add( jpCentral,  BorderLayout.CENTER);
		jpSouth.add( jbAceptar, null);
		jpSouth.add( jbCancelar, null);
		jCalendar.setBorder(new EmptyBorder(10, 10, 10, 10));
		jCalendar.setCalendar(Calendar.getInstance());
		jCalendar.setLocale(new Locale("es", "MX"));
		// The listener is registered after setCalendar, so the initial date does not fill
		// fechaSeleccionada. Accepting without picking relies on the fallback in
		// jbAceptar_actionPerformed.
		jCalendar.addPropertyChangeListener( this);
		// cerrar la ventana equivale a Cancelar
		addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing( java.awt.event.WindowEvent e)
			{
				// A null event is enough here because the handler ignores its argument.
				jbCancelar_actionPerformed( null);
			}
		});
		jpCentral.add( jCalendar,  BorderLayout.CENTER);
		getContentPane( ).add( jpSouth,  BorderLayout.SOUTH);
	}
	
	public java.sql.Date getFechaSeleccionada(){
		return fechaSeleccionada; 
	}
	
	public void propertyChange( PropertyChangeEvent evt){
		if( (jpCentral!=null) && (evt.getPropertyName().equals( "calendar")) ){
			Calendar calendar = (Calendar)evt.getNewValue();
			// The java.sql.Date keeps the calendar's full millisecond value, including the time of
			// day.
			fechaSeleccionada = new java.sql.Date( calendar.getTime().getTime());

		}
	}

	public static java.sql.Date capturarFecha( Frame owner, String titulo, boolean modal){
		TGCCalendar calendario = new TGCCalendar( owner, titulo, modal);
		Dimension dialogSize = calendario.getSize();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	    // Example: on a 1280x1024 screen, the 284x252 dialog is placed at (498, 386).
	    calendario.setLocation( (screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
		calendario.setVisible( true);
		
		return calendario.fechaSeleccionada;
	}

	private void jbAceptar_actionPerformed(ActionEvent e){
		if( fechaSeleccionada==null){
			Calendar calendar = Calendar.getInstance();
			fechaSeleccionada = new java.sql.Date( calendar.getTime().getTime());
		}
		dispose();
	}

	private void jbCancelar_actionPerformed(ActionEvent e){
		// A date picked earlier is also discarded, so callers see null for any cancel.
		fechaSeleccionada=null;
		dispose();
	}
}
