// Stand-in for the androidx.lifecycle interface BaseLifecycle implements, renamed (no members called).
package unnamed;

public interface LifecycleInterface {
}
