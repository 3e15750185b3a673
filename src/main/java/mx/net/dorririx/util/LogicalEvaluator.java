/*
 * Evaluates a boolean expression in the JavaScript script engine against named numeric variables.
 * Callers put variables into the bindings, pass an expression whose text between '$' signs becomes
 * the error message, then call evaluateExpression; getMensaje returns that message and getValue
 * always returns null.
 */
package mx.net.dorririx.util;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;
import javax.script.SimpleBindings;

public class LogicalEvaluator implements Evaluator {

    /**
     * Shared by every evaluation until setBindings replaces it; a variable added twice keeps its
     * last value.
     */
    private SimpleBindings bindings  = new SimpleBindings();
    private String expression        = null;
    private String mensaje           = "Error de validación";

    @Override
    public void addVariable(String v, double val) {
        bindings.put(v, new Double(val));
    }

    @Override
    public void addVariable(String v, Double val) {
        bindings.put(v, val);
    }

    /**
     * Separa la expresion del mensaje de error; el mensaje va entre signos "$".
     */
    @Override
    public void setExpression(String expression) {
		
		// For "x > 3 $Valor fuera de rango$" the first and last '$' bound the message and all '$'
		// are removed, so mensaje becomes "Valor fuera de rango" and the expression "x > 3". With
		// no '$' the trimmed text is kept and mensaje is unchanged; with a single '$' mensaje
		// becomes empty.
		int index1 = expression.indexOf("$");
		int index2 = expression.lastIndexOf("$") != -1? 
				     expression.lastIndexOf("$") : expression.length();
		String funcion = expression.trim();
		if ( index1 != -1) {
			mensaje = expression.substring(index1, index2+1).replace("$", "");
			funcion = expression.substring(0, expression.indexOf("$")).trim(); 
		}

        this.expression = funcion;

    }

    public String getExpression() {
        return expression;
    }

    public Boolean evaluateExpression() {
        ScriptEngineManager manager   = new ScriptEngineManager();
        ScriptEngine scriptEngine     = manager.getEngineByName("javascript");
		Boolean eval = false;
		
		try {
            // A fresh engine is obtained on each call; on ScriptException the message is printed
            // and false is returned, the same result as a failed check.
            eval = (Boolean)scriptEngine.eval(getExpression(), bindings);
        } catch(ScriptException e){
            System.out.println(e.getMessage());
        }
 				
		return eval;
    }
	
	public void setBindings(SimpleBindings bindings) {
		this.bindings = bindings;
	}
	public SimpleBindings getBindings() {
		return bindings;
	}
	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}
	public String getMensaje() {
		return mensaje;
	}
	@Override
	public Double getValue() {
		return null;
	}
}
