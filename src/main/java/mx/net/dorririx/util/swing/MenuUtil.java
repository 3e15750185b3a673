/*
 * Builds Swing menu bars from OpcionesMenu data in two ways. getJMenuBar takes a list of lists,
 * where the first entry of each inner list names a menu and the rest become its items.
 * construyeMenu walks a MenuSwing tree from tab to header to sidenav, and places a fixed Archivo
 * menu first and Ayuda last. Every clickable entry gets the same owner.getEventHandler() listener,
 * so the action command string is what tells entries apart.
 */
package mx.net.dorririx.util.swing;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Clase de utilidad que despliega un menu desde una lista de OpcionesMenu
 */
public abstract class MenuUtil {
	/**
	 * Each inner list must start with a TAB entry and contain no later TAB entries. An empty inner
	 * list fails at opciones[0] with ArrayIndexOutOfBoundsException, which is rethrown unchanged.
	 */
	public static JMenuBar getJMenuBar( final ArrayList alOpcionesMenu,  final Monitoreable owner) throws Exception{
		JMenuBar menuBar;
		try {
			// All menus are collected before the bar is created, so a validation error partway
			// through produces no bar at all.
			Vector vectorMenus = new Vector();
			for (int i=0; i<alOpcionesMenu.size(); i++) {
				JMenu menu = new JMenu();
				ArrayList current = (ArrayList) alOpcionesMenu.get(i);
				OpcionesMenu[] opciones = (OpcionesMenu[]) current.toArray(new OpcionesMenu[current.size()]);
				if (!OpcionesMenu.TAB.equals(opciones[0].getTipo()))
					throw new Exception("Se esperaba un elemento de tipo ENCABEZADO");
				menu.setText(opciones[0].getDescripcion());
				for (int j=1; j<opciones.length; j++) {
					// Only TAB is rejected here, so header, sidenav or a null tipo are all
					// accepted as items.
					if (OpcionesMenu.TAB.equals(opciones[j].getTipo()))
						throw new Exception("Se esperaba un elemento de tipo OPCION");
					JMenuItem menuItem = new JMenuItem();
					menuItem.setText(opciones[j].getDescripcion());
					menuItem.setActionCommand(opciones[j].getActionCommand());
					menuItem.addActionListener(owner.getEventHandler());
					menu.add(menuItem);
				}
				vectorMenus.add(menu);
			}
			menuBar = new JMenuBar();
			for (int i=0; i<vectorMenus.size(); i++)
				menuBar.add((JMenu)vectorMenus.get(i));
		}
		catch (Exception e) {
			// The exact class comparison means only a plain ClassCastException, such as an inner
			// element that is not an ArrayList, is replaced by the descriptive message.
			if (e.getClass() == ClassCastException.class)
				throw new Exception("Se esperaba un ArrayList de OpcionesMenu");
			throw e;
		}
		return menuBar;
	}
	
	
	
   /**
    * owner is cast to Frame only when "Acerca de" is clicked, so a non-Frame owner fails at that
    * moment and not while the menu is being built.
    */
   public static JMenuBar construyeMenu( MenuSwing ms, final Monitoreable owner, final String nombreAplicacion, final String version){
	 	JMenuBar menuBar = new JMenuBar();
	 	JMenu archivo = new JMenu( "Archivo");
      	JMenu ayuda = new JMenu( "Ayuda");
      	JMenuItem about = new JMenuItem( "Acerca de");
      	JMenuItem salir = new JMenuItem( "Salir");
      	
      	about.addActionListener( new ActionListener(){
        	public void actionPerformed( ActionEvent ae){
          		DialogoAcercaDe.mostrarDialogo( (Frame)owner, true,  nombreAplicacion, version);
        	}
      	});
      	
	 	salir.addActionListener( new ActionListener(){
        	public void actionPerformed( ActionEvent ae){
          		owner.cerrar();
        	}
      	});
	 	archivo.add(salir);
      	ayuda.add( about);

		menuBar.add(archivo);
		
		// Pestañas
		OpcionesMenu[] tabs = ms.getTabs();
		for ( int i=0; i<tabs.length; i++){
		  JMenu tab = new JMenu();
		  tab.setText( tabs[i].getDescripcion());
		  
		  // Headers de la pestaña
		  OpcionesMenu[] headers = ms.getHeaders( tabs[i].getId());
	      for ( int j=0; j<headers.length; j++) {
		  	OpcionesMenu[] sideNavs = ms.getSideNavs( headers[j].getId());
		  	// A header with children becomes a submenu and its own action command is unused. For
		  	// example, header 2 with sidenavs 3 and 4 gives a submenu with two items, while header
		  	// 5 with no sidenavs becomes a clickable item carrying header 5's command.
		  	if( sideNavs.length>0){
				// Menu con submenu -> JMenu
				JMenu header = new JMenu();
				header.setText( headers[j].getDescripcion());
				// SideNavs del header
				for ( int k=0; k<sideNavs.length; k++) {
					JMenuItem sideNav = new JMenuItem();
					sideNav.setText( sideNavs[k].getDescripcion());
					sideNav.setActionCommand( sideNavs[k].getActionCommand());
					sideNav.addActionListener( owner.getEventHandler());
				  	header.add( sideNav);
			  	}
			  	tab.add(header);
		  	}else{
				// Menu sin submenu -> JMenuItem
				JMenuItem header = new JMenuItem();
				header.setText( headers[j].getDescripcion());
				header.setActionCommand( headers[j].getActionCommand());
				header.addActionListener( owner.getEventHandler());
				tab.add( header);
			}
		  }
		  menuBar.add( tab);
		}
	    // Added after the loop so Ayuda always follows every tab.
	    menuBar.add( ayuda);
        return menuBar;	
   }
   
}
