// Stand-in for emoji2's EmojiMetadata, renamed: the index-th item of the repo's metadata list.
package unnamed;

public final class EmojiMetadata {
    public final PrefsStore repo;
    public final int index;

    public EmojiMetadata(PrefsStore repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The metadata item: element `index` of the list vector at field 6 of the repo's table. */
    public FlatBufferTable metadataItem() {
        FlatBufferTable list = (FlatBufferTable) repo.preferences;
        int element = list.vector(list.fieldOffset(6)) + index * 4;
        return new FlatBufferTable(element + list.buffer.getInt(element), list.buffer);
    }

    int codepointAt(int at) {
        FlatBufferTable item = metadataItem();
        return item.buffer.getInt(item.vector(item.fieldOffset(16)) + at * 4);
    }
}
