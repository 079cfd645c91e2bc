// Stand-in for kotlin's class reference (Reflection.getOrCreateKotlinClass(...).simpleName), renamed.
package unnamed;

public final class ClassNames {
    private final Class type;

    private ClassNames(Class type) { this.type = type; }

    public static ClassNames of(Object type) { return new ClassNames((Class) type); }

    public String simpleName() { return type.getSimpleName(); }
}
