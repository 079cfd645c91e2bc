// Stand-in for emoji2's MetadataRepo.Node, renamed: a trie over the code points of each emoji.
package unnamed;

import java.util.HashMap;

public final class EmojiTrieNode {
    final HashMap<Integer, EmojiTrieNode> children;
    public EmojiMetadata data;

    public EmojiTrieNode(int capacity) { children = new HashMap<>(capacity); }

    /** Adds the entry under its code points start..end (end inclusive). */
    public void put(EmojiMetadata entry, int start, int end) {
        int codepoint = entry.codepointAt(start);
        EmojiTrieNode node = children.get(codepoint);
        if (node == null) {
            node = new EmojiTrieNode(1);
            children.put(codepoint, node);
        }
        if (end > start) node.put(entry, start + 1, end);
        else node.data = entry;
    }
}
