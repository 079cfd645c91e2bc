// Stand-in for a remembered slot entry of a Compose scatter map (key, value, force-recompose flag).
package unnamed;

public class SlotEntry {
    public final Object key, value;
    public boolean forceRecompose;

    public SlotEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
