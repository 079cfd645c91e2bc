// Stand-in for the receiver of pointer deltas a Compose gesture sends (a drag/scroll dispatcher), renamed.
package unnamed;

public interface DispatchTarget {
    void sendOffset(Object offset);

    void send(Object value, DispatchMode mode);
}
