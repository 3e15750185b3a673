/*
 * Key listener for panes that move to the next or previous tab.
 */
package mx.net.dorririx.util.swing;

import java.awt.event.KeyListener;

import javax.swing.JComponent;

public interface TGCTabbedPane extends KeyListener {

	public abstract void avanzarTab(JComponent comp);

	public abstract void retrocederTab(JComponent comp);


}
