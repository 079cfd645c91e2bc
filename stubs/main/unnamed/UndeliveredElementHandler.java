// Stand-in for Compose's onUndeliveredElement handler (a one-argument lambda).
package unnamed;

public class UndeliveredElementHandler {
}
