// Stand-in for Compose's SnapSpec (delay in ms).
package unnamed;

public class Snap implements SpecKind {
    public final long delay;

    public Snap(long delay) { this.delay = delay; }
}
