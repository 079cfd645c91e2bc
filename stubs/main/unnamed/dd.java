// Stand-in for Compose's throw helpers (o, e: IllegalArgumentException; g: IllegalStateException; h: the message
// in three parts) and, built with a kind, Arrangement's alignment lambda.
package unnamed;

public class dd {
    final byte kind;

    public dd(byte kind) { this.kind = kind; }

    public static void o(String message) { throw new IllegalArgumentException(message); }

    public static void e(Object message) { throw new IllegalArgumentException(String.valueOf(message)); }

    public static void g(String message) { throw new IllegalStateException(message); }

    public static void h(String start, Object value, String end) { throw new IllegalStateException(start + value + end); }
}
