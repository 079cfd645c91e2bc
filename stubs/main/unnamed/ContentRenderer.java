// Stand-in for a Compose composable that renders a ContentItem.
package unnamed;

public class ContentRenderer {
    public static final ContentRenderer DEFAULT = new ContentRenderer();
    public void render(float a, float b, int flags, long color, Object composer, ContentItem item, Object extra) {}
}
