// Stand-in for the lines and state a LineSource gives.
package unnamed;

public class LinesResult {
    public final java.util.List lines;
    public final Object state;
    public LinesResult(java.util.List lines, Object state) { this.lines = lines; this.state = state; }
}
