// Stand-in for the anchored-drag animation of a Compose swipeable (its dispatcher range, orientation and offset mapping).
package unnamed;

public class Animation {
    public Range current = new Range();
    public Orientation orientation = Orientation.Horizontal;

    public float offset(float value) { return value; }
}
