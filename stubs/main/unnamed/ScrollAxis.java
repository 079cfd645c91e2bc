// Stand-in for Compose's ScrollingLogic (orientation, reverse direction, scroll dispatch, the scrollable state).
package unnamed;

public interface ScrollAxis {
    Orientation getOrientation();

    MutationTarget getState();

    Object getScrollScope();

    float axisValue(PlaneOffset offset);

    PlaneOffset reverseOffset(PlaneOffset offset);

    float reverse(float value);

    float projection(PlaneOffset offset);

    PlaneOffset toOffset(float value);

    PlaneOffset dispatchScroll(Object scope, PlaneOffset offset, int source);
}
