/*
 * A runtime exception that carries a validation message, an optional detail text, an optional
 * component and a severity type. Callers can ask tieneComponente and tieneDetalle before reading
 * those fields.
 */
package mx.net.dorririx.util.swing;

import javax.swing.JComponent;

public class ValidacionException extends RuntimeException {
  /**
   * Values for tipo; a constructor without a tipo argument leaves it at ERROR.
   */
  public static final int ERROR = 0;
  public static final int INFORMACION = 1;
  public static final int WARNING = 2;
  /**
   * The component the message refers to; null when not given, which makes tieneComponente false.
   */
  private JComponent componente = null;
  private int tipo = ERROR;
  private String detalle = null;

  public ValidacionException(String mensage) {
    super(mensage);
  }

  public ValidacionException(String mensage, String detalle) {
    super(mensage);
    this.detalle = detalle;
  }

  public ValidacionException(String mensage, JComponent componente) {
    super(mensage);
    this.componente = componente;
  }

  public ValidacionException(String mensage, String detalle, JComponent componente) {
    super(mensage);
    this.componente = componente;
    this.detalle = detalle;
  }

  /**
   * The tipo value is stored as given, without checking it against the three constants.
   */
  public ValidacionException(String mensage, JComponent componente, int tipo) {
    super(mensage);
    this.componente = componente;
    this.tipo = tipo;
  }

  public ValidacionException(String mensage, int tipo) {
    super(mensage);
    this.tipo = tipo;
  }

  public JComponent getJComponent() {
    return componente;
  }

  public int getTipo() {
    return tipo;
  }

  public String getDetalle() {
    return detalle;
  }

  public boolean tieneComponente() {
    return (componente != null);
  }

  public boolean tieneDetalle() {
    return (detalle != null);
  }

}
