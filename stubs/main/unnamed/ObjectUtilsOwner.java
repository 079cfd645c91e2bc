// Stand-in for the scroll owner that measures how far to scroll for a target (Compose BringIntoView), renamed.
package unnamed;

public interface ObjectUtilsOwner {
    float distanceOf(long target);
}
