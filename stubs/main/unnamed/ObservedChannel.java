// Stand-in for the channel a Compose snapshotFlow observer is registered under, renamed: type only.
package unnamed;

public interface ObservedChannel {
}
