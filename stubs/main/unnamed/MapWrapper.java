// Stand-in for androidx.collection's MapWrapper over a ScatterMap, renamed: the map's key, value and metadata
// arrays (metadata: one control byte per slot, 8 per long, below 0x80 for a full slot).
package unnamed;

public class MapWrapper {
    public final Slots map = new Slots();

    public static final class Slots {
        public Object[] keys = new Object[0];
        public Object[] values = new Object[0];
        public long[] metadata = {0x8080808080808080L};
    }
}
