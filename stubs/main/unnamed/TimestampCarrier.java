// Stand-in for the marker supertype of TimestampValue (a packed text range value); it has no members.
package unnamed;

public interface TimestampCarrier {
}
