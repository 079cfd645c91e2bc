// Stand-in for Kotlin's class reference (kotlin.jvm.internal.ClassReference, obfuscated fn): `a` the Java
// class; `b` the arity of each kotlin.jvm.functions.FunctionN class.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class fn {
    public static final Map<Class<?>, Integer> b = new HashMap<>();
    public final Class<?> a;

    static {
        for (int arity = 0; arity <= 22; arity++) {
            try {
                b.put(Class.forName("kotlin.jvm.functions.Function" + arity), arity);
            } catch (ClassNotFoundException ignored) {
            }
        }
    }

    public fn(Class<?> a) { this.a = a; }
}
