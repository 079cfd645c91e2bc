// Stand-in for a key/value pair for a Bundle (kotlin.Pair as bundleOf takes it).
package unnamed;

public class KeyValue {
}
