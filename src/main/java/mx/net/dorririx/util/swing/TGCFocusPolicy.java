package mx.net.dorririx.util.swing;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.KeyStroke;

/**
 * Esta clase se encarga de forzar el traversal de foco en los paneles. 
 * 
 */
public class TGCFocusPolicy {

	//Keys a usar para que se cambie el foco
	private static Set enterForwardTraversalKeys = new HashSet();
    private static Set tabBackwardTraversalKeys = new HashSet();
    private static Set tabForwardTraversalKeys = new HashSet();
    
    //instancia unica a utilizar.
    private static TGCFocusPolicy instance;
    
    private TGCFocusPolicy(){
        
        //forward traversal
        enterForwardTraversalKeys.add(KeyStroke.getKeyStroke(
                KeyEvent.VK_ENTER, 0));
        enterForwardTraversalKeys.add(KeyStroke.getKeyStroke(
        		KeyEvent.VK_TAB, 0));
        tabForwardTraversalKeys.add(KeyStroke.getKeyStroke(
        		KeyEvent.VK_TAB, 0));
        
        
        //backward traversal
        tabBackwardTraversalKeys.add(KeyStroke.getKeyStroke(
                KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK));
    }
    
    public static TGCFocusPolicy getInstance(){
    	if(instance==null)
    		instance = new TGCFocusPolicy();
    	return instance;
    }
    
    
    /**
     * Pone las claves para que se cambie el foco a travez de todo el panel y
     * que el foco no salga de este, utilizando el tab o el enter.
     * @param component
     */
    public void putFocusTraversalKeys(Component component){
    	component.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, enterForwardTraversalKeys);
    }
    
    /**
     * Pone las claves para que se cambie el foco a travez de todo el panel y
     * que el foco no salga de este, utilizando el enter.
     * @param component
     */
    public void putEnterFocusTraversalKeys(Component component){
    	component.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, enterForwardTraversalKeys);
    }
    
    /**
     * Pone las claves para que se cambie el foco a travez de todo el panel y
     * que el foco no salga de este, utilizando el tab backward/forward.
     * @param component
     */
    public void putTabTraversalKeys(Component component){
    	component.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, tabForwardTraversalKeys);
        component.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, tabBackwardTraversalKeys);
    }
    
    /**
     * Forza el tray a travez de todo el panel y evita que el foco salga de este, 
     * pero activando tanto con enter como con tab.
     * @param component
     */
    public void putFocoComponente(Component component){
    	putTabTraversalKeys(component);
    	putEnterFocusTraversalKeys(component);
    }
}
