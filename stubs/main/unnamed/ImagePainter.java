// Stand-in for Compose's Painter (painterResource): the drawable resource the renderer shows.
package unnamed;

public class ImagePainter {
    public final int resId;

    public ImagePainter(int resId) { this.resId = resId; }
}
