// Stand-in for a Compose content item that ContentRenderer draws.
package unnamed;

public class ContentItem {
    public final Object modifier, style;
    public final int index;
    public ContentItem(Object modifier, int index, Object style) { this.modifier = modifier; this.index = index; this.style = style; }
}
