// Stand-in for a Compose item ShapeDrawing draws.
package unnamed;

public class DrawItem {
}
