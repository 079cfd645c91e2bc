// Stand-in for emoji2's MetadataRepo.Node (obfuscated xu0): a trie over the code points of each emoji.
package unnamed;

import java.util.HashMap;

public final class xu0 {
    final HashMap<Integer, xu0> children;
    public s22 data;

    public xu0(int capacity) { children = new HashMap<>(capacity); }

    /** Adds the entry under its code points start..end (end inclusive). */
    public void a(s22 entry, int start, int end) {
        int codepoint = entry.codepointAt(start);
        xu0 node = children.get(codepoint);
        if (node == null) {
            node = new xu0(1);
            children.put(codepoint, node);
        }
        if (end > start) node.a(entry, start + 1, end);
        else node.data = entry;
    }
}
