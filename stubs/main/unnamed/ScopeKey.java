// Stand-in for a Compose key of a scope entry.
package unnamed;

public class ScopeKey {
}
