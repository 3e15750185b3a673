/*
 * Contract for evaluating an expression string with named numeric variables into a Double.
 */
package mx.net.dorririx.util;

public interface Evaluator {
  public void setExpression(String expression);
  
  public void addVariable(String variable, double value);
  public void addVariable(String variable, Double value);

  public Double getValue();

}
