// Stand-in for Kotlin/Compose helpers (obfuscated): k0 adds a throwable as suppressed, f0 the clip text of an annotated string.
package unnamed;

public class vw {
    public static void k0(Throwable cause, Object other) {
        if (other instanceof Throwable && other != cause) cause.addSuppressed((Throwable) other);
    }

    public static Object f0(Object text) { return text == null ? null : text.toString(); }
}
