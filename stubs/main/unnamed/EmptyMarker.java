// Stand-in for Compose's Composer.Empty: the class of the one marker of an unwritten remembered slot.
package unnamed;

public final class EmptyMarker extends ComposeSupport {
    @Override public String toString() { return "Empty"; }
}
