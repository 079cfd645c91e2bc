// Stand-in for Compose's Orientation.
package unnamed;

public enum p41 {
    Vertical, Horizontal
}
