/*
 * Button with a calendar icon that fills a linked text field with a date. A click opens the
 * TGCCalendar date dialog, owned by the frame of the container given to setContenedor. The chosen
 * date is written into the field given to setCampoMostrar as day-month-year. That field must be
 * set before the first click, since both branches of actionPerformed use it.
 */
package mx.net.dorririx.util.swing;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Date;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
	This bean accept a JTextField to store the value choiced by the user
	@see JTextField
*/
public class JDatePicker extends JButton implements ActionListener{
	/**
		This field is the JTextField to store the date
	*/
	private JTextField campoMostrar;

	/**
		This field is the icon of the button
	*/
	private ImageIcon icon = new ImageIcon(JDatePicker.class.getResource("imagenes/iconoFecha.gif"));
	
	/**
		This field is the parent container of the button
	*/
	private Container contenedor;

	/**
		Builds an empty JDatePicker, it placed the icon and add an ActionListener to the button
	*/
	public JDatePicker() {
		super();
		// The button listens to itself, so every click reaches actionPerformed.
		addActionListener(this);
		setIcon(icon);
	}

	/**
		When the button is pressed, this method is executed. It opens the calendar dialog and takes the
		selected date. Then, writes the date in the field as day-month-year
		@param e The action event, it contains the component that execute the method.
	*/
	public void actionPerformed(ActionEvent e) {
		// The dialog is owned by the container's frame, or, inside a dialog, by that dialog's frame.
		Frame owner = JOptionPane.getFrameForComponent(contenedor);
		Date fecha = TGCCalendar.capturarFecha(owner, "Capture la fecha", true);
		// A null date means nothing was chosen; the field keeps its text and only regains focus.
		if (fecha == null) {
			campoMostrar.requestFocus();
		} else {
			// java.sql.Date.toString gives yyyy-mm-dd, so the tokens come out year, month, day and
			// are rejoined as dd-mm-yyyy, with zero padding kept.
			StringTokenizer fechaStr = new StringTokenizer(fecha.toString(), "-/");
			String anio = fechaStr.nextToken();
			String mes = fechaStr.nextToken();
			String dia = fechaStr.nextToken();
			campoMostrar.setText(dia + "-" + mes + "-" + anio);
		}
	}

	/**
		This method returns the JTextField that stores the value selected in the calendar
		@return JTextField that stores the date
	*/
	public JTextField getCampoMostrar() {
		return campoMostrar;
	}

	/**
		This method accepts the JTextField to store the value selected in the calendar
		@param newCampoMostrar Takes the JTExtField to store the date
	*/
	public void setCampoMostrar(JTextField newCampoMostrar) {
		this.campoMostrar = newCampoMostrar;
	}

	/**
		This method returns the container of the date picker of the button
		@return Returns the container of the button
	*/
	public Container getContenedor() {
		return contenedor;
	}

	/**
		This method is used to set the container of the button
		@param newContenedor The new container
	*/
	public void setContenedor(Container newContenedor) {
		this.contenedor = newContenedor;
	}
}
