// Stand-in for a Compose text anchor whose offset a LineBuffer knows.
package unnamed;

public class Anchor {
    public int offset;
}
