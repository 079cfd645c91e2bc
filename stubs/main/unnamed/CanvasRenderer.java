// Stand-in for the Compose owner of a draw-into-canvas callback (paint(Canvas)).
package unnamed;

public class CanvasRenderer {
    public void paint(Object canvas) {}
}
