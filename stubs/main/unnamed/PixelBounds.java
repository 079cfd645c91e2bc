// Stand-in for Compose's IntRect.
package unnamed;

public class PixelBounds {
    public int left, top, right, bottom;
}
