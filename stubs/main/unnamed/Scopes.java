// Stand-in for Compose/Kotlin helpers under one renamed name: kotlin.io readText/writeText, the position change of a pointer, composition-local lookup from a node (nothing is provided through nodes in the stand-in), invalidateMeasurement (Android measures the views) and the frame clock of a coroutine context (frames run at once).
package unnamed;

import java.io.File;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

public class Scopes {
    public static String readText(File file) { return FilesKt.readText(file, Charsets.UTF_8); }

    public static void writeText(File file, String text) { FilesKt.writeText(file, text, Charsets.UTF_8); }

    public static long offsetOf(PointerChange change, boolean ignoreConsumed) {
        long a = change.position, b = change.previousPosition;
        float x = Range.x(a) - Range.x(b), y = Range.y(a) - Range.y(b);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static Object currentValueOf(Object node, Object key) { return null; }

    public static void invalidateMeasurement(Object node) {
    }

    public static Scopes get(CoroutineContext context) { return new Scopes(); }

    @SuppressWarnings("unchecked")
    public Object emit(Object onFrame) {
        return ((Function1<Object, Object>) onFrame).invoke(System.nanoTime());
    }
}
