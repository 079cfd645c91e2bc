// Stand-in for kotlin.jvm.functions.Function0 as Compose's snapshotFlow block, renamed: produces the value.
package unnamed;

public interface ValueProducer {
    Object produce();
}
