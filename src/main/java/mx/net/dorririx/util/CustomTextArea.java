/*
 * Text area whose isManagingFocus override always reports false.
 */
package mx.net.dorririx.util;

import javax.swing.JTextArea;

class CustomTextArea extends JTextArea{
    public CustomTextArea() {
    }
    public boolean isManagingFocus() {
        return false;
    }
}
