/*
 * Shows a Swing dialog that lists the values returned by a method called by reflection on a given
 * module object, and hands back the one the user picks. A static seleccionarValor builds and
 * centers the dialog, stores the key property name, resolves the method from the runtime classes
 * of the parameters, and then shows the dialog. Typing in the key or description field and
 * pressing Enter calls realizaBusqueda. It writes the search type and text into the shared
 * parametros array, invokes the method, and feeds the Vector it returns through setValores and
 * cargarLista into the JList. Accepting a row maps the shown index back through indices to the
 * original object in listaValores.
 */
package mx.net.dorririx.util;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.SwingUtilities;

import mx.net.dorririx.util.swing.JTextFieldLimit;
import mx.net.dorririx.util.swing.WindowEscapable;

import oracle.jbo.ApplicationModule;
import oracle.jdeveloper.layout.BoxLayout2;

/**
 * <p>
 * ListaValoresDB genera un dialogo donde se listan los valores obtenidos
 * al invocar por reflexion un metodo del modulo indicado.
 * </p>
 */
public class ListaValoresDB extends EscapableDialog{
    /**
     * Used to find the component after an empty search field when Enter is pressed there, so focus
     * moves on instead of searching.
     */
    private LayoutFocusTraversalPolicy focusPolicy   = new LayoutFocusTraversalPolicy();
    
    //Layout 
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel jpContenido = new JPanel();
    private JPanel jpSouth = new JPanel();
    private JButton jbAceptar = new JButton();
    private JButton jbCancelar = new JButton();
    private JPanel jpContenidoWest = new JPanel();
    private JPanel jpContenidoCenter = new JPanel();
    private BorderLayout borderLayout2 = new BorderLayout();
    private BorderLayout borderLayout3 = new BorderLayout();
    private JPanel jpContenidoCenterNorth = new JPanel();
    private JPanel jpContenidoCenterCenter = new JPanel();
    private JScrollPane jspDatos = new JScrollPane();
    private JList jlDatos = new JList();
    private BorderLayout borderLayout4 = new BorderLayout();
    private BorderLayout borderLayout5= new BorderLayout();
    private JLabel jlIcono = new JLabel();
    /**
     * Loaded from the class path next to this class; the dialog shows it at the top of the west
     * panel.
     */
    private ImageIcon questionMark = new ImageIcon(ListaValoresDB.class.getResource("Question.gif"));
    
    //Variables
    private Vector listaValores;
    /**
     * Rows shown in the JList: the plain values, or strings made of a padded key column plus the
     * value's toString when clave is set.
     */
    private Vector listaActual;
    /**
     * Result of the dialog; stays null when the user cancels or closes with Escape.
     */
    private Object objetoSeleccionado;
    private String filtro;
    private int indiceActual;
    private String clave;
    /**
     * Maps each shown row to its position in listaValores; setValores rebuilds it as 0..n-1.
     */
    private Vector indices;
    private Frame parent;
    private FlowLayout flowLayout1 = new FlowLayout();
    private JLabel jlClave = new JLabel();
    private JTextField jtfClave = new JTextField();
    private JLabel jlDescripcion = new JLabel();
    private JTextField jtfDescripcion =  new JTextField();
    private JLabel jlbEstatus = new JLabel("Estado: ");    
    private JPanel jpEstatusPanel = new JPanel();
    private JPanel jpBotonPanel = new JPanel();
    
    
    // PARAMETROS METODO   
    private Object modulo = null;
    /**
     * Resolved once from modulo's class in generaMetodo and invoked on every search.
     */
    private Method metodo = null;
    private String nombreMetodo = "";
    /**
     * Same array the caller passed; realizaBusqueda overwrites its type and filter slots in place
     * before each call.
     */
    private Object[] parametros = null;
    
    // CLASIFICACION
    public static final  String CLAVE = "C";
    /**
     * Marker values the caller places in parametros to show setParametros(Object[], String[])
     * which positions receive the search type and the filter text.
     */
    public static final  String FILTRO = "F";
    
    /**
     * Fully qualified class names of the two parameter types these constants cover.
     */
    public static final String PARAM_INTEGER = "java.lang.Integer";
    public static final String PARAM_STRING = "java.lang.String";
    
    /**
     * Alignment modes accepted by ajustaTexto.
     */
    public static final int CENTRADO  = 0;
    public static final int DERECHA   = 1;
    public static final int IZQUIERDA = 2;
    
    /**
     * Position in parametros of the search type; -1 means the method gets no type argument and
     * only the filter slot is written.
     */
    private int idxClave = -1; 
    private int idxFiltro;
    /**
     * Turns on first-letter selection in seleccionaPorTecla; cargarLista sets it once a non-empty
     * list is shown with a key column.
     */
    private boolean hayDatos = false;
    //Campo etiqueta
    private String etiqueta = "";
    
    /**
     * Stores the target and method name with an empty label, resets the list state, makes the
     * dialog a focus cycle root, and builds the layout. A layout failure is only printed, so the
     * dialog is still returned.
     */
    public ListaValoresDB(final Frame parent,final String title, boolean modal , final Object modulo,  final String nombreMetodo, final boolean incluyeDescripcion){        
        super(parent,title, modal);        
        this.parent = parent;      
        this.modulo = modulo;
        this.nombreMetodo = nombreMetodo;     
        this.etiqueta = "";
        listaActual = new Vector();
        filtro = "";        
        objetoSeleccionado = null;        
        clave = null;
        indiceActual = 0;
        indices = new Vector();
        this.setFocusCycleRoot(true);
        try{
            jbInit(incluyeDescripcion);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Same as the first constructor but with a custom caption for the key field. An empty etiqueta
     * falls back to "Clave" in jbInit.
     */
    public ListaValoresDB(final Frame parent,final String title, boolean modal , final Object modulo,  final String nombreMetodo, final boolean incluyeDescripcion,String etiqueta){        
        super(parent,title, modal);        
        this.parent = parent;
        this.modulo = modulo;
        this.nombreMetodo = nombreMetodo;
        this.etiqueta = etiqueta;
        listaActual = new Vector();
        filtro = "";        
        objetoSeleccionado = null;
        clave = null;
        indiceActual = 0;
        indices = new Vector();
        try{
            jbInit(incluyeDescripcion);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    private void jbInit(boolean incluyeDescripcion) 
        throws Exception{
        
        // Base size; the taller 380 height below makes room for the description row.
        this.setSize(new Dimension(430, 350));
        this.getContentPane().setLayout(borderLayout1);
        jpContenido.setLayout(borderLayout2);
        jbAceptar.setText("Aceptar");
        // Stays disabled until realizaBusqueda gets at least one row, so an empty list cannot be
        // accepted from the button.
        jbAceptar.setEnabled(false);
        jbAceptar.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                aceptarElemento();
            }
        });
        jbCancelar.setText("Cancelar");
        jbCancelar.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        jpContenidoWest.setLayout(borderLayout4);
        jpContenidoCenter.setLayout(borderLayout3);
        jpContenidoCenterNorth.setLayout(flowLayout1);
        jpContenidoCenterCenter.setLayout(borderLayout5);
        
        // ENTER acepta, la tecla ESC cierra este dialog y otra tecla selecciona por inicial
        this.addKeyListener(new KeyAdapter() {
            // Enter accepts the selected row, Escape clears the result before closing so the
            // caller gets null, and any other key jumps to the first value starting with that
            // character.
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    aceptarElemento();
                } else if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    objetoSeleccionado = null;
                    setVisible(false);
                    dispose();
                } else {
                    seleccionaPorTecla(e);
                }
            }
        });
        jlIcono.setIcon(questionMark);
        
        // etiqueta must not be null here, since equals is called on it.
        if(etiqueta.equals("")){
            jlClave.setText("Clave");
        }else{
            jlClave.setText(etiqueta);
        }
        
        jtfClave.setDocument(new JTextFieldLimit(15,true));
        jtfClave.setPreferredSize(new Dimension(70, 20));
        jtfClave.setFocusTraversalPolicy(focusPolicy);
        jtfClave.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                // A non-empty key searches with type "clave" and then moves focus to the list so
                // Enter can accept a row; an empty key just moves focus on.
                if(!jtfClave.getText().equals("")){
                    realizaBusqueda("clave",jtfClave.getText());
                    jlDatos.requestFocus();
                }else{
                    focusPolicy.getComponentAfter(jtfClave.getFocusCycleRootAncestor(), jtfClave).requestFocus();
                }
            }
        });
        
        // The description field and its search are only built when asked; the idxFiltro overloads
        // pass false, so they show only the key field.
        if(incluyeDescripcion){
            this.setSize(new Dimension(430, 380));
            jlDescripcion.setText("Descripcion");
            jtfDescripcion.setPreferredSize(new Dimension(100, 20));
            jtfDescripcion.setFocusTraversalPolicy(focusPolicy);
            jtfDescripcion.setDocument(new JTextFieldLimit(120,true));
            jtfDescripcion.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    if(!jtfDescripcion.getText().equals("")){
                        // Searches with type "descripcion"; the type only reaches the method when
                        // idxClave was found by setParametros(Object[], String[]).
                        realizaBusqueda("descripcion",jtfDescripcion.getText());
                        jlDatos.requestFocus();
                    }else{
                        focusPolicy.getComponentAfter(jtfDescripcion.getFocusCycleRootAncestor(), jtfDescripcion).requestFocus();
                    }
                }
            });
        }
        
        jpContenidoWest.add(jlIcono, BorderLayout.NORTH);
        jpContenido.add(jpContenidoWest, BorderLayout.WEST);
        jpContenidoCenterNorth.add(jlClave, null);
        jpContenidoCenterNorth.add(jtfClave, null);
        if(incluyeDescripcion){
            jpContenidoCenterNorth.add(jlDescripcion, null);
            jpContenidoCenterNorth.add(jtfDescripcion, null);
        }
        jpContenidoCenter.add(jpContenidoCenterNorth, BorderLayout.NORTH);
        jspDatos.getViewport().setView(jlDatos);
        jpContenidoCenterCenter.add(jspDatos, BorderLayout.CENTER);
        jpContenidoCenter.add(jpContenidoCenterCenter, BorderLayout.CENTER);
        jpContenido.add(jpContenidoCenter, BorderLayout.CENTER);
        this.getContentPane().add(jpContenido, BorderLayout.CENTER);
        jpSouth.setLayout(new BorderLayout());
        
        jpBotonPanel.add(jbAceptar,null);
        jpBotonPanel.add(jbCancelar,null);
        
        // The status label sits under the list, and realizaBusqueda updates it through setEstatus.
        jpEstatusPanel.setLayout(new BoxLayout2());
        jpEstatusPanel.add(jlbEstatus);
        jpContenidoCenterCenter.add(jpEstatusPanel,BorderLayout.SOUTH);
        jpSouth.add(jpBotonPanel,BorderLayout.SOUTH);
        this.getContentPane().add(jpSouth, BorderLayout.SOUTH);
    }
    
    /**
     * Realiza la seleccion del objeto, buscando la primera ocurrencia basada
     * en lo que teclea el usuario
     * @param e
     */
    private void seleccionaPorTecla(KeyEvent e){
        // Compares the typed character, uppercased, with the start of each original value's
        // toString, not with the key-prefixed rows. startsWith is case-sensitive, so a value
        // starting with a lowercase letter never matches a letter key.
        if(hayDatos){
            String filtro = String.valueOf(e.getKeyChar()).toUpperCase();
            for(int i = 0; i < listaValores.size(); i++){
                Object objeto = listaValores.elementAt(i);
                if(objeto.toString().startsWith(filtro)){
                    jlDatos.setSelectedIndex(i);
                    // Scrolling to the rows i..i+1 keeps the next row visible below the match; the
                    // last row has no next row, so only its own bounds are used.
                    if(i == listaValores.size()-1){
                        jlDatos.scrollRectToVisible(jlDatos.getCellBounds(i, i));
                    }else{
                        jlDatos.scrollRectToVisible(jlDatos.getCellBounds(i, i+1));
                    }
                    return;
                }
            }
        }
    }
    
    
    /**
     * Module overload of the marker-based entry point: parametros must contain CLAVE and FILTRO
     * markers. For a modal dialog, setVisible blocks until the dialog is disposed, so the return
     * value is whatever was accepted, or null if the dialog was cancelled.
     */
    public static Object seleccionarValor(Frame owner, String title,  boolean modal , String clave,
                                          ApplicationModule modulo, 
                                          String nombreMetodo, Object[] parametros, 
                                          String[] tiposParametros) throws Exception{
        ListaValoresDB dialog = new ListaValoresDB(owner,title, modal, modulo, nombreMetodo,true);
        Dimension dialogSize = dialog.getSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        
        // Centers the dialog. For example, a 1920x1080 screen and a 430x380 dialog give a location
        // of (745, 350).
        dialog.setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
        dialog.setClave(clave);
        dialog.setParametros(parametros, tiposParametros);
        dialog.focoInicial();
        dialog.addKeyListener(WindowEscapable.getInstance(dialog));
        dialog.setVisible(true);
        return dialog.objetoSeleccionado;
    }
    
    
    /**
     * Same flow as the ApplicationModule overload, for any object that declares the method
     * publicly.
     */
    public static Object seleccionarValor(Frame owner, String title,  boolean modal , String clave,
                                          Object modulo, 
                                          String nombreMetodo, Object[] parametros, 
                                          String[] tiposParametros) throws Exception{
        ListaValoresDB dialog = new ListaValoresDB(owner,title, modal, modulo, nombreMetodo,true);
        Dimension dialogSize = dialog.getSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        
        dialog.setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
        dialog.setClave(clave);
        dialog.setParametros(parametros, tiposParametros);
        dialog.focoInicial();
        dialog.addKeyListener(WindowEscapable.getInstance(dialog));
        dialog.setVisible(true);
        return dialog.objetoSeleccionado;
    }
    
    
    /**
     * Deferred with invokeLater so the focus request runs after setVisible has shown the window;
     * requesting focus earlier, on a hidden component, would have no effect.
     */
    public void focoInicial(){
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                jtfClave.requestFocus();
            }
        });
    }
    

    
    /**
     * Despliega el dialogo y regresa el objeto seleccionado
     */
    public static Object seleccionarValor(Frame parent, String title, boolean modal , String clave, final Object modulo,  
                                          final String nombreMetodo, 
                                          Object[] parametros, int idxFiltro, int heightOffset) throws Exception{
        // Index-based variant: the caller names the filter slot directly, idxClave stays -1, and
        // the search passes only the text. The dialog is also raised by heightOffset pixels.
        ListaValoresDB dialog = new ListaValoresDB(parent, title, modal, modulo, nombreMetodo, false);
        Dimension dialogSize = dialog.getSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        
        // For example, a 1080-pixel-high screen, a 350-pixel dialog and an offset of 50 give y =
        // 365 - 50 = 315.
        dialog.setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2 - heightOffset);
        dialog.setClave(clave);
        // Rejects a filter index that points past the end of parametros before the method is
        // resolved, so a bad index fails here rather than on the first search.
        if ( parametros.length <= idxFiltro ){
        	throw new IllegalArgumentException("El indice es mayor que el numero de parametros");
        }
        dialog.idxFiltro = idxFiltro;
        dialog.setParametros(parametros);
        dialog.focoInicial();
        dialog.addKeyListener(WindowEscapable.getInstance(dialog));
        dialog.setVisible(true);
        return dialog.objetoSeleccionado;
    }

    /**
     * Despliega el dialogo y regresa el objeto seleccionado
     */
    public static Object seleccionarValor(Frame parent, String title, boolean modal , String clave, final Object modulo,  
                                          final String nombreMetodo, 
                                          Object[] parametros, int idxFiltro) throws Exception{
        // Same as the heightOffset overload with no vertical shift.
        ListaValoresDB dialog = new ListaValoresDB(parent, title, modal, modulo, nombreMetodo, false);
        Dimension dialogSize = dialog.getSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        
        dialog.setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
        dialog.setClave(clave);
        if ( parametros.length <= idxFiltro ){
        	throw new IllegalArgumentException("El indice es mayor que el numero de parametros");
        }
        dialog.idxFiltro = idxFiltro;
        dialog.setParametros(parametros);
        dialog.focoInicial();
        dialog.addKeyListener(WindowEscapable.getInstance(dialog));
        dialog.setVisible(true);
        return dialog.objetoSeleccionado;
    }
    
    
    
    /**
     * Despliega el dialogo con la etiqueta indicada y regresa el objeto seleccionado
     */
    public static Object seleccionarValor(Frame parent, String title, boolean modal , String clave, final Object modulo,  
                                          final String nombreMetodo, 
                                          Object[] parametros, int idxFiltro, String etiqueta) throws Exception{
        // Same as the plain index overload, but shows etiqueta as the key field caption.
        ListaValoresDB dialog = new ListaValoresDB(parent, title, modal, modulo, nombreMetodo, false, etiqueta);
        Dimension dialogSize = dialog.getSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        
        dialog.setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
        dialog.setClave(clave);
        if ( parametros.length <= idxFiltro ){
            throw new IllegalArgumentException("El indice es mayor que el numero de parametros");
        }
        dialog.idxFiltro = idxFiltro;
        dialog.setParametros(parametros);
        dialog.focoInicial();
        dialog.addKeyListener(WindowEscapable.getInstance(dialog));
        dialog.setVisible(true);
        return dialog.objetoSeleccionado;
    }
    
    /**
     * Genera el metodo al coger el parametro del metodo a Invocar.
     * 
     */
    private void setParametros(Object[] parametros) throws Exception {
        // Each element's runtime class becomes the lookup signature, so every parameter must be
        // non-null. Their current values, including the markers, only matter for choosing the
        // method.
        this.parametros = parametros;
        Class[] parametrosClases = new Class[parametros.length];
        for(int i = 0; i < parametros.length; i++ ){
              parametrosClases[i] =  parametros[i].getClass();
        }
        generaMetodo(parametrosClases);
    }  

    @SuppressWarnings("unchecked")
    private void generaMetodo(Class[] parametrosClases) throws NoSuchMethodException {
        // getMethod needs a public method whose declared parameter types equal these classes
        // exactly. For example, an Integer argument does not match a parameter declared as int or
        // Number, and NoSuchMethodException reaches the caller of seleccionarValor.
        metodo = modulo.getClass().getMethod(nombreMetodo, parametrosClases);
    }  
    
    private void setParametros(Object[] parametros, String[] tiposParametros) throws Exception {
        
        // Scans for the first and last occurrences of the marker strings. If a marker appears more
        // than once, the last position wins; if either is missing, the dialog is never shown.
        idxClave = -1; idxFiltro = -1;        
        for ( int i = 0; i < parametros.length; i++ ){
            if ( parametros[i].toString().equals(CLAVE) ){
                idxClave = i;
            }else if( parametros[i].toString().equals( FILTRO) ){
                idxFiltro = i;
            }
        }
        if ( idxClave == -1 || idxFiltro == -1 ){
            throw new IllegalArgumentException("Falta indicar CLAVE o FILTRO");
        }        
        // The markers are Strings, so the resolved method must take String at both marked
        // positions.
        setParametros(parametros);
    }    
    
    /**
     * Metodo que da formato a una cadena de texto, insertando \n 
     * por cada numero de caracteres indicados en columas
     * 
     * En el metodo se contemplan otros caracteres cuando hubo un enter, igual cuando hubo
     * un espacio en blanco. 
     * @param texto
     * @param columnas
     * @return
     */
    public static String formatoParrafo(String texto,int columnas){
        // Newlines are inserted into a copy while positions are read from the original, so inserts
        // counts the characters already added to shift later insert positions. For example, "ab cd
        // ef" with 4 columns becomes "ab \ncd \nef": each break goes after the last space seen on
        // the line, and i rewinds to that space so the moved word is counted again on the new
        // line.
        StringBuffer nueva = new StringBuffer(texto);
        int espacioPos = 0; 
        int max = columnas;
        int columna = 0;
        int inserts = 0;
        boolean encontroEspacio = false;
        for ( int i = 0; i < texto.length(); i++ ){
           char letra = texto.charAt(i);          
           // An existing line break restarts the column count and forgets the last space.
           if ( letra == '\n' ){
               columna = 0;
               encontroEspacio = false;
           }else{
               columna++;
               if ( letra == ' '){
                   espacioPos = i;
                   encontroEspacio = true;
               }
               // en el ultimo caracter ya no hace falta cortar la linea
               if ( columna == max && i + 1 < texto.length() && texto.charAt(i+1) != '\n' ){
                  // When the character after the full line is a space, the break goes after that
                  // space, at i+2 in the original plus the inserts.
                  if(texto.charAt(i+1) == ' ' && encontroEspacio){
                      nueva.insert(i+(inserts++)+2,"\n");
                  }else if( encontroEspacio ){  
                      nueva.insert(espacioPos+(inserts++)+1,"\n");
                      i = espacioPos;
                  }else{
                      // A line with no space is cut hard right after the column limit.
                      nueva.insert(i+(inserts++)+1,"\n");
                  }
                  columna = 0;
                  encontroEspacio = false;
               }
            }
       }
        return nueva.toString();
    }
    
    public Vector getValores(){
        return listaValores;
    }
    
    /**
     * Configura los valores que se mostraran en la lista
     * @param newValores
     */
    public void setValores(Vector newValores) {
        // Keeps the caller's Vector as the source of accepted objects, copies it into listaActual,
        // and resets indices to the identity mapping, so row n accepts element n.
        listaValores = newValores;        
        indices = new Vector(newValores.size());
        listaActual.clear();
        for (int i = 0; i < listaValores.size(); i++) {
            listaActual.addElement(listaValores.elementAt(i));
            indices.addElement(new Integer(i));
        }
        cargarLista();
    }
    
    public void setClave(String newClave) {
        this.clave = newClave;
    }
    
    /**
     * Metodo que se encarga de cargar los valores en la lista a apartir de un Vector de objetos
     */
    @SuppressWarnings("unchecked")
    private void cargarLista(){        
        // With no key property, rows are shown as they are, and the list displays each value's
        // toString.
        if ( clave != null ){
            try {
                Vector listaTemporal= (Vector)listaActual.clone();
                listaActual = new Vector();
                // Builds a bean getter name from the property, for example "clave" becomes
                // "getClave". The getter is looked up on the first element's class and then called
                // on every element, so all elements need a compatible class.
                String upperClave = clave.substring(0,1).toUpperCase();
                String getter = "get" + upperClave + clave.substring(1,clave.length());
                // Each row gets a left-aligned key column one character wider than the longest
                // key. For example, keys "1" and "123" give width 4, so the first row starts with
                // "1" and three spaces.
                int maxTamanoClave = getMaxTamanoClave();
                if ( !listaTemporal.isEmpty() ){
                    hayDatos = true;
                    Method metodoClave = listaTemporal.firstElement().getClass().getMethod(getter, null);                    
                    for (int i = 0; i < listaTemporal.size(); i++) {
                        Object objeto = listaTemporal.elementAt(i);
                        Object claveObjeto = metodoClave.invoke(objeto, null);                        
                        listaActual.addElement(ajustaTexto(claveObjeto.toString(), maxTamanoClave+1, IZQUIERDA) + objeto);                                            
                    }                   
                }
            }catch (Exception e) {                
                    // Any reflection failure, including a missing getter or a null key, replaces
                    // the rows with a message naming the property. That message row has no
                    // matching object in listaValores.
                    listaActual.add("No se encuentra el nombre Metodo de acceso para el atributo "+ clave);
                    e.printStackTrace();       
            }
        }
        jlDatos.setListData(listaActual);
        
        // LISTENERS de la lista
        jlDatos.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    aceptarElemento();
                } else if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    objetoSeleccionado = null;
                    setVisible(false);
                    dispose();
                } else {
                    seleccionaPorTecla(e);
                }
            }
        });
        // A monospaced font keeps the padded key column aligned across rows.
        jlDatos.setFont(new Font("Courier New", Font.BOLD, 12));
        // Selects the first row; on an empty list, JList ignores the out-of-range index and
        // nothing is selected.
        jlDatos.setSelectedIndex(indiceActual);        
    }
    
    /**
     * Asigna el elemento seleccionado en la lista al campo objetoSelecionado
     *
     */
    private void aceptarElemento(){
        if (jlDatos.getSelectedIndex() == -1) return;
        // Converts the visible row to the original position, so the caller gets the module's
        // object rather than the formatted display string.
        Integer indice = (Integer) indices.elementAt(jlDatos.getSelectedIndex());
        objetoSeleccionado = listaValores.elementAt(indice);
        setVisible(false);
        dispose();
    }
    
    /**
     * Fits texto to tamano characters. Longer text is cut and ends in "..": "ABCDEFG" with width 5
     * gives "ABC..", and widths of 2 or less cut without dots. Shorter text is padded: "AB" at
     * width 5 gives "AB   " on the left and "   AB" on the right. Centered gives "  AB ", with the
     * odd space going to the left. An unknown mode returns "Error en justificacion".
     */
    private String ajustaTexto( String texto, int tamano, int justificacion ){
        String resp = "Error en justificacion";
        if ( texto.length() > tamano ){                
            if ( tamano <= 2 ){
                texto = texto.substring(0,tamano);
            }else{
                texto = texto.substring(0,tamano-2);       
                texto += "..";                
            }
            resp = texto;
        }else{
            if( justificacion == ListaValoresDB.IZQUIERDA ){
                int inicio = texto.length(); int fin = tamano;
                resp = texto;
                for( int i = inicio; i < fin; i++ ){
                    resp += " ";
                }
            }else if( justificacion == ListaValoresDB.DERECHA ){
                int inicio = texto.length(); int fin = tamano;
                resp = texto;
                for( int i = inicio; i < fin; i++ ){
                    resp = " " + resp;
                }                
            }else if( justificacion == ListaValoresDB.CENTRADO ){
               int espacio = tamano - texto.length();
               int izq = espacio / 2; int der = izq; 
               resp = texto;
               if ( izq+der < espacio ){ izq++; }
               for ( int i = 0; i < izq; i++ ){ resp = " " + resp; }
               for ( int i = 0; i < der; i++ ){ resp += " "; }
            }
        }   
        return resp;
    }
    
    @SuppressWarnings("unchecked")
    private int getMaxTamanoClave() throws Exception {
        // Reads every key through its own class's getter to find the longest key text; an empty
        // list yields 0.
        int max = 0;
        String upperClave = clave.substring(0,1).toUpperCase();
        String getter = "get" + upperClave + clave.substring(1,clave.length());
        for (int i = 0; i < listaValores.size(); i++) {
            Object objeto = listaValores.elementAt(i);             
            Method metodoClave = objeto.getClass().getMethod(getter, null);
            Object claveObjeto = metodoClave.invoke(objeto, null);
            if ( claveObjeto.toString().length() > max ){
                max = claveObjeto.toString().length();
            }
        }
        return max;
    }
    
    /***
     * Realiza la busqueda de informacion de acuerdo al filtro 
     * 
     * @param tipo
     * @param filtro
     * 
     */
    public void realizaBusqueda(String tipo, String filtro){
        try{                 
            // Writes the search type only when a CLAVE marker was found. The filter slot is always
            // written, and both writes change the caller's array.
            if ( idxClave != -1 ){
                parametros[idxClave] = tipo;
            }
            parametros[idxFiltro] = filtro;
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            setEstatus("Buscando registros ...");            
            // The method must return a Vector or null; any other type throws a ClassCastException,
            // which the catch reports in the status label.
            Vector results = (Vector) metodo.invoke(modulo, parametros);
            setClave(clave);
            // A null result is shown as an empty list, so setValores never receives null.
            setValores(results == null ? new Vector() : results);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            
            if(results == null || results.isEmpty()){
                setEstatus("No se encontró ningún registro.");
                jbAceptar.setEnabled(false);
                // Selects the key text so the user can type a new search over it directly.
                jtfClave.selectAll();
                
            }else{
            setEstatus("Mostrando registros encontrados.");
            jbAceptar.setEnabled(true);
            }
            
        } catch(Exception e){
            // Restores the cursor on failure too, since the success path resets it only after
            // setValores.
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            setEstatus("Ocurrió un error en la búsqueda.");
            e.printStackTrace();
        }        
    }   
    
    public void setEstatus(String estado){
        jlbEstatus.setText("Estado: "+estado);
    }
    
    //********************************************************************************************
    // PARA PRUEBA
    //********************************************************************************************
    
    public static void main(String[] args){
        // Manual test: opens a modal dialog with no owner and looks up a public method named
        // "busca" taking (Integer, String), with the text written into slot 1. System.exit then
        // ends the program even though Swing threads are still running.
        Buscador buscador = new Buscador();
        try {
            ListaValoresDB.seleccionarValor(null, "Y que jalara", true, "clave",buscador,"busca",new Object[] { new Integer(2),"2" }, 1);            
        }catch (Exception e){
            e.printStackTrace();
        }
        System.exit(0);
    }
    
    /**
     * Sample row type: getClave matches the key property "clave", and toString supplies the
     * description shown after the key column.
     */
    public static class Bancos{       
        String clave;
        String descripcion;        
        public Bancos(String clave, String descripcion) {
            super();
            this.clave = clave;
            this.descripcion = descripcion;
        }
        
        public String getClave(){
            return clave;
        }        
        
        public String toString(){
            return descripcion;
        }
    }
        
}
