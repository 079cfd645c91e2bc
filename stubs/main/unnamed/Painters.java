// Stand-in for Compose's painterResource(id).
package unnamed;

public final class Painters {
    public static ImagePainter load(int resId, Object composer) { return new ImagePainter(resId); }
}
