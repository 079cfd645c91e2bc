// Stand-in for emoji2's EmojiMetadata (obfuscated s22): the index-th item of the repo's metadata list.
package unnamed;

public final class s22 {
    public final PrefsStore repo;
    public final int index;

    public s22(PrefsStore repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The metadata item: element `index` of the list vector at field 6 of the repo's table. */
    public wu0 b() {
        wu0 list = (wu0) repo.preferences;
        int element = list.vector(list.a(6)) + index * 4;
        return new wu0(element + list.b.getInt(element), list.b);
    }

    int codepointAt(int at) {
        wu0 item = b();
        return item.b.getInt(item.vector(item.a(16)) + at * 4);
    }
}
