/*
 * Copies the two ints and the label into a new StateSnapshot; the label string is shared, not
 * duplicated.
 */
package unnamed;

/**
 * 状态拷贝：把原始状态完整快照返回给调用方。
 */
public final class StateCopy {
    public int first;
    public int second;
    public String label;

    public final StateSnapshot copy() {
        StateSnapshot copy = new StateSnapshot();
        copy.first = first;
        copy.second = second;
        copy.label = label;
        return copy;
    }
}
