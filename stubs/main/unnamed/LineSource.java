// Stand-in for a source of Compose text lines from a route number on.
package unnamed;

public class LineSource {
    public java.util.List linesFrom(Integer routeNo) { return new java.util.ArrayList(); }
    public Object state() { return null; }
}
