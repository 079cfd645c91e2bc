// Stand-in for Kotlin's class reference (kotlin.jvm.internal.ClassReference), renamed: `jClass` the Java class;
// FUNCTION_ARITIES the arity of each kotlin.jvm.functions.FunctionN class.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ClassReference {
    public static final Map<Class<?>, Integer> FUNCTION_ARITIES = new HashMap<>();
    public final Class<?> jClass;

    static {
        for (int arity = 0; arity <= 22; arity++) {
            try {
                FUNCTION_ARITIES.put(Class.forName("kotlin.jvm.functions.Function" + arity), arity);
            } catch (ClassNotFoundException ignored) {
            }
        }
    }

    public ClassReference(Class<?> jClass) { this.jClass = jClass; }
}
