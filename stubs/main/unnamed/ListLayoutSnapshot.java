// Stand-in for Compose's LazyListMeasureResult (its constraints).
package unnamed;

public class ListLayoutSnapshot {
    public Object constraints;
}
