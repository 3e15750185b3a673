/*
 * Dialog that shows the application's name and version, with an "Aceptar" button that closes it.
 * mostrarDialogo builds it, centers it and shows it.
 */
package mx.net.dorririx.util.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The components are created with each instance, so jbInit only configures and places them; no two
 * dialogs share a label or button.
 */
public class DialogoAcercaDe extends JDialog {
	private BorderLayout borderLayout1 = new BorderLayout();
	private JPanel jpCenter = new JPanel();
	private GridLayout gridLayout1 = new GridLayout(2, 1);
	private JLabel jlNombre = new JLabel();
	private JLabel jlVersion = new JLabel();
	private JPanel jpSouth = new JPanel();
	private JButton jbAceptar = new JButton();

	/**
	 * A failure while building is printed to standard error and swallowed, so the constructor
	 * still returns a dialog, possibly only partly assembled.
	 */
	public DialogoAcercaDe(Frame parent, boolean modal, String nombreAplicacion, String version) {
		super(parent, "Acerca de", modal);
		try {
			jbInit(nombreAplicacion, version);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit(String nombreAplicacion, String version) throws Exception {
		// The size is fixed first and the dialog is not packed here, because mostrarDialogo reads
		// getSize to center the window.
		this.setSize(new Dimension(300, 140));
		this.getContentPane().setLayout(borderLayout1);
		jpCenter.setLayout(gridLayout1);
		jlNombre.setText(nombreAplicacion);
		jlNombre.setHorizontalAlignment(SwingConstants.CENTER);
		jlNombre.setFont(new Font("Arial", Font.BOLD, 12));
		// The version gets the prefix "Versión ", so passing "1.0" shows "Versión 1.0".
		jlVersion.setText("Versi\u00f3n " + version);
		jlVersion.setHorizontalAlignment(SwingConstants.CENTER);
		jlVersion.setFont(new Font("Arial", Font.PLAIN, 11));
		jbAceptar.setText("Aceptar");
		jbAceptar.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					// Aceptar only disposes the dialog and returns no value, so a modal caller
					// simply resumes after setVisible.
					dispose();
				}
			});
		// Name and version fill the two rows of the 2 by 1 grid in the center, and the button sits
		// alone in the south panel.
		jpCenter.add(jlNombre, null);
		jpCenter.add(jlVersion, null);
		this.getContentPane().add(jpCenter, BorderLayout.CENTER);
		jpSouth.add(jbAceptar, null);
		this.getContentPane().add(jpSouth, BorderLayout.SOUTH);
	}

	public static void mostrarDialogo(Frame owner, boolean modal, String nombreAplicacion, String version) {
		DialogoAcercaDe dialog = new DialogoAcercaDe(owner, modal, nombreAplicacion, version);
		Dimension dialogSize = dialog.getSize();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centering example: on a 1920 by 1080 screen the 300 by 140 dialog is placed at (810,
		// 470).
		dialog.setLocation((screenSize.width - dialogSize.width)/2, (screenSize.height - dialogSize.height)/2);
		// When modal, this call blocks until the dialog is closed.
		dialog.setVisible(true);
	}
}
