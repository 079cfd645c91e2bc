// Stand-in for a Compose scope map swapped in while composing.
package unnamed;

public class ScopeMap {
}
