// Stand-in for kotlinx.collections.immutable's trie node iterator (TrieNodeBaseIterator), renamed: type only.
package unnamed;

public class NodeCursor {
}
