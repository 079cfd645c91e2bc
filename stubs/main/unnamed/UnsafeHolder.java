// Stand-in for the holder of sun.misc.Unsafe that atomic field updaters use, renamed.
package unnamed;

public final class UnsafeHolder {
    public static final sun.misc.Unsafe unsafe;

    static {
        try {
            java.lang.reflect.Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            unsafe = (sun.misc.Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
