// Stand-in for an input source that keeps its read buffer, renamed.
package unnamed;

public class BufferedInput {
    public Object buffer;
}
