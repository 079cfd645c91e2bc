// Stand-in for the size thresholds of an animated size (the size the spring animation heads for).
package unnamed;

public class SizeLevels {
    public Object springSize;
}
