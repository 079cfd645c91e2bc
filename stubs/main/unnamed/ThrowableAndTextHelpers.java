// Stand-in for Kotlin/Compose helpers: addSuppressedIfThrowable adds a throwable as suppressed (anything
// else, or the cause itself, is ignored), clipText the clip text of an annotated string.
package unnamed;

public class ThrowableAndTextHelpers {
    public static void addSuppressedIfThrowable(Throwable cause, Object other) {
        if (other instanceof Throwable && other != cause) cause.addSuppressed((Throwable) other);
    }

    public static Object clipText(Object text) { return text == null ? null : text.toString(); }
}
