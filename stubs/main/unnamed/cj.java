// Stand-in for Compose's Selectable positions: i gives the word range (packed start/end) around an offset.
package unnamed;

public class cj {
    public long i(eb0 info, int offset) { return ((bz1) info.e).j(offset); }
}
