// Stand-in for Compose's SlotWriter (androidx.compose.runtime), renamed, in plain form: groups[i] is the start of
// group i's data in slots; a group's data ends where the next group's starts. No gap buffer: data indexes are
// physical indexes and gapStart only follows removals.
package unnamed;

public final class SlotCursor {
    public int[] groups = new int[0];
    public Object[] slots = new Object[0];
    public int current;
    public int gapStart;
    private int cursor;

    public void advanceBy(int amount) { cursor += amount; }

    public int groupIndex(int group) { return group; }

    public int physicalIndex(int index) { return index; }

    public int dataStart(int[] groups, int index) { return index < groups.length ? groups[index] : slots.length; }

    public int dataEnd(int[] groups, int index) { return dataStart(groups, index); }

    // Removes count data slots from start; the groups after group start that much earlier.
    public void removeGroup(int start, int count, int group) {
        Object[] kept = new Object[slots.length - count];
        System.arraycopy(slots, 0, kept, 0, start);
        System.arraycopy(slots, start + count, kept, start, slots.length - start - count);
        slots = kept;
        for (int i = group + 1; i < groups.length; i++) groups[i] -= count;
    }
}
