// Stand-in for Compose's RecomposeScope as the screens see it (ScopeUpdate extends it): the block that re-runs
// the composable body with the same arguments.
package unnamed;

public class RestartScope {
    public Object block;
}
