// Stand-in for protobuf-lite's AbstractMessageLite: the base of every message value.
package unnamed;

public abstract class ProtoValue {
}
