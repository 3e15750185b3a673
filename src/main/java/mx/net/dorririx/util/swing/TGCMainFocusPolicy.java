/*
 * Focus order defined by explicit pairs: putSecuencia records each component's successor and
 * predecessor, and the traversal methods follow those links while skipping disabled components.
 * First, last and default components are plain fields set by callers, except that the first
 * component passed to putSecuencia becomes the default when none is set.
 */
package mx.net.dorririx.util.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.HashMap;
import java.util.HashSet;

public class TGCMainFocusPolicy extends FocusTraversalPolicy {
    
    private HashMap after = new HashMap();
    private HashMap before = new HashMap();
    private Component compInicial;
    private Component compFinal;
    //Este es el compoenente que va a tener el focus si se cambia el GUIPanel al actual...
    private Component compDefault;
    
    public TGCMainFocusPolicy(){
        super();
    }
    
    /**
     * A later pair for the same first component replaces its successor; the reverse map is keyed
     * by the second component.
     */
    public void putSecuencia(Component tf1 , Component tf2){
        if(compDefault==null)
            compDefault=tf1;
        after.put(tf1, tf2);
        before.put(tf2, tf1);
    }
    
    /**
     * Example with A to B to C to A and B disabled: after A comes B, disabled, so C is returned.
     * If all three are disabled the walk reaches a seen one and yields null; components with no
     * pair also give null.
     */
    public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
        Component componente = (Component)after.get(aComponent);
        if (componente!= null) {
            HashSet vistos = new HashSet();
            while (componente != null && !componente.isEnabled()) {
                // una vuelta completa sin componente habilitado termina sin ninguno
                componente = vistos.add(componente) ? (Component)after.get(componente) : null;
            }
        }
        return componente;
    }
    
    public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
        Component componente = (Component)before.get(aComponent);
        if (componente!= null) {
            HashSet vistos = new HashSet();
            while (componente != null && !componente.isEnabled()) {
                // una vuelta completa sin componente habilitado termina sin ninguno
                componente = vistos.add(componente) ? (Component)before.get(componente) : null;
            }
        }
        return componente;   
    }
    
    public Component getDefaultComponent(Container focusCycleRoot) {
        return compDefault;
    }
    
    public Component getLastComponent(Container focusCycleRoot) {
        return compFinal;
    }
    
    /**
     * Null until setCompInicial is called.
     */
    public Component getFirstComponent(Container focusCycleRoot) {
        return compInicial;
    }
    
    public void setCompInicial(Component newCompInicial) {
        compInicial = newCompInicial;
    }
    
    public void setCompFinal(Component newCompFinal) {
        compFinal = newCompFinal;
    }
    
    public void setCompDefault(Component newCompDefault) {
        compDefault = newCompDefault;
    }
}
