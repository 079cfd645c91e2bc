// Stand-in for the owner of a listener list (no members called).
package unnamed;

public class ListenerOwner {
}
