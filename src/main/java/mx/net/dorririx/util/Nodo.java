/*
 * Holds one menu entry (display name, controller, transition) and a visibility flag that starts
 * true; the constructor sets the strings to empty, so a placeholder entry has no null fields.
 */
package mx.net.dorririx.util;

import java.io.Serializable;

public class Nodo implements Serializable {
    private String controlador;
    private String transicion;
    private String nombre;
    private boolean visible;

    /**
     * Public static but not final, so any code can reassign these positional constants.
     */
    public static int TIPO          = 0;
    public static int NOMBRE        = 1;
    public static int CONTROLADOR   = 2;
    public static int TRANSICION    = 3;

    public Nodo() {
        setNombre("");
        setControlador("");
        setTransicion("");
        setVisible(true);
    }

    public String getControlador() {
        return controlador;
    }

    public void setControlador(String newControlador) {
        controlador = newControlador;
    }

    public String getTransicion() {
        return transicion;
    }

    public void setTransicion(String newTransicion) {
        transicion = newTransicion;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String newNombre) {
        nombre = newNombre;
    }
    
    public void setVisible(boolean visible){
        this.visible = visible;
    }
    
    public boolean esVisible(){
        return this.visible;
    }
}
