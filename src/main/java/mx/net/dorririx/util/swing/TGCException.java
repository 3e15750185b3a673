/*
 * Checked exception that carries a message, an optional wrapped exception, an integer error code
 * and a flag that callers read through displayMessage(). The wrapped exception is kept in its own
 * field instead of being handed to the superclass, so the two printStackTrace overrides are what
 * print it, right after this exception's own trace. The main method is a small demonstration of
 * that combined output.
 */
package mx.net.dorririx.util.swing;

import java.io.PrintWriter;
import java.io.StringWriter;

public class TGCException extends Exception {
    
    public static final int RECUPERABLE = 9999;
    
    /**
     * Zero for every constructor except the one that takes a code.
     */
    private int codigoError;
    /**
     * Stays false unless a constructor that takes the flag sets it.
     */
    private boolean displayMessage; // Solo se muestra el mensaje? 
    private Exception exception;
    
    public TGCException(String mensaje) {
        super(mensaje);
        codigoError = 0;
    }
    
    public TGCException(String mensaje, Exception e) {
        super(mensaje);        
        this.exception = e;         
        this.codigoError = 0;
    }
    
    public TGCException(String mensaje, Exception e, boolean displayMessage) {
        super(mensaje);       
        this.displayMessage = displayMessage;
        this.exception = e;         
        this.codigoError = 0;
    }
    
    public TGCException(String mensaje, boolean displayMessage) {
        super(mensaje);       
        this.displayMessage = displayMessage;         
        this.codigoError = 0;
    }
    
    public TGCException(int codigo,String mensaje) {
        super(mensaje);
        this.codigoError = codigo;        
    }
    
    public int getCodigoError() {
        return codigoError;
    }
    
    public String getMensajeError() {
        return  getMessage();
    }
    
    /**
     * Writing to a PrintWriter over a StringWriter, as main does, puts both traces in one string,
     * this one first.
     */
    public void printStackTrace(PrintWriter s) {
        super.printStackTrace(s);
        if (this.exception != null)
            this.exception.printStackTrace(s);
    }
    
    public void printStackTrace() {
        super.printStackTrace();
        if (this.exception != null)
            this.exception.printStackTrace();
    }
    
    public boolean displayMessage() {
        return this.displayMessage;
    }
    
    public static void main(String[] args) {
        
        
        TGCException exe = null;
        try {
            try {
                // Calling a method on the null reference raises a NullPointerException, which is
                // wrapped and its combined trace printed below.
                exe.getCodigoError();  
            } catch (Exception e) {        
                throw new TGCException("Fallo algo", e);
            }
            
        } catch (Exception fin) {
            StringWriter sw = new StringWriter();
            fin.printStackTrace(new PrintWriter(sw));
            
            System.out.println(sw.toString()); 
        }    
        
        
    }
}
