// Stand-in for Compose's LazyListState (layout info, prefetch state, premeasure flag).
package unnamed;

public class LazyListStateHolder {
    public StateValue<Object> layoutInfoState;
    public PrefetchState prefetchState = new PrefetchState();
    public boolean premeasure;

    public static class PrefetchState {
        public Object owner;
        public Planner planner;
    }

    public static class Planner {
        public Object runner;
    }
}
