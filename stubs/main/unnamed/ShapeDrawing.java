// Stand-in for a Compose draw of a shape into a ContentScope.
package unnamed;

public final class ShapeDrawing {
    public static void draw(ContentScope scope, DrawItem item, DrawParams params) {}
}
