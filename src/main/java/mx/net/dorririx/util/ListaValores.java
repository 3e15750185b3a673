/*
 * Shows a Swing dialog with a scrolling list of objects and returns the one the user picks, or a
 * Vector of several in multiple-selection mode. The static seleccionar* helpers build the dialog,
 * center it on screen, load the values through setValores or setValoresColumnas, show it, and read
 * objetoSeleccionado or objetosSeleccionados once setVisible returns. setVisible blocks only for a
 * modal dialog, so a non-modal call returns whatever the field holds at that moment. Row text is
 * built by reflection: a property name such as "clave" becomes a call to getClave(), and its value
 * is padded by ajustaTexto into a fixed-width prefix. In filter mode, listaActual holds the subset
 * of objects whose getter value matches the chosen radio button. Each load swaps in a new JList
 * that handles Enter, Escape and first-letter jumps.
 */
package mx.net.dorririx.util;

import java.awt.BorderLayout;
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

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Keeps two lists: listaValores is the caller's Vector, and listaActual is what the JList shows.
 * With a key, listaActual holds padded strings; with a filter, it holds the matching objects. Row
 * indexes are mapped back to objects through whichever list lines up with the rows.
 */
public class ListaValores extends JDialog {


  private BorderLayout borderLayout1 = new BorderLayout();
  private JPanel jpContenido = new JPanel();
  private JPanel jpSouth = new JPanel();
  private JButton jbAceptar = new JButton();
  private JPanel jpContenidoWest = new JPanel();
  private JPanel jpContenidoCenter = new JPanel();
  private BorderLayout borderLayout2 = new BorderLayout();
  private BorderLayout borderLayout3 = new BorderLayout();
  private JPanel jpContenidoCenterNorth = new JPanel();
  private JPanel jpContenidoCenterCenter = new JPanel();
  private JScrollPane jspDatos = new JScrollPane();
  private JList jlDatos = new JList();
  private BorderLayout borderLayout4 = new BorderLayout();
  private BorderLayout borderLayout5 = new BorderLayout();
  private JLabel jlIcono = new JLabel();
  /**
   * Loaded from a resource that sits beside this class, when each instance is created.
   */
  private ImageIcon questionMark = new ImageIcon(ListaValores.class.getResource("Question.gif"));

  private Vector listaValores;
  private Vector listaActual;
  private Object objetoSeleccionado;
  private Vector objetosSeleccionados;
  private String filtro;
  /**
   * Row selected when the list is built. It stays 0 unless seleccionDeLista finds a row whose key
   * equals claveSeleccion.
   */
  private int indiceActual;
  /**
   * Property name used for the key column, for example "clave", which maps to getClave(). When it
   * is null, rows show each object's toString alone.
   */
  private String clave;
  private Vector indices;
  private Frame parent;
  /**
   * Boxed, and unboxed in aceptarElemento, so it must not be null by the time the user accepts.
   */
  private Boolean seleccionMultiple;
  private String column1, column2;
  private FlowLayout flowLayout1 = new FlowLayout();
  private JRadioButton jrOption1 = new JRadioButton();
  private JRadioButton jrOption2 = new JRadioButton();
  /**
   * Holds the getter name built by setFilters, not the property name. A non-null value turns on
   * the radio buttons and the filtered row mapping.
   */
  private String filter = null;
  private String filter1Text, filter1Value;
  private String filter2Text, filter2Value;
  private boolean applyFilter1;
  private String claveSeleccion;


  /**
   * Calls the three-argument constructor, which already runs jbInit, and then sets the fields
   * again. This is also the only constructor that creates objetosSeleccionados. ajustarTexto uses
   * it just to reach the instance padding method.
   */
  public ListaValores() {
    this(null, "", false);
    listaValores = null;
    objetosSeleccionados = new Vector();
    listaActual = new Vector();
    filtro = "";
    clave = null;
    indiceActual = 0;
    indices = new Vector();
    seleccionMultiple = Boolean.FALSE;
  }

  /**
   * Any exception from building the layout is printed rather than thrown, so the caller still gets
   * a dialog object.
   */
  public ListaValores(Frame parent, String title, boolean modal) {
    super(parent, title, modal);
    this.parent = parent;
    listaActual = new Vector();
    filtro = "";
    objetoSeleccionado = null;
    clave = null;
    claveSeleccion = null;
    indiceActual = 0;
    indices = new Vector();
    seleccionMultiple = Boolean.FALSE;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * setFilters must run before jbInit, because jbInit reads this.filter to decide whether to add
   * the radio buttons. If setFilters throws, jbInit is skipped as well.
   */
  public ListaValores(Frame parent, String title, boolean modal, String filter, String filter1Text, String filter1Value, String filter2Text, String filter2Value, boolean newApplyFilter1) {
    super(parent, title, modal);
    this.parent = parent;
    this.listaActual = new Vector();
    this.filtro = "";
    this.objetoSeleccionado = null;
    this.clave = null;
    this.indiceActual = 0;
    this.indices = new Vector();
    this.seleccionMultiple = Boolean.FALSE;
    try {
      this.applyFilter1 = newApplyFilter1;
      setFilters(filter, filter1Text, filter1Value, filter2Text, filter2Value);
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lays out an icon on the west, an optional radio-button strip above the list, and the accept
   * button at the bottom. The jlDatos created with the field is not placed here. The list that is
   * shown is put into jspDatos later by cargarLista, aplicarFiltro or cargarListaColumnas.
   */
  private void jbInit() throws Exception {
    this.setSize(new Dimension(430, 350));
    this.getContentPane().setLayout(borderLayout1);
    jpContenido.setLayout(borderLayout2);
    jbAceptar.setText("Aceptar");
    jbAceptar.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        aceptarElemento();
      }
    });
    jpContenidoWest.setLayout(borderLayout4);
    jpContenidoCenter.setLayout(borderLayout3);
    jpContenidoCenterNorth.setLayout(flowLayout1);
    jpContenidoCenterCenter.setLayout(borderLayout5);
    jlIcono.setIcon(questionMark);
    // The radio listeners read filter1Value and filter2Value when they are clicked. Each click
    // rebuilds the list from the full listaValores.
    if (this.filter != null) {
      ButtonGroup group = new ButtonGroup();
      jrOption1.setText(filter1Text);
      jrOption1.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent ae) {
          aplicarFiltro(filter1Value);
        }
      });
      jrOption2.setText(filter2Text);
      jrOption2.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent ae) {
          aplicarFiltro(filter2Value);
        }
      });
      jpContenidoCenterNorth.add(jrOption1, null);
      jpContenidoCenterNorth.add(jrOption2, null);
      group.add(jrOption1);
      group.add(jrOption2);
    }
    jpContenidoWest.add(jlIcono, BorderLayout.NORTH);
    jpContenido.add(jpContenidoWest, BorderLayout.WEST);
    jpContenidoCenter.add(jpContenidoCenterNorth, BorderLayout.NORTH);
    jpContenidoCenterCenter.add(jspDatos, BorderLayout.CENTER);
    jpContenidoCenter.add(jpContenidoCenterCenter, BorderLayout.CENTER);
    jpContenido.add(jpContenidoCenter, BorderLayout.CENTER);
    this.getContentPane().add(jpContenido, BorderLayout.CENTER);
    jpSouth.add(jbAceptar, null);
    this.getContentPane().add(jpSouth, BorderLayout.SOUTH);
  }

  /**
   * The local filtro hides the field of the same name. The typed character is uppercased and
   * compared, case-sensitively, with the start of each item's toString, so rows whose text starts
   * with a lower-case letter are never matched. Without a filter, the search runs over the raw
   * objects in listaValores, not the padded strings shown. Their indexes still match the rows one
   * to one.
   */
  private void seleccionaPorTecla(KeyEvent e) {
    String filtro = String.valueOf(e.getKeyChar()).toUpperCase();
    Vector lista = filter != null ? listaActual : listaValores;
    for (int i = 0; i < lista.size(); i++) {
      Object objeto = lista.elementAt(i);
      if (objeto.toString().startsWith(filtro)) {
        jlDatos.setSelectedIndex(i);
        // For any row but the last, rows i and i+1 are both scrolled into view, which keeps one
        // row of context under the match.
        if (i == lista.size() - 1) {
          jlDatos.scrollRectToVisible(jlDatos.getCellBounds(i, i));
        } else {
          jlDatos.scrollRectToVisible(jlDatos.getCellBounds(i, i + 1));
        }
        break;
      }
    }

  }

  /**
   * A null or empty Vector returns null and a one-element Vector returns that element, in both
   * cases without any dialog. Centering example: a 1920x1080 screen and the default 430x350 size
   * give the location ((1920-430)/2, (1080-350)/2) = (745, 365).
   */
  public static Object seleccionarValor(Frame owner, String title, boolean modal, Vector valores) {
    if (valores == null || valores.isEmpty()) {
      return null;
    }
    if (valores.size() == 1) {
      return valores.firstElement();
    }
    ListaValores dialog = new ListaValores(owner, title, modal);
    Dimension dialogSize = dialog.getSize();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    dialog.setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
    dialog.setValores(valores);
    dialog.setVisible(true);
    return dialog.objetoSeleccionado;
  }
  
  /**
   * setClave and setClaveSeleccion must come before setValores, because setValores reads both to
   * preselect the row whose key matches.
   */
  public static Object seleccionarValorConSeleccion(Frame owner, String title, boolean modal, Vector valores, String clave,String claveSeleccion) {
    if (valores == null || valores.isEmpty()) {
      return null;
    }
    if (valores.size() == 1) {
      return valores.firstElement();
    }
    ListaValores dialog = new ListaValores(owner, title, modal);
    Dimension dialogSize = dialog.getSize();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    dialog.setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
    dialog.setClave(clave);
    dialog.setClaveSeleccion(claveSeleccion);
    dialog.setValores(valores);
    dialog.setVisible(true);
    return dialog.objetoSeleccionado;
  }
  
   /**
    * The filter constructor builds the radio buttons. setValores then applies filter1Value when
    * applyFilter1 is true, or filter2Value otherwise.
    */
   public static Object seleccionarValor(Frame owner, String title, boolean modal, Vector valores, String filter, String filter1Text, String filter1Value, String filter2Text, String filter2Value, boolean applyFilter1) {
    if (valores == null || valores.isEmpty()) {
      return null;
    }
    if (valores.size() == 1) {
      return valores.firstElement();
    }
    ListaValores dialog = new ListaValores(owner, title, modal, filter, filter1Text, filter1Value, filter2Text, filter2Value, applyFilter1);
    Dimension dialogSize = dialog.getSize();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    dialog.setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
    dialog.setValores(valores);
    dialog.setVisible(true);
    return dialog.objetoSeleccionado;
  }

  /**
   * Unlike the overloads above, this one has no shortcut for empty or one-element input. setSize
   * runs before getSize, so the centering uses the requested size.
   */
  public static Object seleccionarValor(Frame owner, String title, boolean modal, Vector valores, int width, int height) {
    ListaValores dialog = new ListaValores(owner, title, modal);
    dialog.setSize(new Dimension(width, height));
    Dimension dialogSize = dialog.getSize();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    dialog.setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
    dialog.setValores(valores);
    dialog.setVisible(true);
    return dialog.objetoSeleccionado;
  }

  public static Object seleccionarValor(Frame owner, String title, boolean modal, Vector valores, String clave) {
    ListaValores dialog = new ListaValores(owner, title, modal);
    Dimension dialogSize = dialog.getSize();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    dialog.setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
    dialog.setClave(clave);
    dialog.setValores(valores);
    dialog.setVisible(true);
    return dialog.objetoSeleccionado;
  }

  public static Object seleccionarValor(Frame owner, String title, boolean modal, Vector valores, String clave, int width, int height) {
    ListaValores dialog = new ListaValores(owner, title, modal);
    dialog.setSize(new Dimension(width, height));
    Dimension dialogSize = dialog.getSize();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    dialog.setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
    dialog.setClave(clave);
    dialog.setValores(valores);
    dialog.setVisible(true);
    return dialog.objetoSeleccionado;
  }

  /**
   * Rows show only the values of two properties: the first is padded to a common width, then the
   * second follows. A picked row maps back to the same index in valores.
   */
  public static Object seleccionarValor(Frame owner, String title, boolean modal, Vector valores, String column1, String column2) {
    if (valores == null || valores.isEmpty()) {
      return null;
    }
    if (valores.size() == 1) {
      return valores.firstElement();
    }
    ListaValores dialog = new ListaValores(owner, title, modal);
    Dimension dialogSize = dialog.getSize();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    dialog.setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
    dialog.setColumn1(column1);
    dialog.setColumn2(column2);
    dialog.setValoresColumnas(valores);
    dialog.setVisible(true);
    return dialog.objetoSeleccionado;
  }

  /**
   * The JList keeps Swing's default multiple-interval selection mode, so several rows can be
   * picked. If the dialog is closed with Escape, this constructor path never assigned
   * objetosSeleccionados, and the result is null.
   */
  public static Vector seleccionarValores(Frame owner, String title, boolean modal, Vector valores, String clave, int width, int height) {
    ListaValores dialog = new ListaValores(owner, title, modal);
    dialog.setSize(new Dimension(width, height));
    Dimension dialogSize = dialog.getSize();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    dialog.setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
    dialog.setClave(clave);
    dialog.setValores(valores);
    dialog.setSeleccionMultiple(Boolean.TRUE);
    dialog.setVisible(true);
    return dialog.objetosSeleccionados;
  }

  /**
   * Creating a JDialog needs a graphics environment, so this helper fails in a headless JVM.
   */
  public static String ajustarTexto(String texto, int tamano, String justificacion) {
    ListaValores dialog = new ListaValores();
    return dialog.ajustaTexto(texto, tamano, justificacion);
  }

  /**
   * Inserts '\n' so that no line runs past columnas characters, breaking after the last space
   * where one was seen. inserts counts the newlines added so far, which is the offset from an
   * index in texto to the same index in nueva. A columnas of 0 or less never equals columna, so
   * the text comes back unchanged.
   */
  public static String formatoParrafo(String texto, int columnas) {
    StringBuffer nueva = new StringBuffer(texto);
    char letra;
    int espacioPos = 0;
    int max = columnas;
    int columna = 0;
    int inserts = 0;
    boolean encontroEspacio = false;
    for (int i = 0; i < texto.length(); i++) {
      letra = texto.charAt(i);
      // A newline already in the text starts a new line, so the column count and the space search
      // start over.
      if (letra == '\n') {
        columna = 0;
        encontroEspacio = false;
        continue;
      }
      columna++;
      if (letra == ' ') {
        espacioPos = i;
        encontroEspacio = true;
      }
      if (columna == max) {
        // No break is added when the line ends the text or is already followed by a newline.
        if (i + 1 < texto.length() && texto.charAt(i + 1) != '\n') {
          if (texto.charAt(i + 1) == ' ' && encontroEspacio) {
            // The next character is a space, so the newline goes after that space and the space
            // stays at the end of the line.
            nueva.insert(i + inserts++ + 2, "\n");
          } else if (encontroEspacio) {
            // Breaks after the last space. i is then rewound so the scan resumes on the wrapped
            // word. Example with "ab cd ef" and 4 columns: at 'c' the newline goes after index 2,
            // giving "ab \ncd ef". At 'e' it goes in at 5+1+1 = 7, giving "ab \ncd \nef".
            nueva.insert(espacioPos + inserts++ + 1, "\n");
            i = espacioPos;
          } else {
            // No space on this line, so the word is cut hard after the current character.
            nueva.insert(i + inserts++ + 1, "\n");
          }
          columna = 0;
          encontroEspacio = false;
        }
      }
    }
    return nueva.toString();
  }

  public Vector getValores() {
    return listaValores;
  }

  /**
   * Keeps the caller's Vector and a shallow clone as listaActual. In filter mode the starting
   * radio button is marked with setSelected, which fires no ActionEvent, so the filter is not
   * applied twice. Focus is requested through invokeLater, so it runs after the events already
   * queued.
   */
  public void setValores(Vector newValores) {
    listaValores = newValores;
    listaActual = (Vector) listaValores.clone();
    if (this.filter != null) {
      if (applyFilter1) {
        aplicarFiltro(filter1Value);
        jrOption1.setSelected(true);
      } else {
        aplicarFiltro(filter2Value);
        jrOption2.setSelected(true);
      }
    } else {
      // The row is preselected by key only when both the key property and the wanted key value are
      // non-empty.
      if (clave != null && !clave.equals("") && claveSeleccion != null && !claveSeleccion.equals("")) {
        seleccionDeLista();
      }
      cargarLista();
    }
    SwingUtilities.invokeLater(new Runnable() {

      public void run() {
        jlDatos.requestFocus();
      }
    });
  }
  
  /**
   * listaActual points at the caller's Vector here with no copy. cargarListaColumnas swaps in a
   * new Vector only when both column names are set.
   */
  public void setValoresColumnas(Vector newValores) {
    listaValores = newValores;
    listaActual = listaValores;
    cargarListaColumnas();
  }  

  

  public void setClave(String newClave) {
    clave = newClave;
  }

  /**
   * Each row becomes the key padded to the longest key length plus one, followed by the object's
   * toString. For example, the keys "BAN", "B" and "BA" give a width of 4, so the rows start with
   * "BAN ", "B   " and "BA  ". The columns line up only because the font is monospaced. Any
   * reflection failure, a null key or an empty clave lands in the catch. The rows built so far are
   * kept and one message row is added.
   */
  private void cargarLista() {
    if (clave != null) {
      try {
        Vector listaTemporal = (Vector) listaActual.clone();
        listaActual = new Vector();
        String upperClave = clave.substring(0, 1).toUpperCase();
        String getter = "get" + upperClave + clave.substring(1, clave.length());
        int maxTamanoClave = getMaxTamanoClave();
        for (int i = 0; i < listaTemporal.size(); i++) {
          Object objeto = listaTemporal.elementAt(i);
          Method metodo = objeto.getClass().getMethod(getter, null);
          Object claveObjeto = metodo.invoke(objeto, null);
          listaActual.addElement(ajustaTexto(claveObjeto.toString(), maxTamanoClave + 1, "IZQUIERDA") + objeto);
        }
      } catch (Exception e) {
        listaActual.add("No se encuentra el metodo de acceso para el atributo " + clave);
      }
    }
    // A new JList is built on every load and put into the viewport, with its own key listener.
    // setSelectedIndex does nothing when indiceActual is past the end of the list.
    jlDatos = new JList(listaActual);
    jlDatos.addKeyListener(new KeyAdapter() {

      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          aceptarElemento();
        } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          objetoSeleccionado = null;
          setVisible(false);
          dispose();
        } else {
          seleccionaPorTecla(e);
        }


      }
    });
    
    
    jlDatos.setFont(new Font("Courier New", Font.BOLD, 12));
    jspDatos.getViewport().setView(jlDatos);
    jlDatos.setSelectedIndex(indiceActual);
  }

  /**
   * Always starts from the full listaValores, so switching radio buttons never narrows an already
   * filtered list. "%" keeps every object. Otherwise the getter value's toString must equal
   * valueToFilter, so null values pass only for "%". Rows are the objects themselves, which is why
   * aceptarElemento and seleccionaPorTecla read listaActual when a filter is set.
   */
  private void aplicarFiltro(String valueToFilter) {

    try {
      Vector listaTemporal = (Vector) listaValores.clone();
      listaActual = new Vector();
      for (int i = 0; i < listaTemporal.size(); i++) {
        Object objeto = listaTemporal.elementAt(i);
        Method metodo = objeto.getClass().getMethod(this.filter, null);
        Object valorExtraido = metodo.invoke(objeto, null);
        if (valueToFilter.equals("%") || (valorExtraido != null && valorExtraido.toString().equals(valueToFilter))) {
          listaActual.addElement(objeto);
        }
      }
    } catch (Exception e) {
      listaActual.add("No se encuentra el m\u00e9todo de acceso para el atributo " + clave);
    }

    jlDatos = new JList(listaActual);
    jlDatos.addKeyListener(new KeyAdapter() {

      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          aceptarElemento();
        } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          objetoSeleccionado = null;
          setVisible(false);
          dispose();
        } else {
          seleccionaPorTecla(e);
        }


      }
    });
    
    
    jlDatos.setFont(new Font("Courier New", Font.BOLD, 12));
    jspDatos.getViewport().setView(jlDatos);
    jlDatos.setSelectedIndex(indiceActual);
    // Focus is requested here directly, because this path also runs from radio-button clicks, not
    // only from setValores.
    jlDatos.requestFocus();
  }

  /**
   * Both getters are resolved for each object, so objects of different classes can share the list
   * as long as each has both getters. The first column's width comes from the longest first-column
   * value across all of listaValores.
   */
  private void cargarListaColumnas() {
    if (column1 != null && column2 != null) {
      try {
        Vector listaTemporal = (Vector) listaActual.clone();
        listaActual = new Vector();
        String upperClave = column1.substring(0, 1).toUpperCase();
        String getter = "get" + upperClave + column1.substring(1, column1.length());
        String getter2 = "get" + column2.substring(0, 1).toUpperCase() + column2.substring(1, column2.length());
        int maxTamanoClave = getMaxTamanoClave(column1);
        for (int i = 0; i < listaTemporal.size(); i++) {
          Object objeto = listaTemporal.elementAt(i);
          Method metodo = objeto.getClass().getMethod(getter, null);
          Method metodo2 = objeto.getClass().getMethod(getter2, null);
          Object claveObjeto = metodo.invoke(objeto, null);
          Object claveObjeto2 = metodo2.invoke(objeto, null);
          listaActual.addElement(ajustaTexto(claveObjeto.toString(), maxTamanoClave + 1, "IZQUIERDA") + claveObjeto2.toString());
        }
      } catch (Exception e) {
        listaActual.add("No se encuentra el metodo de acceso para el atributo " + clave);
      }
    }
    jlDatos = new JList(listaActual);
    jlDatos.addKeyListener(new KeyAdapter() {

      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          aceptarElemento();
        } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          objetoSeleccionado = null;
          setVisible(false);
          dispose();
        } else {
          seleccionaPorTecla(e);
        }


      }
    });
    
    
    jlDatos.setFont(new Font("Courier New", Font.BOLD, 12));
    jspDatos.getViewport().setView(jlDatos);
    jlDatos.setSelectedIndex(indiceActual);
  }

  /**
   * In single mode, the selected index is read from listaActual when a filter is set, because that
   * list holds only the matching objects. Otherwise it is read from listaValores, whose order
   * matches the rows. With no row selected, objetoSeleccionado keeps its earlier value, which is
   * null from the constructor.
   */
  private void aceptarElemento() {
    if (!seleccionMultiple) {
      if (listaValores != null && !listaValores.isEmpty() && jlDatos.getSelectedIndex() != -1) {
        objetoSeleccionado = (filter != null ? listaActual : listaValores).elementAt(jlDatos.getSelectedIndex());
      }
    } else {
      objetosSeleccionados = getElementosSeleccionados();
    }
    this.setVisible(false);
    this.dispose();
  }

  /**
   * getSelectedIndices returns indexes in increasing order, so the result follows list order, not
   * the order of clicks. The local indices hides the field of the same name.
   */
  private Vector getElementosSeleccionados() {
    int[] indices = jlDatos.getSelectedIndices();
    Vector elementos = new Vector();
    for (int i = 0; i < indices.length; i++) {
      elementos.add(listaValores.elementAt(indices[i]));
    }
    return elementos;
  }

  /**
   * Text longer than tamano is cut regardless of justification. Above 2 characters the last two
   * become "..", so "abcdefghij" with a width of 6 gives "abcd..". Shorter text is padded with
   * spaces. A justification other than the three known ones returns the literal error text.
   */
  private String ajustaTexto(String texto, int tamano, String justificacion) {
    String resp = "Error en justificacion";
    if (texto.length() > tamano) {
      if (tamano <= 2) {
        texto = texto.substring(0, tamano);
      } else {
        texto = texto.substring(0, tamano - 2);
        texto += "..";
      }
      resp = texto;
    } else {
      if (justificacion.equals("IZQUIERDA")) {

        int inicio = texto.length();
        int fin = tamano;
        resp = texto;
        for (int i = inicio; i < fin; i++) {
          resp += " ";
        }
      } else if (justificacion.equals("DERECHA")) {
        int inicio = texto.length();
        int fin = tamano;
        resp = texto;
        for (int i = inicio; i < fin; i++) {
          resp = " " + resp;
        }
      } else if (justificacion.equals("CENTRADO")) {
        // Any odd leftover space goes on the left. For example, text of length 3 in a width of 8
        // leaves 5 spaces: izq and der start at 2, and izq becomes 3.
        int espacio = tamano - texto.length();
        int izq = espacio / 2;
        int der = izq;
        resp = texto;

        if (izq + der < espacio) {
          izq++;
        }
        for (int i = 0; i < izq; i++) {
          resp = " " + resp;
        }
        for (int i = 0; i < der; i++) {
          resp += " ";
        }
      }
    }
    return resp;
  }

  /**
   * Returns the longest key toString over all of listaValores, or 0 for an empty Vector. A missing
   * getter or a null key throws, and cargarLista catches it.
   */
  private int getMaxTamanoClave() throws Exception {
    int max = 0;
    String upperClave = clave.substring(0, 1).toUpperCase();
    String getter = "get" + upperClave + clave.substring(1, clave.length());
    for (int i = 0; i < listaValores.size(); i++) {
      Object objeto = listaValores.elementAt(i);
      Method metodo = objeto.getClass().getMethod(getter, null);
      Object claveObjeto = metodo.invoke(objeto, null);
      if (claveObjeto.toString().length() > max) {
        max = claveObjeto.toString().length();
      }
    }
    return max;
  }

  /**
   * Same scan as above, for the named property instead of clave.
   */
  private int getMaxTamanoClave(String column) throws Exception {
    int max = 0;
    String upperClave = column.substring(0, 1).toUpperCase();
    String getter = "get" + upperClave + column.substring(1, column.length());
    for (int i = 0; i < listaValores.size(); i++) {
      Object objeto = listaValores.elementAt(i);
      Method metodo = objeto.getClass().getMethod(getter, null);
      Object claveObjeto = metodo.invoke(objeto, null);
      if (claveObjeto.toString().length() > max) {
        max = claveObjeto.toString().length();
      }
    }
    return max;
  }

  /**
   * Demo that passes "clave" as the key property, so rows show each key padded to width 4 followed
   * by the object's description. It prints the chosen object, or null after Escape. System.exit
   * ends the AWT event thread that keeps the JVM alive.
   */
  public static void main(String[] args) {
    Vector valores = new Vector();
    valores.addElement(new Bancos("BAN", "Bancomer"));
    valores.addElement(new Bancos("B", "Bital"));
    valores.addElement(new Bancos("BAN", "Banjercito"));
    valores.addElement(new Bancos("BA", "Santander"));
    valores.addElement(new Bancos("BA", "Serfin"));
    Object resp = ListaValores.seleccionarValor(null, "Titulo", true, valores, "clave");
    System.out.println(resp);
    System.exit(0);
  }

  /**
   * Sample element type. getClave matches the property name "clave", and toString supplies the
   * text after the key.
   */
  public static class Bancos {

    String clave;
    String descripcion;

    public Bancos(String clave, String descripcion) {
      this.clave = clave;
      this.descripcion = descripcion;
    }

    public String getClave() {
      return clave;
    }

    public String toString() {
      return descripcion;
    }
  }

  public Boolean isSeleccionMultiple() {
    return seleccionMultiple;
  }

  public void setSeleccionMultiple(Boolean newSeleccionMultiple) {
    seleccionMultiple = newSeleccionMultiple;
  }

  public void setColumn1(String newColumn1) {
    column1 = newColumn1;
  }

  /**
   * Stores the getter name: for example, "status" becomes "getStatus". A null or empty newFilter
   * throws before any field is set.
   */
  public void setFilters(String newFilter, String newFilter1Text, String newFilter1Value, String newFilter2Text, String newFilter2Value) {
    String initCap = newFilter.substring(0, 1).toUpperCase();
    String getter = "get" + initCap + newFilter.substring(1, newFilter.length());
    this.filter = getter;
    this.filter1Value = newFilter1Value;
    this.filter2Value = newFilter2Value;
    this.filter1Text = newFilter1Text;
    this.filter2Text = newFilter2Text;
  }

  public void setColumn2(String newColumn2) {
    column2 = newColumn2;
  }

  public String getClaveSeleccion() {
    return claveSeleccion;
  }

  public void setClaveSeleccion(String claveSeleccion) {
    this.claveSeleccion = claveSeleccion;
  }
  
  /**
   * Compares each key with equals against the String claveSeleccion, so keys that are not Strings
   * never match. On no match, indiceActual stays at its current value. On a reflection failure, a
   * message row is appended to listaActual.
   */
  private void seleccionDeLista(){
    try {
      String upperClave = clave.substring(0, 1).toUpperCase();
      String getter = "get" + upperClave + clave.substring(1, clave.length());
      
      for (int i = 0; i < listaValores.size(); i++) {
        Object objeto = listaValores.elementAt(i);
        Method metodo = objeto.getClass().getMethod(getter, null);
        Object claveObjeto = metodo.invoke(objeto, null);
        if(claveObjeto.equals(claveSeleccion)){
          indiceActual = i;
          break;
        }
      }      
    } catch (Exception e) {
      listaActual.add("No se encuentra el metodo de acceso para el atributo " + clave);
    }
  }
}
