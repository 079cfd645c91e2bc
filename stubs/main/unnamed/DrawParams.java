// Stand-in for parameters of a Compose ShapeDrawing draw.
package unnamed;

public class DrawParams {
}
