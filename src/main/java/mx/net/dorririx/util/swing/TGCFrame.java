/*
 * Abstract main window that hosts GUIPanel screens as cards of one CardLayout, each keyed by its
 * panel name. Registering a panel adds a toggle button to the toolbar while room remains and
 * appends an entry to the ">>" popup, so the popup lists the open screens in opening order.
 * Buttons and popup entries both show the card and rewrite the title; right-clicking a button arms
 * the "Cerrar" popup, whose action removes that screen and, on a later event-queue pass, selects
 * the first remaining entry and promotes popup-only entries to buttons. The maps panels,
 * botonesToolBar and allButtons, the popup entries and the running width anchoTotalBotones must
 * stay in step on every add and close.
 */
package mx.net.dorririx.util.swing;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import mx.net.dorririx.util.ButtonKeyAdapter;

import oracle.jdeveloper.layout.BoxLayout2;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

/**
 * Componente singular para marcos
 */
public abstract class TGCFrame extends JFrame {
    /**
     * The ">>" label; a right click on it opens popUpMenu with one entry per open screen.
     */
    private JLabel jbMasPantallas = new JLabel();    
    private JToolBar toolBar = new JToolBar();
    private JLabel statusBar = new JLabel();
    private JMenuBar menuBar = new JMenuBar();
    private JPanel panelCenter = new JPanel();
    
    private BorderLayout layoutMain = new BorderLayout();
    private ButtonGroup buttonGroup = new ButtonGroup();
    
    /**
     * Panel name to GUIPanel; the same name is the card key in jpPanelContainer and the name of
     * the screen's button and popup entry.
     */
    private Map panels = new HashMap();
    private Map botonesToolBar = new HashMap(); // SERAN LOS BOTONES QUE EN REALIDAD TENGO VISIALES EN EL FRAME
    /**
     * Every button whose queued width check ran, including ones taken back out of the toolbar for
     * lack of room; popup entries look their button up here.
     */
    private Map allButtons = new HashMap();
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel jpPanelContainer = new JPanel();
    private CardLayout cardLayout1 = new CardLayout();
    private JPanel jpToolBar = new JPanel();
    private BorderLayout borderLayout2 = new BorderLayout();
    private JPanel jpTBButtons = new JPanel();
    private JPanel jpTBExButton = new JPanel();
    private BoxLayout2 boxLayout21 = new BoxLayout2();
    private XYLayout xYLayout1 = new XYLayout();
    private JPopupMenu popUpMenu = new JPopupMenu();
    /**
     * Its name is set to the right-clicked button's name, which is how acCerrar knows which screen
     * to close.
     */
    private JPopupMenu popUpCerrar = new JPopupMenu();
    /**
     * Running sum of the widths of buttons left in the toolbar, added after layout in createButton
     * and subtracted on close.
     */
    private int anchoTotalBotones = 0;
    
    private String nombreAplicacion = "FALTA NOMBRE APLICACION !!!!!!";
    private String extraTitleData = "";
    private String usuarioFirmado = "";
    
    public TGCFrame() {
        
        // A failure while building the layout is only printed, so the frame is still created,
        // possibly half built.
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    private void jbInit() throws Exception {
        this.setJMenuBar(menuBar);
        this.getContentPane().setLayout( layoutMain );
        
        popUpMenu.setInvoker(jbMasPantallas);
        popUpMenu.setLocation(jbMasPantallas.getLocation());
        
        JMenuItem menuItem = new JMenuItem("Cerrar");
        
        jbMasPantallas.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
        jbMasPantallas.setFont(new Font("Arial", Font.BOLD, 11));
        jbMasPantallas.setText(">>");
        jbMasPantallas.setHorizontalAlignment(SwingConstants.CENTER);
        menuItem.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae) {
                acCerrar();
            }
        });
        
        popUpCerrar.add(menuItem);
        panelCenter.setLayout(borderLayout1);
        jpPanelContainer.setLayout(cardLayout1);
        jpToolBar.setLayout(borderLayout2);
        jpTBButtons.setLayout(boxLayout21);
        // The button strip is fixed at 744 pixels, the same figure calculaEspacio compares
        // against.
        jpTBButtons.setMaximumSize(new Dimension(744, 0));
        jpTBButtons.setPreferredSize(new Dimension(744, 0));
        jpTBExButton.setLayout(xYLayout1);
        this.setSize(new Dimension(400, 300));
        statusBar.setText("");
        jbMasPantallas.setToolTipText("Presione bot\u00f3n derecho para ver las pantallas");
        jbMasPantallas.setMaximumSize(new Dimension(27, 27));
        jbMasPantallas.setMinimumSize(new Dimension(27, 27));
        jbMasPantallas.setPreferredSize(new Dimension(27, 27));
        jbMasPantallas.addMouseListener(new MouseAdapter(){
            // Popup triggers fire on press on some platforms and on release on others, so both
            // events go through the same check.
            public void mousePressed(MouseEvent e){
                mouseReleased(e);
            }
            public void mouseReleased(MouseEvent e){
                if(e.isPopupTrigger()){
                    popUpMenu.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        });
        this.getContentPane().add(statusBar, BorderLayout.SOUTH);
        
        jpToolBar.add(jpTBButtons, BorderLayout.CENTER);
        
        // The label sits at x 5, y 0 in a 25 by 25 box, to the right of the button strip.
        jpTBExButton.add(jbMasPantallas, new XYConstraints(5, 0, 25, 25));
        jpToolBar.add(jpTBExButton, BorderLayout.EAST);
        toolBar.add(jpToolBar, null);
        this.getContentPane().add(toolBar, BorderLayout.NORTH);
        panelCenter.add(jpPanelContainer, BorderLayout.CENTER);
        this.getContentPane().add(panelCenter, BorderLayout.CENTER);
    }
    
    /**
     * Agregra un Panel
     * @param panel panel a agregar
     */
    public void addPanel(GUIPanel panel, String usuario){
        
    	// The name keys every map, the card and the popup entry, so a null or empty name throws
    	// RuntimeException before anything is registered.
    	String nombre = panel.getName();
        if ((nombre == null) || nombre.equals(""))
            throw new RuntimeException("Es necesario asignar el nombre las clases que exiendan de GUIPanel");
        
        // Kept for ajustarBotones, which rebuilds buttons after a close without a user argument.
        usuarioFirmado = usuario;
        // The button is created before the popup entry; its click shows the card by name, so the
        // card must already be in jpPanelContainer, as addGUIPanel ensures. The entry goes to the
        // end of the popup, keeping opening order.
        this.createButton(nombre,panel.getNoModulo().toString(),usuario, panel);
        this.createMenuItem(nombre, panel.getNoModulo().toString(),usuario);
        
        // Habilita F9 en todos los componentes del panel
        try {
        	// Starts from the root pane that holds the panel, so the walk covers every component
        	// under the frame, not only this panel; any failure here is only printed.
        	asignarF9Keylistener(((JPanel)panel).getRootPane().getComponents());
        }catch (Exception e) {
        	String mensaje = "Error al intentar introducir listener de F9 TGCFrame.addPanel";
            System.out.println(mensaje);
        }        
        panels.put(nombre, panel);
        return;
    }
    
    public Map getPanels(){
        return panels;
    }    
    
    public Map getButtons(){
        return botonesToolBar;
    }
    
    public JPanel getContenedor() {
        return jpPanelContainer;
    }
    
    /**
     * The answer depends only on widths already in botonesToolBar; the new button is not measured.
     * With buttons of 300 and 400 pixels the sum 700 is under 744, so true; once a third of 100 is
     * kept the sum is 800 and later calls return false.
     */
    public boolean calculaEspacio(JToggleButton nuevoBotton){
        if (744>calculaEspacioToolBar()){
            return true;
        } else {
            return false;
        }
        
    }
    
    public void addGUIPanel(GUIPanel guiPanel, String nombrePanel, String usuarioFirmado){
        // The card is added before addPanel because the new button's click shows it by name.
        jpPanelContainer.add((JPanel)guiPanel, guiPanel.getName());
        refrescarFrame();
        addPanel(guiPanel,usuarioFirmado);
        // Overwrites the title the new button's click just set, so right after opening the extra
        // title data is absent; module 12, user u1 and panel Ventas give "[12]   u1   Ventas".
        setTitulo("["+guiPanel.getNoModulo()+"]"+"   "+usuarioFirmado+"   "+guiPanel.getName());
    }

    /**
     * Components of these kinds are walked into instead of receiving the F9 listener.
     */
    private boolean isPanel(Component c) {
    	return (c instanceof JPanel || c instanceof JScrollPane 
    			|| c instanceof JTabbedPane || c instanceof JLayeredPane);
    }
    
    // Recorre los componentes y agrega el listener de F9, que pasa el foco al primer boton de la barra
    private void asignarF9Keylistener(Component[] components) {
    	
    	// Leaves get the listener; panels, tabbed and layered panes recurse into their children,
    	// and a scroll pane recurses only into its viewport's children, so its scroll bars get
    	// none.
    	for (int i=0;i < components.length; i++ ) {
    		Component c = components[i];
    		
    		if(!isPanel(c)) {
    			
				c.addKeyListener(new KeyAdapter(){ 
					public void keyPressed(KeyEvent ke){
						if(ke.getKeyCode()==KeyEvent.VK_F9) {							
							if(botonesToolBar!=null && botonesToolBar.size()>0)
							{
								// Index 0 is the earliest open screen still listed; if that screen
								// has no toolbar button nothing is focused.
								Component[] items = popUpMenu.getComponents();
							    JMenuItem item = (JMenuItem)items[0];
							    JToggleButton primerBoton = (JToggleButton) botonesToolBar.get(item.getName());
							    if (primerBoton != null) primerBoton.requestFocus();
							}
						}
					}
				});
			}
			else if (c instanceof JPanel || c instanceof JTabbedPane
					|| c instanceof JLayeredPane){

				asignarF9Keylistener(((Container) c).getComponents());
			}
			else if (c instanceof JScrollPane){
				asignarF9Keylistener(((JScrollPane) c).getViewport().getComponents());
			}


		}    	    	
    }

    /**
     * Revalidates before repainting so the card area is laid out again before it is drawn.
     */
    public void refrescarFrame() {
        getContenedor().revalidate();
        getContenedor().repaint();
    }
        
    /**
     * Closes every screen whose name is not a key of excepciones, which must not be null: first
     * the ones with toolbar buttons, then the ones that only have a popup entry.
     */
    public void cerrarTodoExcepto(Map excepciones) {
        
        if ( botonesToolBar!= null && !botonesToolBar.isEmpty()) {
            // Iterates over a copy because entries are removed from botonesToolBar inside the
            // loop.
            Vector botonesToolBarVector = new Vector (botonesToolBar.values());
            for (int a = 0; a < botonesToolBarVector.size(); a++) {
                JToggleButton button = (JToggleButton)botonesToolBarVector.elementAt(a);
                
                if (!excepciones.containsKey(button.getName())){
                    // Subtracted while the button still has its laid-out width.
                    anchoTotalBotones -= button.getWidth();
                    this.jpPanelContainer.remove((Component)panels.get(button.getName()));
                    panels.remove(button.getName());
                    buttonGroup.remove(button);                    
                    botonesToolBar.remove(button.getName());
                    this.jpTBButtons.remove(button);
                    this.jpTBButtons.updateUI();
                    
                    Component[] items = popUpMenu.getComponents();
                    for (int i=0;i<items.length;i++) {
                        JMenuItem item = (JMenuItem)items[i];
                        if (item.getName().equals(button.getName()))
                            popUpMenu.remove(item);
                    }
                    // One task is queued per closed button; each runs after this method returns,
                    // clicks the first remaining popup entry's button, or the entry itself when it
                    // has no button, then refills the toolbar.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            if (!botonesToolBar.isEmpty()) {
                                Component[] items = popUpMenu.getComponents();
                                JMenuItem item = (JMenuItem)items[0];
                                JToggleButton primerBoton = (JToggleButton) botonesToolBar.get(item.getName());
                                if (primerBoton != null) primerBoton.doClick(); else item.doClick();
                            }
                            ajustarBotones();
                            refrescarFrame();
                        }
                    });
                }
            }
        }
        // los paneles que no cupieron en la barra solo estan en la lista de >>
        Component[] restantes = popUpMenu.getComponents();
        // Works on a snapshot taken after the first loop; for each such name the card, the panels
        // entry, the group membership and the popup entry are removed.
        for (int i = 0; i < restantes.length; i++) {
            String nombre = restantes[i].getName();
            if (!excepciones.containsKey(nombre) && !botonesToolBar.containsKey(nombre)) {
                this.jpPanelContainer.remove((Component)panels.get(nombre));
                panels.remove(nombre);
                buttonGroup.remove((JToggleButton)allButtons.get(nombre));
                popUpMenu.remove(restantes[i]);
            }
        }
    }
    
    
    //Metodo que se ejecuta  cuando cierras un programa
    private void acCerrar(){
    	
    	
        // Null when the right-clicked screen's button is no longer in botonesToolBar, in which
        // case nothing is closed.
        JToggleButton button = (JToggleButton) botonesToolBar.get(popUpCerrar.getName());
        if (button != null){
        	
            anchoTotalBotones -= button.getWidth();
            
	            this.jpPanelContainer.remove((Component)panels.get(button.getName()));
	            panels.remove(button.getName());
	            buttonGroup.remove(button);
            
            // Only requests a collection; the runtime may ignore it.
            System.gc();
            
            
            botonesToolBar.remove(button.getName());
            this.jpTBButtons.remove(button);
            this.jpTBButtons.updateUI();
            
            
            Component[] items = popUpMenu.getComponents();
            for (int i=0;i<items.length;i++) {
                JMenuItem item = (JMenuItem)items[i];
                if (item.getName().equals(button.getName()))
                    popUpMenu.remove(item);
            }
           
            // Deferred so the removal and layout settle first; with screens left the first popup
            // entry is activated, otherwise the title is cleared and focus moves to the menu bar.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                	                	
                	                	
                    if (!botonesToolBar.isEmpty()) {
                        Component[] items = popUpMenu.getComponents();
                        JMenuItem item = (JMenuItem)items[0];
                        JToggleButton primerBoton = (JToggleButton) botonesToolBar.get(item.getName());
                        if (primerBoton != null) primerBoton.doClick(); else item.doClick();
                    }
                    else {
                        setTitulo("");
                        getRootPane().getJMenuBar().requestFocus();
                    }                                                            
                    
                    ajustarBotones();
                    refrescarFrame();
                    
                }
            });
        }
    }
    
    /**
     * Depende del tamaño ocupado por operaciones nuevas arregla los botones
     *
     */
    private void ajustarBotones() {
        // Each popup entry without a toolbar button gets a fresh button through createButton,
        // which runs its own room check and clicks each button that passes it, so the last one
        // promoted ends up shown. Example: four entries and two buttons after a close give two
        // createButton calls.
        Component[] items = popUpMenu.getComponents();
        if (popUpMenu.getComponents().length >= botonesToolBar.size()) {
            boolean incluir = false;
            for (int i=0;i<items.length;i++) {
                JMenuItem item = (JMenuItem)items[i];
                if (botonesToolBar.containsKey(item.getName())) {
                    incluir = false;
                }
                else {
                    incluir = true;
                }
                
                if (incluir) {
                	// The entry's name must still be in panels, or getNoModulo is called on null.
                	GUIPanel panel = (GUIPanel)panels.get(item.getName());
                	String no = panel.getNoModulo().toString(); 
                	createButton(item.getName(),no,usuarioFirmado,panel);
                    refrescarFrame();
                }
            }
        }
        
        
        
        
    }
    
    private JMenuItem createMenuItem(String newNombre, String newNoModulo, String usuario) {
        // Final copies let the anonymous listener capture the values.
        final String noModulo = newNoModulo;
        final String nombre = newNombre;
        final String user = usuario;
                
        JMenuItem menuItem = new JMenuItem(nombre);
        menuItem.setName(nombre);
        menuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                JMenuItem menuItem = (JMenuItem)ae.getSource();
                // Null for a screen whose button never passed the room check; then only the card
                // and title change.
                JToggleButton button = (JToggleButton)allButtons.get(menuItem.getName());
                cardLayout1.show(jpPanelContainer, nombre);
                
                setTitulo("["+noModulo+"]"+"   "+user+"   "+nombre+" "+getExtraTitleData());
                
                if (button!=null) {
                    button.doClick();
                    button.requestFocus();
                }
                
            }
        });
		// Appended last, so index 0 is the earliest open screen still listed, the one F9 and
		// closing fall back to.
		popUpMenu.add(menuItem);
		return menuItem;
    }
    
    private JToggleButton createButton(String newNombre, String newNoModulo, String usuario, GUIPanel newPanel) {
        final String noModulo = newNoModulo;
        final String nombre = newNombre;
        final String user = usuario;
        final JToggleButton newButton = new JToggleButton(nombre);
        final GUIPanel panel = newPanel;
        newButton.setName(nombre);
        // The group keeps only one screen button selected at a time.
        buttonGroup.add(newButton);
        newButton.setBorderPainted(false);
        // The border is drawn only while the pointer is over the button.
        newButton.addMouseListener(new MouseAdapter(){
            public void mouseEntered(MouseEvent me){
                JToggleButton button = (JToggleButton)me.getSource();
                button.setBorderPainted(true);
            }
            
            public void mouseExited(MouseEvent me){
                JToggleButton button = (JToggleButton)me.getSource();
                button.setBorderPainted(false);
            }
        });
        
        newButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                JToggleButton button = (JToggleButton)ae.getSource();
                // Shows the card by the button's name, then lets the panel place its initial
                // focus.
                cardLayout1.show(jpPanelContainer, button.getName());
                panel.focoInicial();
                
               setTitulo("["+noModulo+"]"+"   "+user+"   "+nombre+" "+getExtraTitleData());
                
            }
        });
        newButton.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                mouseReleased(e);
            }
            public void mouseReleased(MouseEvent e) {
                if(e.isPopupTrigger()) {
                    // Records which screen the "Cerrar" entry will close.
                    popUpCerrar.setName(newButton.getName());
                    popUpCerrar.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        });
        newButton.addKeyListener(ButtonKeyAdapter.getInstance());
        
        //En este momento creo el botton y verifico si cabe en el tool bar
        
        if (calculaEspacio(newButton)) {
            // Added and clicked first because its width is 0 until the toolbar is laid out; the
            // fit check waits for the queued task.
            jpTBButtons.add(newButton);
            newButton.doClick();
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    // Example: strip width 744, total 700 and a button of 60 give 760, so the
                    // button is taken back out and the total returns to 700; the screen stays
                    // reachable from the popup.
                    anchoTotalBotones += newButton.getWidth();
                    if ( anchoTotalBotones > jpTBButtons.getWidth() ) {
                        jpTBButtons.remove(newButton);
                        anchoTotalBotones -= newButton.getWidth();
                    }
                    else {
                        botonesToolBar.put(newButton.getName(),newButton);
                        newButton.setVisible(true);
                    }
                    // Recorded whether or not it fit, so popup entries can still click it.
                    allButtons.put(newButton.getName(), newButton);
                    jpTBButtons.revalidate();
                    jpTBButtons.repaint();
                }
            });
        }
        
        return newButton;
    }
    
    /**
     * Left to subclasses; nothing in this class calls it.
     */
    public abstract void refreshTitle(Date fechaTrabajo, Double tipoCambioDolar, Long idEmpresa, Integer idSucursal, String aplicacion);
    
    public void setTitulo(String newTitulo) {
        setTitle(newTitulo);
    }
    
    public void getSelectedPanel() {
    }
    
    
    public void setNombreAplicacion(String newNombreAplicacion) {
        nombreAplicacion = newNombreAplicacion;
    }
    
    
    // REGRESA LA CANTIDAD DE ESPACIO OCUPADO EN EL TOOLBAR
    private int calculaEspacioToolBar () {
        // Buttons not yet laid out count as 0; buttons of 120 and 90 pixels give 210.
        int espacioOcupado = 0;
        Vector botones = new Vector(botonesToolBar.values());
        for (int i =0; i <botones.size();i++) {
            JToggleButton boton = (JToggleButton)botones.elementAt(i);
            espacioOcupado += boton.getWidth();
        }
        return espacioOcupado;
    }

    /**
     * @return the extraTitleData
     */
    public String getExtraTitleData() {
        return this.extraTitleData;
    }

    /**
     * @param extraTitleData the extraTitleData to set
     */
    public void setExtraTitleData(String extraTitleData) {
        // The new value only shows up the next time a button or popup entry sets the title.
        this.extraTitleData = extraTitleData;
    }
}
