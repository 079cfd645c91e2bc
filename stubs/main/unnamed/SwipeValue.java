// Stand-in for the offset holder of a Compose anchored animation.
package unnamed;

public class SwipeValue {
    public Object value;
}
