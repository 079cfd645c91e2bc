// Stand-in for a Compose scope object a holder checks it holds (no members called).
package unnamed;

public class ScopeObject {
}
