// Stand-in for a Compose text-field state holder (its current value snapshot, the offset mapping, the last
// resolved range, the info provider and the loaded entry), renamed, in plain form.
package unnamed;

public class StateHolder {
    public Object mapping;
    public TimestampValue lastRange;
    public Object info;
    public boolean ready;
    private Snapshot snapshot = new Snapshot(new TextValue("", 0L));
    private Entry current;

    public Snapshot snapshot() { return snapshot; }

    public void onChange(Object value) { snapshot = new Snapshot((TextValue) value); }

    public static Object withRange(Object value, Object range) { return new TextValue(((TextValue) value).text, ((Number) range).longValue()); }

    // Loads the entry to refresh; the plain holder keeps the one it was given.
    public void load() {}

    public Entry current() { return current; }

    public static final class Snapshot {
        public final TextValue value;

        Snapshot(TextValue value) { this.value = value; }
    }

    public static final class TextValue {
        public final String text;
        public final long range;

        public TextValue(String text, long range) {
            this.text = text;
            this.range = range;
        }
    }

    public static final class Entry {
        public final String id;
        public final Stamp timestamp;

        public Entry(String id, long timestamp) {
            this.id = id;
            this.timestamp = new Stamp(timestamp);
        }
    }

    public static final class Stamp {
        public final long value;

        Stamp(long value) { this.value = value; }
    }
}
