package unnamed;

/** A state whose value a screen effect reads (the routes / servers visibility flags). */
public interface TrackedState {
    Object getValue();
}
