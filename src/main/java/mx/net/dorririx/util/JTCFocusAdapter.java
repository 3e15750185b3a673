package mx.net.dorririx.util;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.text.JTextComponent;

/**
 * Java Text Component Focus Adapter
 * Event selectAllAdapter for the JTextComponents (JTextField, JTextArea, Jpassword...etc)  .
 * Adaptador de eventos para todos los campos de text entendiendo por esto, los JTextField, JPassword, JTexArea, etc.
 * Sus caracteristicas son que necesariamente se seleccione todo el documento del componente al ganar el focus.
 */
public class JTCFocusAdapter extends FocusAdapter {
    private static JTCFocusAdapter instance=null;
    /**
     * Constructor encapsulado (private)
     */
    private JTCFocusAdapter() {
    }
    /*
     * Devuelve la instancia compartida de este tipo (patron Singleton)
     */
    public static JTCFocusAdapter getInstance(){
      if(instance==null){
        instance=new JTCFocusAdapter();
      }
      return instance;
    }
    @Override
    public void focusGained(FocusEvent e){
      Object o=e.getSource();
      if(o instanceof JTextComponent){
        JTextComponent jtc = (JTextComponent)o;
        jtc.selectAll();
      }else
        throw new IllegalArgumentException("Debe set subclase JTextComponent");
    }
}
