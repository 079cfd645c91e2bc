// Stand-in for protobuf-lite's UnknownFieldSetLite: tags (field number << 3 | wire type) and values.
package unnamed;

public final class UnknownFields {
    public int count;
    public int[] tags = new int[0];
    public Object[] values = new Object[0];
}
