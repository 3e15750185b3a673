/*
 * Bean info that adds JTextField's introspected description as additional bean info, so design
 * tools also see the inherited text-field properties. On IntrospectionException it prints the
 * trace and returns null.
 */
package mx.net.dorririx.util.swing;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;

import javax.swing.JTextField;

public class JTextFieldValidatorBeanInfo extends SimpleBeanInfo {
	public JTextFieldValidatorBeanInfo() {
	}
	public BeanInfo[] getAdditionalBeanInfo() {
		try {
			BeanInfo[] retVal = new BeanInfo[1];
			retVal[0] = Introspector.getBeanInfo(JTextField.class);
			return retVal;
		} catch (IntrospectionException e) { 
			e.printStackTrace();
			return null;
		}
	}
}
