// Stand-in for the onScrollStopped callback of Compose's mouse-wheel scrolling (gets the fling velocity).
package unnamed;

public interface PointerHandler {
    Object invoke(Object velocity);
}
