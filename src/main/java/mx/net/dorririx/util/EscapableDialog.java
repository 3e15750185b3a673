/*
 * Base dialog that hides itself when Escape is pressed anywhere inside it. Each constructor passes
 * its arguments unchanged to the matching JDialog constructor. The Escape binding comes from
 * overriding createRootPane, which JDialog's own initialization calls, so subclasses get it with
 * no extra setup. The action calls setVisible(false), so the dialog is hidden, not disposed, and
 * can be shown again with its state intact.
 */
package mx.net.dorririx.util;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

public abstract class EscapableDialog extends JDialog {

  public EscapableDialog() throws HeadlessException {
    super();
  }

  public EscapableDialog(Frame owner) throws HeadlessException {
    super(owner);
  }


  public EscapableDialog(Frame owner, boolean modal) throws HeadlessException {
    super(owner, modal);
  }

  public EscapableDialog(Frame owner, String title) throws HeadlessException {
    super(owner, title);
  }

  public EscapableDialog(Frame owner, String title,
                         boolean modal) throws HeadlessException {

    super(owner, title, modal);
  }

  public EscapableDialog(Frame owner, String title, boolean modal,
                         GraphicsConfiguration gc) {
    super(owner, title, modal, gc);
  }

  public EscapableDialog(Dialog owner) throws HeadlessException {
    super(owner);
  }


  public EscapableDialog(Dialog owner, boolean modal) throws HeadlessException {
    super(owner, modal);
  }

  public EscapableDialog(Dialog owner,
                         String title) throws HeadlessException {
    super(owner, title);
  }

  public EscapableDialog(Dialog owner, String title,
                         boolean modal) throws HeadlessException {
    super(owner, title, modal);
  }

  public EscapableDialog(Dialog owner, String title, boolean modal,
                         GraphicsConfiguration gc) throws HeadlessException {
    super(owner, title, modal, gc);
  }

  /**
   * Binding in WHEN_IN_FOCUSED_WINDOW lets Escape work whichever child has focus. A child with its
   * own Escape binding under WHEN_FOCUSED still handles the key first. A subclass overriding this
   * method without calling super loses the binding.
   */
  protected JRootPane createRootPane() {
    Action action = new AbstractAction() {
      public void actionPerformed(ActionEvent actionEvent) {
        setVisible(false);
      }
    };
    // Modifiers of 0 mean only a plain Escape matches; Shift+Escape or Ctrl+Escape do not.
    KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    JRootPane root = new JRootPane();
    // The action object is its own key in the action map, and the input map stores that same
    // object, which links the keystroke to the action.
    root.getActionMap().put(action, action);
    root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                      .put(stroke, action);
    return root;
  }

}
