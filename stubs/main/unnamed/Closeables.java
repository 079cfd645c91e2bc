// Stand-in for kotlin stdlib closeFinally (kotlin.io.CloseableKt, what `use {}` compiles to), renamed.
package unnamed;

import java.io.Closeable;

public final class Closeables {
    public static void closeFinally(Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
}
