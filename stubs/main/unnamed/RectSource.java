// Stand-in for a Compose supplier of a Rect (() -> Rect?).
package unnamed;

public class RectSource {
}
