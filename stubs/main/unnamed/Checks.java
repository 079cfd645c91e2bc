// Stand-in for kotlin's Intrinsics/precondition helpers (kotlin stdlib), renamed.
package unnamed;

public final class Checks {
    public static void throwNullError(String message) { throw new NullPointerException(message); }

    public static void fail(String message) { throw new IllegalStateException(message); }

    public static void throwUninitialized(String name) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name); }

    public static boolean areEqual(Object a, Object b) { return kotlin.jvm.internal.Intrinsics.areEqual(a, b); }
}
