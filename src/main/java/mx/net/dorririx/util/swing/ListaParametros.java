/*
 * Holds a fixed number of method arguments as two parallel arrays, one of declared classes and one
 * of values, filled by position through typed setters. Each setter writes the same index in both
 * arrays, so getClases()[i] is the declared type of getParametros()[i]. That is the shape
 * reflective method lookup and invocation take. Serializing a list needs every stored value to be
 * serializable.
 */
package mx.net.dorririx.util.swing;

import java.io.Serializable;
import java.sql.Date;
import java.util.Arrays;

/**
 * 
 * A list of data types that it is used to send the method calls 
 * in an undetermined way.
 * 
 */
public class ListaParametros implements Serializable {
	/**
	 * Both arrays have length cantidad; positions never set stay null in both.
	 */
	private Class clases[];
	private Object objetos[];
	
	/**
	 * Constructor for ListaParametros. Takes the number of parameters that
	 * will create to know which is the logic to use to refer to them
	 * @param cantidad The number of parameters that will be added to the algorithm
	 */
	public ListaParametros(int cantidad){
		// A negative cantidad throws NegativeArraySizeException; zero gives empty arrays.
		clases = new Class[cantidad];
		objetos = new Object[cantidad];
	}
		
	/**
	 * This method takes a Long parameter and store the value in specific position in the object
	 * @param posicion Specific position where the parameter will be store
	 * @param parametro The parameter of type Long to store
	 */
	public void setLong(int posicion,Long parametro){
		// The class is recorded even when parametro is null, so the slot still declares Long. A
		// position outside 0..cantidad-1 throws ArrayIndexOutOfBoundsException, and setting a
		// position again overwrites it.
		clases[posicion] = Long.class;
		objetos[posicion] = parametro;
	}
	
 	/**
 	 * This method takes an Integer parameter and store the value in specific position in the object
	 * @param posicion Specific position where the parameter will be store
	 * @param parametro The parameter of type Integer to store
 	 */
 	public void setInteger(int posicion,Integer parametro){
 		clases[posicion] = Integer.class;
 		objetos[posicion] = parametro;
 	}
	
 	/**
 	 * This method takes a String parameter and store the value in specific position in the object
	 * @param posicion Specific position where the parameter will be store
	 * @param parametro The parameter of type String to store
 	 */
 	public void setString(int posicion,String parametro){
		clases[posicion] = String.class;
		objetos[posicion] = parametro;
	}
	
 	/**
 	 * This method takes a Float parameter and store the value in specific position in the object
	 * @param posicion Specific position where the parameter will be store
	 * @param parametro The parameter of type Float to store
 	 */
 	public void setFloat(int posicion,Float parametro){
		clases[posicion] = Float.class;
		objetos[posicion] = parametro;
	}
	
 	/**
 	 * This method takes a Double parameter and store the value in specific position in the object
	 * @param posicion Specific position where the parameter will be store
	 * @param parametro The parameter of type Double to store
 	 */
 	public void setDouble(int posicion,Double parametro){
		clases[posicion] = Double.class;
		objetos[posicion] = parametro;
	}
	
 	/**
 	 * This method takes a Boolean parameter and store the value in specific position in the object
	 * @param posicion Specific position where the parameter will be store
	 * @param parametro The parameter of type Boolean to store
 	 */
 	public void setBoolean(int posicion,Boolean parametro){
		clases[posicion] = Boolean.class;
		objetos[posicion] = parametro;
	}
	
 	/**
 	 * This method takes a Date parameter and store the value in specific position in the object
	 * @param posicion Specific position where the parameter will be store
	 * @param parametro The parameter of type Date to store
 	 */
 	public void setDate(int posicion,Date parametro){
		clases[posicion] = Date.class;
		objetos[posicion] = parametro;
	}	
	
 	/**
 	 * This method takes any parameter and store the value in specific position in the object
 	 * @param posicion Specific position where the parameter will be store
 	 * @param clase The class of the parameter to store
 	 * @param parametro The parameter of type Object to store
 	 */
 	public void setObject(int posicion,Class clase,Object parametro){
		// Unlike the typed setters, the declared class is the caller's choice and need not be the
		// value's runtime class, for example an interface the value implements.
		clases[posicion] = clase;
		objetos[posicion] = parametro;
	}
	
	/**
	 * This method returns and array with the classes stored in the object
	 * @return The array with the classes stored in the object
	 */
	public Class[] getClases(){
		// Returns the internal array itself, so changes made through it alter this list.
		return clases;
	}
	
	/**
	 * This method returns and array with the objects stored in the object
	 * @return The array with the objects stored in the object
	 */
	public Object[] getParametros(){
		// Also the internal array, kept index-aligned with getClases.
		return objetos;
	}
	
	/**
	 * Test for this class
	 * @param args
	 */
	public static void main(String args[]){
		// Fills all six positions with different types; position 4 declares String.class through
		// setObject.
		ListaParametros lista = new ListaParametros(6);
		lista.setDouble(0,new Double(12.0));
		lista.setFloat(1, new Float(1.5));
		lista.setInteger(2, new Integer(2));
		lista.setLong(3, new Long(3L));
		lista.setObject(4, String.class, "Hola");
		lista.setString(5, "Hey!");
		System.out.println(Arrays.toString(lista.getClases()));
		System.out.println(Arrays.toString(lista.getParametros()));
	}
	
}
