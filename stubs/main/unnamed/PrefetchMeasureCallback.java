// Stand-in for the measure callback of a Compose lazy-list prefetch (item index and layout info).
package unnamed;

public class PrefetchMeasureCallback {
    public final int index;
    public final Object layoutInfo;

    public PrefetchMeasureCallback(int index, Object layoutInfo) {
        this.index = index;
        this.layoutInfo = layoutInfo;
    }
}
