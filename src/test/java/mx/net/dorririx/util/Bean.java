/*
 * Builds a dynamic proxy for any interface from alternating name/value arguments, so tests can
 * hand the library its interface types without writing classes.
 */
package mx.net.dorririx.util;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * A caller's bean for an interface of the library (RefCode, ModuloSwing, ParametroGeneral): getX
 * returns the value given for "x", setters are ignored.
 */
public final class Bean {
    private Bean() {
    }

    public static <T> T de(Class<T> tipo, Object... paresNombreValor) {
        Map<String, Object> valores = new HashMap<String, Object>();
        // An even number of arguments is expected, each name a String followed by its value.
        for (int i = 0; i < paresNombreValor.length; i += 2) {
            valores.put((String) paresNombreValor[i], paresNombreValor[i + 1]);
        }
        return tipo.cast(Proxy.newProxyInstance(tipo.getClassLoader(), new Class<?>[] {tipo}, (proxy, metodo, args) -> {
            String nombre = metodo.getName();
            if (nombre.equals("equals")) {
                // equals and hashCode use identity, so each proxy equals only itself.
                return proxy == args[0];
            } else if (nombre.equals("hashCode")) {
                return System.identityHashCode(proxy);
            } else if (nombre.startsWith("get")) {
                // getNombre looks up "nombre": the prefix is dropped and the next letter lowered.
                // A name not given returns null, and every other method, setters included, returns
                // null as well.
                return valores.get(Character.toLowerCase(nombre.charAt(3)) + nombre.substring(4));
            }
            return nombre.equals("toString") ? String.valueOf(valores) : null;
        }));
    }
}
