// Stand-in for one line of a Compose text buffer: its index, content and route number.
package unnamed;

public class LineEntry {
    public final Object index, content;
    public final Integer routeNo;
    public LineEntry(Object index, Object content, Integer routeNo) { this.index = index; this.content = content; this.routeNo = routeNo; }
}
