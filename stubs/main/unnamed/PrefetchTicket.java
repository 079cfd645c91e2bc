// Stand-in for Compose's LazyLayoutPrefetchState.PrefetchHandle.
package unnamed;

public interface PrefetchTicket {
}
