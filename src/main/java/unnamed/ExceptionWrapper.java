/*
 * Pairs a Throwable with a volatile handled flag stored as an int, 1 for true and 0 for false. The
 * field's memory offset is looked up through UnsafeHolder.unsafe once, at class load. toString
 * prints the simple class name with the cause in brackets.
 */
package unnamed;

import java.lang.reflect.Field;

public class ExceptionWrapper {
    public final static long handledFieldOffset;
    public final Throwable cause;
    private volatile int _handled$volatile;

    static {
        try {
            // The string must match the field name exactly, or getDeclaredField throws
            // NoSuchFieldException.
            Field field = ExceptionWrapper.class.getDeclaredField("_handled$volatile");
            handledFieldOffset = UnsafeHolder.unsafe.objectFieldOffset(field);
        }
        catch (Throwable throwable) {
            // A failed lookup is rethrown unwrapped, so initializing the class fails.
            throw sneakyThrow(throwable);
        }
    }

    public ExceptionWrapper(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }
    
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(getClass().getSimpleName());
        stringBuilder.append('[');
        stringBuilder.append(this.cause);
        stringBuilder.append(']');
        return stringBuilder.toString();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
