/*
 * Builds a three-level navigation menu (tabs, headers, sidenavs) for a controller from an XML
 * document whose menu/submenu entries nest tab, header and sidenav elements. The Reader
 * constructor parses the document once. crearMenuPara then finds the deepest element whose
 * transicion matches, records the indice attribute of that element and of each ancestor, and fills
 * one Nodo array per level. The arrays are read through getters and changed by the setVisible
 * methods, which need crearMenuPara to have run first because the arrays start out null.
 * getSubmenus and dameStrings read the parsed document directly.
 */
package mx.net.dorririx.util;

import java.io.Reader;
import java.io.Serializable;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Clase que realiza la creación de un menu para todas las transiciones por controlador
 * Esto lo realiza con un archivo XML
 */
public class Menu implements Serializable {
    /**
     * Position of the selected tab, header and sidenav, taken from their indice attribute; -1
     * means nothing at that level matched the last transition.
     */
    protected int indiceHeader;
    protected int indiceTab;
    protected int indiceSide;
    /**
     * Reader the document was parsed from; kept only for getMenu.
     */
    private Reader menu;
    private XMLDocument elDocXML;
    private DOMParser theParser;
    /**
     * Entries for each menu level, rebuilt by crearMenuPara; each level falls back to placeholder
     * entries when nothing matched.
     */
    private Nodo nodosTabs[];
    private Nodo nodosHeaders[];
    private Nodo nodosSideNavs[];

    /**Constructor principal sin parámetros*/
    public Menu(){
        setIndiceTab(-1);
        setIndiceHeader(-1);
        setIndiceSide(-1);
        this.menu= null;
        this.elDocXML = null;
        this.theParser = new DOMParser();
    }

    /**
     * Constructor secundario por parámetro
     * @param newMenu Reader, que corresponde al archivo XML
     */
    public Menu(Reader newMenu) throws Exception{
        this();
        setMenu(newMenu);
        //Inicia el parser con el archivo XML

        try{
            // Whitespace is dropped because every method here reaches children by position
            // (item(0) nombre, item(1) controlador, item(2) transicion); whitespace text nodes
            // between elements would shift those positions.
            theParser.setValidationMode(DOMParser.NONVALIDATING);
            theParser.setPreserveWhitespace(false);

            theParser.retainCDATASection(true);
            theParser.parse(newMenu);
            //armo el árbol
            elDocXML = theParser.getDocument();
        }catch(Exception e){
            // Any parse failure is rethrown with only its message; the original exception is not
            // attached as a cause.
            throw new Exception("Exception: " +e.getMessage()+ " en Menu");
        }
    }

    public int getIndiceHeader() {
        return indiceHeader;
    }

    private void setIndiceHeader(int newIndiceHeader) {
        indiceHeader = newIndiceHeader;
    }

    public int getIndiceTab() {
        return indiceTab;
    }

    private void setIndiceTab(int newIndiceTab) {
        indiceTab = newIndiceTab;
    }

    public int getIndiceSide() {
        return indiceSide;
    }

    private void setIndiceSide(int newIndiceSide) {
        indiceSide = newIndiceSide;
    }

    public Reader getMenu() {
        return menu;
    }

    private void setMenu(Reader newMenu) {
        menu = newMenu;
    }

    /**
     * Método que arma el menu para el controlador y la transicion solicitada,
     * Este método crea los arreglos de objetos "Nodo" que contienen la información del menu actual
     * @param controlador  String, que corresponde el Controlador actual
     * @param transicion  String, que corresponde a la Transicion actual
     */

    public void crearMenuPara(String controlador, String transicion) throws Exception {
        Node sideNav = null;
        Node header = null;
        Node tab = null;
        Node raiz = null;
        //determinar el tab y el header correspondiente a la transición solicitada
        try{
            // The search runs from deepest to shallowest: a matching sidenav is tried first, then
            // a header, then a tab, and each hit supplies its parent for the next level. Example:
            // a transition found on a sidenav with indice 2 under a header with indice 1 under a
            // tab with indice 0 sets the three indices to 2, 1 and 0.
            sideNav =
                        elDocXML.selectSingleNode("menu/submenu[controlador=\"" + controlador +
                                                  "\"]/tab/header/sidenav[transicion=\"" + transicion +
                                                  "\"]");
            if (sideNav != null) {
                // A missing indice attribute or a non-numeric value raises an exception that is
                // wrapped below with the method suffix.
                setIndiceSide(new Integer(sideNav.getAttributes().getNamedItem("indice").getNodeValue()));
                header = sideNav.getParentNode();
            } else {

                // No sidenav matched, so the transition is looked up among the controller's
                // headers; only the first match is used.
                header =elDocXML.selectSingleNode("menu/submenu[controlador=\"" + controlador +
                                                    "\"]/tab/header[transicion=\"" + transicion + "\"]");
            }

            if (header != null) {
                setIndiceHeader(new Integer(header.getAttributes().getNamedItem("indice").getNodeValue()));
                tab = header.getParentNode();
            } else {


                // Neither a sidenav nor a header matched; if no tab matches either, all three
                // levels end up as placeholders.
                tab =
                        elDocXML.selectSingleNode("menu/submenu[controlador=\"" + controlador +
                                                        "\"]/tab[transicion=\"" + transicion + "\"]");
            }

            if (tab != null) {
                setIndiceTab(new Integer(tab.getAttributes().getNamedItem("indice").getNodeValue()));
                raiz = tab.getParentNode();
            }

        }catch(Exception e){
            throw new Exception("Exception: " +e.getMessage()+ " en Menu.getTabsPara");
        }

        //  CREAR LA LISTA DE TABS PARA EL CONTROLADOR
        NodeList nlTabs =
            this.elDocXML.selectNodes("menu/submenu[controlador=\"" + controlador + "\"]/tab");
        // The tab level lists every tab of the controller, whatever matched. For each tab, child 0
        // gives the name, child 1 the controller, and getMasProfundaTransicion the transition it
        // links to.
        nodosTabs = new Nodo[nlTabs.getLength()];
        for (int i = 0; i < nlTabs.getLength(); i++) {
            Node nodo = nlTabs.item(i);
            NodeList noli = nodo.getChildNodes();
            nodosTabs[i] = new Nodo();
            nodosTabs[i].setNombre(HTMLUtil.restaurarAcentos(noli.item(0).getFirstChild().getNodeValue()));
            nodosTabs[i].setControlador(HTMLUtil.restaurarAcentos(noli.item(1).getFirstChild().getNodeValue()));
            String temp = getMasProfundaTransicion(nodo);
            nodosTabs[i].setTransicion(HTMLUtil.restaurarAcentos(temp));
        }

        // Headers are listed only when a header was selected, directly or as the parent of a
        // sidenav. They are found by the selected tab's name (the text of its first child), so
        // other tabs sharing that name contribute headers too.
        if (header != null) {
            //determinar la lista de headers por tab
            header.getFirstChild().getFirstChild().getNodeValue();
            NodeList nlHeaders =
                this.elDocXML.selectNodes("menu/submenu[controlador=\"" + controlador +
                                          "\"]/tab[nombre=\"" +
                                          tab.getFirstChild().getFirstChild().getNodeValue() +
                                          "\"]/header");
            this.nodosHeaders = new Nodo[nlHeaders.getLength()];
            for (int i = 0; i < nlHeaders.getLength(); i++) {
                Node nodo = nlHeaders.item(i);
                NodeList noli = nodo.getChildNodes();
                this.nodosHeaders[i] = new Nodo();
                this.nodosHeaders[i].setNombre(HTMLUtil.restaurarAcentos(noli.item(0).getFirstChild().getNodeValue()));
                this.nodosHeaders[i].setControlador(HTMLUtil.restaurarAcentos(noli.item(1).getFirstChild().getNodeValue()));
                String temp = getMasProfundaTransicion(nodo);
                this.nodosHeaders[i].setTransicion(HTMLUtil.restaurarAcentos(temp));
            }
        }

        // Sidenavs are listed only when one matched; they are found under the selected tab and
        // header by their names in the same way.
        if (sideNav!=null) {
            //determinar la lista de sidenavs por header
            NodeList nlSides =
                this.elDocXML.selectNodes("menu/submenu[controlador=\"" + controlador +
                                          "\"]/tab[nombre=\"" +
                                          tab.getFirstChild().getFirstChild().getNodeValue() +
                                          "\"]/header[nombre=\"" +
                                          header.getFirstChild().getFirstChild().getNodeValue() +
                                          "\"]/sidenav");
            this.nodosSideNavs = new Nodo[nlSides.getLength()];
            for (int i = 0; i < nlSides.getLength(); i++) {
                Node nodo = nlSides.item(i);
                NodeList noli = nodo.getChildNodes();
                this.nodosSideNavs[i] = new Nodo();
                this.nodosSideNavs[i].setNombre(HTMLUtil.restaurarAcentos(noli.item(0).getFirstChild().getNodeValue()));
                this.nodosSideNavs[i].setControlador(HTMLUtil.restaurarAcentos(noli.item(1).getFirstChild().getNodeValue()));
                String temp = getMasProfundaTransicion(nodo);
                this.nodosSideNavs[i].setTransicion(HTMLUtil.restaurarAcentos(temp));
            }
        }
        
        // Placeholders are empty, visible Nodo objects: three for tabs or sidenavs, one for
        // headers. When both tabs and sidenavs fall back, both fields refer to the same array, so
        // a visibility change on one shows in the other.
        Nodo nodosS[] = {new Nodo(), new Nodo(), new Nodo()};
        Nodo nodosH[] = {new Nodo()};

        // tab is null only when no element matched at all; the tab list built above is then
        // replaced even if the controller has tabs.
        if(tab==null){
            this.setIndiceTab(-1);
            this.nodosTabs = nodosS;
        }

        if(header==null){
            this.setIndiceHeader(-1);
            this.nodosHeaders = nodosH;
        }
        
        if(sideNav==null){
            this.setIndiceSide(-1);
            this.nodosSideNavs = nodosS;
        }
        
        this.setNodosTabs(this.nodosTabs);
        
        this.setNodosHeaders(this.nodosHeaders);
        
        this.setNodosSideNavs(this.nodosSideNavs);
        
        
    }

    public Nodo[] getNodosHeaders() {
        return nodosHeaders;
    }

    private void setNodosHeaders(Nodo[] newNodosHeaders) {
        nodosHeaders = newNodosHeaders;
    }

    public Nodo[] getNodosTabs() {
        return nodosTabs;
    }

    private void setNodosTabs(Nodo[] newNodosTabs) {
        nodosTabs = newNodosTabs;
    }

    public Nodo[] getNodosSideNavs() {
        return nodosSideNavs;
    }

    private void setNodosSideNavs(Nodo[] newNodosSideNavs) {
        nodosSideNavs = newNodosSideNavs;
    }

    /**
     * Lists every submenu of the document with its name, its controller and the transition found
     * by descending from its third child.
     */
    public Nodo[] getSubmenus() throws Exception{
        try{
            NodeList nlSubmenus = this.elDocXML.selectNodes("menu/submenu");
            Nodo nodosSubmenus[] = new Nodo[nlSubmenus.getLength()];
            for (int i = 0; i < nlSubmenus.getLength(); i++) {
                Node nodo = nlSubmenus.item(i);
                // normalize merges adjacent text nodes so that getFirstChild returns each
                // element's whole text.
                nodo.normalize();
                NodeList noli = nodo.getChildNodes();
                nodosSubmenus[i] = new Nodo();
                nodosSubmenus[i].setNombre(HTMLUtil.restaurarAcentos(noli.item(0).getFirstChild().getNodeValue()));
                nodosSubmenus[i].setControlador(HTMLUtil.restaurarAcentos(noli.item(1).getFirstChild().getNodeValue()));
                nodosSubmenus[i].setTransicion(HTMLUtil.restaurarAcentos(getMasProfundaTransicion(noli.item(2))));
            }
            return nodosSubmenus;
        }catch(Exception e){
            throw new Exception("Exception: " +e.getMessage()+ " en Menu.getSubmenus");
        }
    }
    
    /**
     * Returns one Nodo per text node in the whole document, in document order, with only the name
     * set to the raw text and no accent restoration.
     */
    public Nodo[] dameStrings() throws Exception{
        try{
            NodeList nlSubmenus = this.elDocXML.selectNodes("//text()");
            Nodo nodosSubmenus[] = new Nodo[nlSubmenus.getLength()];
            for (int i = 0; i < nlSubmenus.getLength(); i++) {
                Node nodo = nlSubmenus.item(i);
                nodosSubmenus[i] = new Nodo();
                nodosSubmenus[i].setNombre(nodo.getNodeValue());
            }
            return nodosSubmenus;
        }catch(Exception e){
            throw new Exception("Exception: " +e.getMessage()+ " en Menu.getSubmenus");
        }
    }
    
    /**
     * Changes only the first tab whose name equals nombre; later duplicates and unmatched names
     * leave the array as is.
     */
    public void setVisibleTab(String nombre,boolean estatus) {
        for (int i = 0; i < this.nodosTabs.length; i++) {
            if(this.nodosTabs[i].getNombre().equals(nombre)){
                this.nodosTabs[i].setVisible(estatus);
                break;
            }
        }
    }

    /**
     * Same first-match rule, for headers.
     */
    public void setVisibleHeader(String nombre,boolean estatus) {
            for (int i = 0; i < this.nodosHeaders.length; i++) {
                if(this.nodosHeaders[i].getNombre().equals(nombre)){
                    this.nodosHeaders[i].setVisible(estatus);
                    break;
                }
            }
    }

    /**
     * Same first-match rule, for sidenavs.
     */
    public void setVisibleSideNav(String nombre,boolean estatus) {
            for (int i = 0; i < this.nodosSideNavs.length; i++) {
                if(this.nodosSideNavs[i].getNombre().equals(nombre)){
                    this.nodosSideNavs[i].setVisible(estatus);
                    break;
                }
            }
    }

    /**
     * Metodo que determina la transicion más profunda
     * @param noli Node
     * @return String transicion más profunda
     */
    private String getMasProfundaTransicion(Node noli){
        // Descends at most two levels through the fourth child (item(3)) and reads the text of the
        // third child of the deepest node reached. Example: a tab with nombre, controlador,
        // transicion and one header, where the header has only three children, returns that
        // header's transicion. If the header had a sidenav as its fourth child, the sidenav's
        // transicion is returned. A node with three or fewer children returns its own transicion.
        String transicion = "";
        //checo la cantidad de elementos dentro del node
        //si este es mayor a "3" es porque
        /**
            <nombre>Acceso</nombre>
            <controlador>LogonController</controlador>
            <tab>
            .
            .   
            .   
            </tab>
         */ 
        if(noli.getChildNodes().getLength() > 3){
            //checo el siguiente node
            //si este es mayor a "3" es porque
            /**
                <nombre>Acceso</nombre>
                <controlador>LogonController</controlador>
                <tab>
                <nombre>Acceso</nombre>
                <controlador>LogonController</controlador>
                <transicion>acceso</transicion>
                </tab>
                .
                .   
                .   
                </tab>
             */ 
            if(noli.getChildNodes().item(3).getChildNodes().getLength() > 3)
                transicion = noli.getChildNodes().item(3).getChildNodes().item(3).getChildNodes().item(2).getFirstChild().getNodeValue();
            else
                transicion = noli.getChildNodes().item(3).getChildNodes().item(2).getFirstChild().getNodeValue();
        //si es menor o igual a "3"  es porque está compuesto de la siguiente forma
        /** 
                <nombre>Salir</nombre>
                <controlador>LogonController</controlador>
                <transicion>salir</transicion>
         */    
        }else
            transicion = noli.getChildNodes().item(2).getFirstChild().getNodeValue();
        return transicion;
    }
}
