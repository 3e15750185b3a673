/*
 * Shows a modal progress dialog with two bars, an overall one and a partial one, plus a status
 * line, while a Proceso runs on its own thread. lanzarDialogo builds the dialog and hands it to
 * the Proceso. It then sets both maxima, zeroes the bars and centers the window. Last, it shows
 * the dialog, which starts the thread and blocks the caller until the dialog is hidden. The
 * Proceso holds the dialog reference, so it can move the bars and the text through
 * setCurrentProcesoTotal, setCurrentProcesoParcial and setEstatus.
 */
package mx.net.dorririx.util.swing;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

public class GUIDialogoDobleProceso extends JDialog{
	private int maxValueProcesoTotal;
	private int maxValueProcesoParcial;
	private int initValueProcesoTotal;
	private int initValueProcesoParcial;
	private JProgressBar jpbProcesoTotal = new JProgressBar();
	private JProgressBar jpbProcesoParcial = new JProgressBar();
	private JLabel lProcesoTotal = new JLabel();
	private JLabel lProcesoParcial = new JLabel();
	private XYLayout xYLayout1 = new XYLayout();
	private XYLayout xYLayout2 = new XYLayout();
	private JLabel jlEstatus = new JLabel();

	public GUIDialogoDobleProceso(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception{
		// Replaces the title passed to the constructor, so every instance shows this text.
		setTitle("Espere un momento...");
		// The window's close button does nothing, so only code can hide the dialog and release the
		// caller blocked in lanzarDialogo.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		getContentPane().setLayout(xYLayout2);
		lProcesoTotal.setText("Proceso total");
		lProcesoTotal.setHorizontalTextPosition(SwingConstants.CENTER);
		lProcesoTotal.setHorizontalAlignment(SwingConstants.CENTER);
		lProcesoParcial.setHorizontalTextPosition(SwingConstants.CENTER);
		lProcesoParcial.setText("Proceso parcial");
		lProcesoParcial.setHorizontalAlignment(SwingConstants.CENTER);
		
		// This is the content size that pack uses. The children below are placed at absolute x, y,
		// width and height, with each label 20 pixels above its bar.
		xYLayout2.setWidth(400);
		xYLayout2.setHeight(186);
		jlEstatus.setHorizontalAlignment(SwingConstants.CENTER);
		jlEstatus.setHorizontalTextPosition(SwingConstants.CENTER);
		jlEstatus.setText("estatus");
		getContentPane().add(jlEstatus, new XYConstraints(10, 120, 370, 20));
		getContentPane().add(lProcesoParcial, new XYConstraints(100, 70, 200, 20));
		getContentPane().add(lProcesoTotal, new XYConstraints(100, 15, 200, 20));
		getContentPane().add(jpbProcesoParcial, new XYConstraints(100, 90, 200, 20));
		getContentPane().add(jpbProcesoTotal, new XYConstraints(100, 35, 200, 20));
	}

	public int getMaxValueProcesoTotal(){
		return maxValueProcesoTotal;
	}

	public int getMaxValueProcesoParcial(){
		return maxValueProcesoParcial;
	}

	public void setMaxValueProcesoTotal(int valor){
		maxValueProcesoTotal=valor;
		jpbProcesoTotal.setMaximum(valor);
	}

	public void setMaxValueProcesoParcial(int valor){
		maxValueProcesoParcial=valor;
		jpbProcesoParcial.setMaximum(valor);
	}

	/**
	 * Sets both maxima through the setters, so the getters agree. It then switches both bars to
	 * determinate mode with percentage text and starts them at 0. lanzarDialogo calls it before
	 * the dialog is shown.
	 */
	private void iniciarBarras(int valorTotal, int valorParcial){
		setMaxValueProcesoTotal(valorTotal);
		setMaxValueProcesoParcial(valorParcial);
		jpbProcesoTotal.setIndeterminate(false);
		jpbProcesoTotal.setStringPainted(true);
		jpbProcesoTotal.setMaximum(valorTotal);
		jpbProcesoTotal.setValue(0);
		jpbProcesoParcial.setIndeterminate(false);
		jpbProcesoParcial.setStringPainted(true);
		jpbProcesoParcial.setMaximum(valorParcial);
		jpbProcesoParcial.setValue(0);
	}

	/**
	 * The default bar model clamps the value into 0..maximum, so a value above the maximum shows
	 * as a full bar.
	 */
	public void setCurrentProcesoTotal(int value){
		jpbProcesoTotal.setValue(value);
	}

	public void setCurrentProcesoParcial(int value){
		jpbProcesoParcial.setValue(value);
	}

	public void setEstatus(String estatus){
		jlEstatus.setText(estatus);
	}

	public static void lanzarDialogo(Frame owner, Proceso proc, int maxTotal, int maxParcial){
		GUIDialogoDobleProceso dialogo = new GUIDialogoDobleProceso(owner, "Procesando", true);
		// The dialog is handed over before the thread starts, so the Proceso never runs without
		// it.
		proc.setDialogo(dialogo);
		dialogo.iniciarBarras(maxTotal, maxParcial);
		dialogo.pack();
		Dimension dialogSize = dialogo.getSize();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the packed dialog: a 400-pixel-wide window on a 1280-pixel screen gets x = (1280
		// - 400) / 2 = 440.
		dialogo.setLocation((screenSize.width - dialogSize.width)/2, (screenSize.height - dialogSize.height)/2);
		// A modal setVisible(true) does not return until the dialog is hidden, so the worker starts
		// when the dialog opens: a short process can no longer close it before it is shown.
		final Thread hilo = new Thread(proc);
		dialogo.addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				hilo.start();
			}
		});
		dialogo.setVisible(true);
	}
}
