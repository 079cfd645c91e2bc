// Stand-in for kotlin.jvm.internal.Reflection (obfuscated xe1): the KClass of a Java class.
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class xe1 {
    public static kotlin.reflect.KClass a(Object javaClass) { return Reflection.getOrCreateKotlinClass((Class) javaClass); }
}
