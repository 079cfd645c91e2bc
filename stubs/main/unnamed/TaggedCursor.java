// Stand-in for kotlinx.collections.immutable's TrieNodeKeysIterator, renamed: type only (kind tags the variant).
package unnamed;

public final class TaggedCursor extends NodeCursor {
    public final byte kind;

    public TaggedCursor(byte kind) { this.kind = kind; }
}
