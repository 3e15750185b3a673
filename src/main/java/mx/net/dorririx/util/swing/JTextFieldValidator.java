/*
 * Text field that hands validation to a Validator input verifier and shapes its document to the
 * verifier's type. Installing a verifier sets the length limit, upper-case mode and decimals by
 * type code. It also copies the field's required, mask and sign flags into the verifier, and the
 * later flag setters forward changes the same way. setText and getObjeto both rerun verify, so the
 * verifier's result follows the text.
 */
package mx.net.dorririx.util.swing;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.InputVerifier;
import javax.swing.JTextField;

import mx.net.dorririx.util.FechasUtil;

public class JTextFieldValidator extends JTextField
	implements FocusListener, CustomComponent {
	
	private int decimales;
	private String expresionRegular;
	private int longitud;
	private boolean mayusculas = true;
	private boolean requerido;
	private boolean aplicarMascara;
	private boolean aplicarSigno;
	private Object objeto;
	private boolean enter;
	private String mensajeError = "";

	public JTextFieldValidator(){
		super();
		addFocusListener(this);
		requerido = false;
		aplicarSigno = false;
	}

	public int getDecimales(){
		return decimales;
	}

	public void setDecimales(int decimales){
		this.decimales = decimales;
	}

	public String getMensajeError(){
		return mensajeError;
	}

	public void setMensajeError(String newMensajeError) {
		this.mensajeError = newMensajeError;
	}	

	public String getExpresionRegular() {
		return expresionRegular;
	}

	public void setExpresionRegular(String newExpresionRegular) {
		this.expresionRegular = newExpresionRegular;
	}	

	public int getLongitud() {
		return this.longitud;
	}	

	/**
	 * Each call replaces the whole document with a new JTextFieldLimit built from both the length
	 * and the upper-case flag. After setLongitud and setMayusculas, in either order, the document
	 * carries both latest values.
	 */
	public void setLongitud(int longitud) {
		this.longitud = longitud;
		super.setDocument(new JTextFieldLimit(this.longitud, mayusculas));
	}

	public boolean isMayusculas() {
		return this.mayusculas;
	}

	public void setMayusculas(boolean mayusculas) {
		this.mayusculas = mayusculas;
		super.setDocument(new JTextFieldLimit(longitud, mayusculas));
	}

	/**
	 * Fires the action listeners once when focus leaves for good with non-empty text and the enter
	 * flag set. The flag is cleared first, so a later focus loss does not fire again until
	 * something sets it.
	 */
	public void focusLost(FocusEvent e) {
		if (!e.isTemporary() && !getText().equals("") && isEnter()) {
			setEnter(false);
			postActionEvent();
		}
	}

	public void focusGained(FocusEvent e) {
		selectAll();
	}

	/**
	 * Any non-null verifier must be a Validator, or the cast throws ClassCastException. The type
	 * picks the limits: VALIDACION_NUMERICA_FLOTANTE gives 2 decimals and 20 characters,
	 * VALIDACION_LIBRE also passes mensajeError, and unlisted types get upper case and 20
	 * characters.
	 */
	public void setInputVerifier(InputVerifier inputVerifier) {
		super.setInputVerifier(inputVerifier);
		if (inputVerifier != null) {
			Validator validator = (Validator) inputVerifier;
			switch (validator.getTipoValidacion()) {
				case Validator.VALIDACION_FECHA:
					setLongitud(10);
					setMayusculas(false);
					validator.setRequerido(this.requerido);
					validator.setAplicarMascara(this.aplicarMascara);
					break;
				case Validator.VALIDACION_NUMERICA_ENTERA:
					setMayusculas(false);
					setLongitud(10);
					validator.setRequerido(this.requerido);
					validator.setAplicarMascara(this.aplicarMascara);
					break;
				case Validator.VALIDACION_NUMERICA_FLOTANTE:
					setMayusculas(false);
					setDecimales(2);
					setLongitud(20);
					validator.setRequerido(this.requerido);
					validator.setAplicarMascara(this.aplicarMascara);
					validator.setAplicarSigno(this.aplicarSigno);
					break;
				case Validator.VALIDACION_ALFA:
					validator.setRequerido(this.requerido);
					validator.setAplicarMascara(this.aplicarMascara);
					break;
				case Validator.VALIDACION_ALFANUMERICA:
					validator.setAplicarMascara(this.aplicarMascara);
					validator.setRequerido(this.requerido);
				case Validator.VALIDACION_NOMBRES:
					validator.setAplicarMascara(this.aplicarMascara);
					validator.setRequerido(this.requerido);
					setMayusculas(true);
					setLongitud(20);
					validator.setRequerido(this.requerido);
					break;
				case Validator.VALIDACION_RFC:
					setLongitud(15);
					setMayusculas(true);
					validator.setRequerido(this.requerido);
					break;
				case Validator.VALIDACION_LIBRE:
					setMayusculas(false);
					validator.setRequerido(this.requerido);
					validator.setErrorMessage(mensajeError);
					break;
				default: // cualquiera
					setMayusculas(true);
					setLongitud(20);
					validator.setRequerido(this.requerido);
			}
		}
	}

	public boolean isRequerido() {
		return this.requerido;
	}

	public void setRequerido(boolean requerido) {
		this.requerido = requerido;
		Validator validator = (Validator) this.getInputVerifier();
		if (validator != null) {
			validator.setRequerido(requerido);
		}
	}

	public boolean isAplicarMascara() {
		return this.aplicarMascara;
	}

	public boolean isAplicarSigno(){
		return aplicarSigno;
	}

	public void setAplicarMascara(boolean aplicarMascara) {
		this.aplicarMascara = aplicarMascara;
		Validator validator = (Validator) this.getInputVerifier();
		if (validator != null) {
			validator.setAplicarMascara(aplicarMascara);
		}
	}

	public void setAplicarSigno(boolean aplicarSigno) {
		this.aplicarSigno = aplicarSigno;
		Validator validator = (Validator) this.getInputVerifier();
		if (validator != null) {
			validator.setAplicarSigno(aplicarSigno);
		}
	}

	/**
	 * Runs verify first so the result is parsed from the current text, not left over from an
	 * earlier check.
	 */
	public Object getObjeto(){
		Validator valida = (Validator) getInputVerifier();
		valida.verify(this);
		return valida.getObjeto();
	}

	public void setObjeto(Object newObjeto){
		objeto = newObjeto;
	}

	/**
	 * Works only for VALIDACION_RFC with a value stored by setObjeto: "AAA-111-BBB" becomes
	 * {"AAA", "111", "BBB"}. Fewer than three parts throw NoSuchElementException, and every other
	 * case returns null.
	 */
	public String[] getObjetoRFC(){
		Validator validator = (Validator) this.getInputVerifier();
		String [] objetoRFC = null;
		if (validator.getTipoValidacion() == Validator.VALIDACION_RFC && objeto != null) {
			String str = (String) objeto;
			StringTokenizer strtkn = new StringTokenizer(str,"-");
			String letras = strtkn.nextToken();
			String fecha = strtkn.nextToken();
			String clave = strtkn.nextToken();
			objetoRFC = new String[3];
			objetoRFC[0]=letras;
			objetoRFC[1]=fecha;
			objetoRFC[2]=clave;
			return objetoRFC;
		}
		return objetoRFC;
	}

	/**
	 * Reads the setObjeto value as day-month-year for VALIDACION_FECHA, dropping leading zeros, so
	 * "05" becomes 5. A non-numeric part throws NumberFormatException, and other cases return null.
	 */
	public int[] getObjetoFechaInt() {
		Validator validator = (Validator) this.getInputVerifier();
		int [] objetoFechaInt = null;
		if (validator.getTipoValidacion() == Validator.VALIDACION_FECHA && objeto != null) {
			String str = objeto instanceof Date ? FechasUtil.fechaPara((Date) objeto) : (String) objeto;
			StringTokenizer strtkn = new StringTokenizer(str,"-");
			String day = strtkn.nextToken();
			String month = strtkn.nextToken();
			String year = strtkn.nextToken();
			Integer dia = new Integer(day);
			Integer mes = new Integer(month);
			Integer anio = new Integer(year);
			objetoFechaInt = new int[3];
			objetoFechaInt[0]=dia;
			objetoFechaInt[1]=mes;
			objetoFechaInt[2]=anio;
			return objetoFechaInt;
		}
		return objetoFechaInt;
	}

	/**
	 * Same split as getObjetoFechaInt, but the parts stay strings with their leading zeros.
	 */
	public String[] getObjetoFechaString() {
		Validator validator = (Validator) this.getInputVerifier();
		String[] objetoFechaString = null;
		if (validator.getTipoValidacion() == Validator.VALIDACION_FECHA && objeto != null) {
			String str = objeto instanceof Date ? FechasUtil.fechaPara((Date) objeto) : (String) objeto;
			StringTokenizer strtkn = new StringTokenizer(str,"-");
			String dia = strtkn.nextToken();
			String mes = strtkn.nextToken();
			String anio = strtkn.nextToken();
			objetoFechaString = new String[3];
			objetoFechaString[0]=dia;
			objetoFechaString[1]=mes;
			objetoFechaString[2]=anio;
			return objetoFechaString;
		}
		return objetoFechaString;
	}

	/**
	 * Rerunning the verifier after a programmatic change keeps its state in step with the text;
	 * fields without a verifier skip it.
	 */
	public void setText(String t) {
		super.setText(t);
		Validator valida = (Validator) getInputVerifier();
		if (valida != null) {
			valida.verify(this);
		}
	}

	public boolean isEnter() {
		return enter;
	}

	public void setEnter(boolean newEnter) {
		enter = newEnter;
	}

	public String getValorCapturado() {
		return getText();
	}
}
