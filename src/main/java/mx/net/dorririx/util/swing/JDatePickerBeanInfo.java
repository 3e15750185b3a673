/*
 * Empty bean info, so introspection of JDatePicker falls back to reflection defaults.
 */
package mx.net.dorririx.util.swing;

import java.beans.SimpleBeanInfo;

public class JDatePickerBeanInfo extends SimpleBeanInfo {
    public JDatePickerBeanInfo() { }
}
