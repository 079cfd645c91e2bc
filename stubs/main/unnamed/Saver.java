// Stand-in for Compose's Saver (saveable state), no members called.
package unnamed;

public interface Saver {
}
