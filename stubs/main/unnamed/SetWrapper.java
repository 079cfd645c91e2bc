// Stand-in for androidx.collection's SetWrapper over a ScatterSet, renamed: the set's element and metadata arrays.
package unnamed;

public class SetWrapper {
    public final Slots set = new Slots();

    public static final class Slots {
        public Object[] elements = new Object[0];
        public long[] metadata = {0x8080808080808080L};
    }
}
