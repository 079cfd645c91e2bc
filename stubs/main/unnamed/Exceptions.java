// Stand-in for small kotlin/Compose helpers under one renamed class: restoring a canvas after a transformed draw,
// the exception of a when without a branch, and a string builder started from data-class toString parts.
package unnamed;

public final class Exceptions {
    public static void restore(CanvasState canvas, long saveCount) { canvas.restoreToCount(saveCount); }

    public static void restore(DrawState state, long size) {
        state.getCanvas().restore();
        state.setSize(size);
    }

    public static Throwable unexpectedValue(Object value) { return new IllegalStateException("Unexpected value: " + value); }

    public static StringBuilder startString(String a, float b, String c, float d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
