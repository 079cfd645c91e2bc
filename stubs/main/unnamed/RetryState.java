// Stand-in for the snapshot observer RunAndWatch installs before its first run (an ObserverManager).
package unnamed;

public final class RetryState extends ObserverManager {
}
