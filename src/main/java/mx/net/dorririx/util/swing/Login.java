/*
 * Login dialog with a user field, a password field and accept and cancel buttons. capturarUsuario
 * builds a modal instance, centers it and pre-fills the fields. It then blocks in setVisible until
 * the dialog is hidden and reads usuario and contrasena back. Accept closes only when both fields
 * are non-empty and stores both upper-cased, while cancel clears them to null. Enter in the user
 * field moves to the password field, and Enter there acts as accept.
 */
package mx.net.dorririx.util.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class Login extends JDialog {
	/**
	 * Index into the array returned by capturarUsuario.
	 */
	public static int USUARIO = 0;
	public static int CONTRASENA = 1;
	public static int CODIGO_ERROR = 2;

	private BorderLayout borderLayout1 = new BorderLayout();
	private JPanel jpWest = new JPanel();
	private JPanel jpCenter = new JPanel();
	private BorderLayout borderLayout2 = new BorderLayout();
	private JPanel jpCenterCenter = new JPanel();
	private JPanel jpCenterSouth = new JPanel();
	private ImageIcon icon = new ImageIcon(Login.class.getResource("candado.gif"));
	private JLabel jlIcon = new JLabel();
	private String usuario = null;
	private String contrasena = null;
	private JPanel jpCenterCenterNorth = new JPanel();
	private JPanel jpCenterCenterSouth = new JPanel();
	private JLabel jlUsuario = new JLabel();
	private JTextField jtfUsuario = new JTextField();
	private JLabel jlContrasena = new JLabel();
	private JPasswordField jpfContrasena = new JPasswordField();
	private BorderLayout borderLayout3 = new BorderLayout();
	private JPanel jpSouth = new JPanel();
	private JButton jbAceptar = new JButton();
	private JButton jbCancelar = new JButton();

	public Login() {
		this(null, "", false);
	}

	public Login(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// This fixed size is what capturarUsuario centers on, since the dialog is never packed.
		this.setSize(new Dimension(293, 140));
		this.getContentPane().setLayout(borderLayout1);
		jpCenter.setLayout(borderLayout2);
		jpCenterCenter.setLayout(borderLayout3);
		jlIcon.setIcon(icon);

		jlUsuario.setText("      Usuario");
		jlUsuario.setFont(new Font("Arial", Font.PLAIN, 11));

		jtfUsuario.setColumns(15);
		jtfUsuario.setFont(new Font("MonoSpaced", Font.PLAIN, 11));
		jtfUsuario.addKeyListener( 
			new KeyAdapter(){
				public void keyPressed(KeyEvent e){
					jtfUsuario_keyPressed(e);
				}
			});
		// Uses the same JTextFieldLimit that the validator field builds from a length and its
		// mayusculas flag, here 30 and true.
		jtfUsuario.setDocument(new JTextFieldLimit(30, true));

		jlContrasena.setText("Contraseña");
		jlContrasena.setFont(new Font("Arial", Font.PLAIN, 11));
		jpfContrasena.setColumns(15);
		jpfContrasena.addKeyListener( 
			new KeyAdapter(){
				public void keyPressed(KeyEvent e){
					jpfContrasena_keyPressed(e);
				}
			});
		jpfContrasena.setDocument(new JTextFieldLimit(30, true));

		jbAceptar.setText("Aceptar");
		jbAceptar.addActionListener( 
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					jbAceptar_actionPerformed(e);
				}
			});

		jbCancelar.setText("Cancelar");
		jbCancelar.addActionListener( 
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					jbCancelar_actionPerformed(e);
				}
			});

		jpWest.add(jlIcon, null);
		this.getContentPane().add(jpWest, BorderLayout.WEST);
		jpCenterCenterNorth.add(jlUsuario, null);
		jpCenterCenterNorth.add(jtfUsuario, null);
		jpCenterCenter.add(jpCenterCenterNorth, BorderLayout.NORTH);
		jpCenterCenterSouth.add(jlContrasena, null);
		jpCenterCenterSouth.add(jpfContrasena, null);
		jpCenterCenter.add(jpCenterCenterSouth, BorderLayout.SOUTH);
		jpCenter.add(jpCenterCenter, BorderLayout.CENTER);
		jpCenter.add(jpCenterSouth, BorderLayout.SOUTH);
		this.getContentPane().add(jpCenter, BorderLayout.CENTER);

		jpSouth.add(jbAceptar, null);
		jpSouth.add(jbCancelar, null);
		this.getContentPane().add(jpSouth, BorderLayout.SOUTH);
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String newUsuario) {
		usuario = newUsuario;
	}

	public String getContrasena() {
		return contrasena;
	}

	public void setContrasena(String newContrasena) {
		contrasena = newContrasena;
	}

	/**
	 * Nulls both values before closing, so capturarUsuario reports a cancel as two nulls.
	 */
	private void jbCancelar_actionPerformed(ActionEvent e) {
		usuario = null;
		contrasena = null;

		this.setVisible(false);
		this.dispose();
	}

	/**
	 * Empty text in either field leaves the dialog open with no message. On success both values
	 * are upper-cased, so "abc" comes back as "ABC".
	 */
	private void jbAceptar_actionPerformed(ActionEvent e) {
		String sContrasena = new String(jpfContrasena.getPassword());
		if (!jtfUsuario.getText().equals("") && !sContrasena.equals("")) {
			usuario = jtfUsuario.getText().toUpperCase();
			contrasena = sContrasena.toUpperCase();
			this.setVisible(false);
			this.dispose();
		}
	}

	private void jtfUsuario_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			jpfContrasena.requestFocus();
	}

	/**
	 * Routes Enter through the accept handler, so it gets the same empty check.
	 */
	private void jpfContrasena_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER )
			jbAceptar_actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,"no command"));
	}

	/**
	 * Because the dialog is modal, setVisible(true) returns only after it is hidden. Closing it
	 * with the window button leaves both values as they were, which is null unless setUsuario or
	 * setContrasena set them.
	 */
	public static String[] capturarUsuario(Frame owner, String valorUsuario, String valorContrasena, String titulo) {
		Login dialog = new Login(owner, titulo, true);

		Dimension dialogSize = dialog.getSize();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		dialog.setLocation((screenSize.width - dialogSize.width)/2, (screenSize.height - dialogSize.height)/2);

		// Null arguments leave the fields empty.
		if (valorUsuario != null)
			dialog.jtfUsuario.setText(valorUsuario);
		if (valorContrasena != null)
			dialog.jpfContrasena.setText(valorContrasena);

		dialog.setVisible(true);

		String usuario = dialog.getUsuario();
		String contrasena = dialog.getContrasena();
		String[] resp = new String[2];

		// Both branches yield {usuario, contrasena}, so after a cancel both entries are null.
		if (usuario == null && contrasena == null) {
			resp[USUARIO] = null;
			resp[CONTRASENA] = null;
		} else {
			resp[USUARIO] = usuario;
			resp[CONTRASENA] = contrasena;
		}
		return resp;
	}
}
