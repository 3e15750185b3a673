package mx.net.dorririx.util.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Panel que puede desprenderse de su contenedor en un Frame propio y
 * volver a el.
 */
public class RootPanel extends JPanel implements Dockable
{
  private String  frameName="Default";
  private BorderLayout borderLayout1 = new BorderLayout();
  private JPanel  jpNorte = new JPanel();
  private JButton ejectBtn = new JButton();
  protected Container contenedor;
  protected JPanel subpanel = new JPanel();
  private ImageIcon icon = new ImageIcon(RootPanel.class.getResource("imagenes/eject.gif"));
  private SubFrame frameNuevo;
  private String titulo;
  private BorderLayout borderLayout3 = new BorderLayout();
  protected boolean docked = true;
  
  /**
   * Constructor que se usa desde el IDE
   */
  public RootPanel()
  {
  	try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Constructor para esta clase 
   */
  public RootPanel( Container contenedor)
  {
  	this.contenedor=contenedor;
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }


  private void jbInit() throws Exception 
  {
    setLayout(borderLayout1);
    setPreferredSize(new Dimension(790, 585));
    setMinimumSize(new Dimension(790, 585));
    setMaximumSize(new Dimension(790, 585));
    setSize(new Dimension(583, 431));
    jpNorte.setLayout(borderLayout3);
    ejectBtn.setIcon(icon);
    ejectBtn.setBorder(BorderFactory.createLineBorder(SystemColor.control,1));
    ejectBtn.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        ejectBtn_actionPerformed(e);
      }
    });
    jpNorte.add(ejectBtn,BorderLayout.EAST);
    super.add(jpNorte, BorderLayout.NORTH);
    ejectBtn.setPreferredSize(new Dimension(32, 35));
  }

  /**
   * Establece el subpanel
   */
  public void setSubpanel( JPanel subpanel)
  {
  	this.subpanel = subpanel;
  }

  /**
   * Lanza un objeto Frame que contenga al panel actual, o lo regresa
   * a su contenedor si ya estaba desprendido
   */
  private void ejectBtn_actionPerformed(ActionEvent e) 
  {
	if (isDocked())
	{
	  frameNuevo = new SubFrame(contenedor, this, frameName);
      this.setEnabled(false);
      contenedor.removeAll();
      JPanel panel = (JPanel) contenedor; panel.updateUI();
      frameNuevo.pack();
      frameNuevo.setResizable(false);
      frameNuevo.setVisible(true);
      setDocked(false);
	}
	
	else
	{
		WindowListener[] acciones = frameNuevo.getListeners( WindowListener.class);
		frameNuevo.setVisible( false);
		acciones[0].windowClosing( new WindowEvent(frameNuevo, WindowEvent.WINDOW_CLOSING));
	}
  }
  
  /**
   * Agrega un componente al centro del panel superior
   */
  public void agregar( Container componente)
  {
  	jpNorte.add( componente, BorderLayout.CENTER);
  }
  
  /**
   * Obtiene el valor seteado por la propiedad <i>Titulo</i>.
   */
  public String getTitulo()
  {
    return titulo;
  }

  /**
   * Establece el valor de la propiedad <i>Titulo</i>.
   */
  public void setTitulo( String newTitulo)
  {
    titulo = newTitulo;
    frameName=newTitulo;
  }

  	/**
   	 * Obtiene el valor seteado por la propiedad <i>contenedor</i>.
	 */
	public Container getOwner()
	{
		return contenedor;
	}
  
  	/**
	 * Indica si el Panel se encuentra dentro de su contenedor
	 */	
  	public boolean isDocked()
  	{
		return docked;
	}
	
	public void setDocked( boolean newDocked)
	{
		docked = newDocked;
	}
	
	/**
	 * Oculta la imagen (icono) que permite ocultar o mostrar el panel en
	 * el contenedor
	 */
	protected void ocultarImagen()
	{
		ejectBtn.setVisible(false);
	}
}
