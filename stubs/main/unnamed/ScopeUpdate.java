// Stand-in for Compose's ScopeUpdateScope (the restart scope endRestartGroup gives): `block` (inherited from
// RestartScope) is the call that re-runs the body; the plain renderer recomposes the whole root instead.
package unnamed;

public class ScopeUpdate extends RestartScope {
}
