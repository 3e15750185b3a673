package mx.net.dorririx.util.swing;

import java.util.Vector;

/**
 * Clase de utilidad que organiza las opciones de menu a partir de una lista de
 * modulos
 */
public class MenuSwing {
  private OpcionesMenu opcionEtapa=null;
  private Vector opciones;
  private Vector tabs;
  private Vector opcionesEtapa;
	
	/**
	 * Constructor.
	 * @param modulos Lista de modulos de tipo ModuloSwing
	 */
    public MenuSwing( Vector modulos){	
 
      tabs = new Vector();
      opciones = new Vector();
      opcionesEtapa = new Vector();
	
      OpcionesMenu padre = new OpcionesMenu();

      if( modulos.size()>0){
        ModuloSwing menuPrincipal = (ModuloSwing)modulos.elementAt(0);
        padre.setId(0);
        padre.setTipo(menuPrincipal.getTipo());
        padre.setDescripcion(menuPrincipal.getNombre());
        opciones.add(padre);
    
        OpcionesMenu tabActual=null;
        OpcionesMenu headerActual=null;
    
        for ( int i=1; i<modulos.size(); i++) {
          ModuloSwing modulo = (ModuloSwing)modulos.elementAt(i);
          OpcionesMenu opcion= new OpcionesMenu();
          opcion.setId(i);
          opcion.setTipo(modulo.getTipo());
          opcion.setDescripcion(modulo.getNombre());
          opcion.setActionCommand(modulo.getTransicion()+"-"+modulo.getNoModulo()+"-"+modulo.getControlador());
			
          if( modulo.getTipo().equals( OpcionesMenu.TAB)){
            opcion.setPadre(padre);
            tabs.add(opcion);
            tabActual = opcion;
          }
  	
          if( modulo.getTipo().equals(OpcionesMenu.HEADER)){
            opcion.setPadre(tabActual);
            headerActual=opcion;
          }
     
          if( modulo.getTipo().equals(OpcionesMenu.SIDENAV)){
            opcion.setPadre(headerActual);
          }	
          opciones.add( opcion);
        }		
      }		 
	}
	
	/**
	 * Obtiene las pestañas de navegacion
	 * @return Arreglo de Pestañas
	 */
	public OpcionesMenu[] getTabs(){
     return (OpcionesMenu[])tabs.toArray(new OpcionesMenu[tabs.size()]);
	}
	
	/**
	 * Obtiene los headers de navegación
	 * @param idTab identificador del modulo padre
	 * @return Arreglo de Headers
	 */
	public OpcionesMenu[] getHeaders( int idTab){
      Vector headers = new Vector();
      for ( int i=1; i<opciones.size(); i++) {
        OpcionesMenu opcion= (OpcionesMenu)opciones.elementAt(i);      		
		if( opcion.getPadre()!=null && opcion.getPadre().getId()==idTab && opcion.getTipo().equals(OpcionesMenu.HEADER)){
          headers.add(opcion);
		}
      }
      return (OpcionesMenu[])headers.toArray(new OpcionesMenu[headers.size()]);
	}

	/**
	 * Obtiene las opciones de un menu
	 * @param idHeader identificador del modulo padre
	 * @return Arreglo de Opciones
	 */	
	public OpcionesMenu[] getSideNavs( int idHeader){
      Vector sideNavs = new Vector();
      for ( int i=1; i<opciones.size(); i++) {
        OpcionesMenu opcion= (OpcionesMenu)opciones.elementAt(i);
  		if( opcion.getPadre()!=null && opcion.getPadre().getId()==idHeader && opcion.getTipo().equals(OpcionesMenu.SIDENAV)){
            sideNavs.add(opcion);
  		}
      }
      return (OpcionesMenu[])sideNavs.toArray(new OpcionesMenu[sideNavs.size()]);
	}
	
	
}
