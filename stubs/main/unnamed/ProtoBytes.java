// Stand-in for protobuf's ByteString: an immutable byte sequence.
package unnamed;

import java.util.Arrays;

public final class ProtoBytes {
    public static final ProtoBytes EMPTY = new ProtoBytes(new byte[0]);
    final byte[] bytes;

    public ProtoBytes(byte[] bytes) { this.bytes = bytes.clone(); }

    public int size() { return bytes.length; }

    /**
     * Copies the first count bytes to index 0, whereas protobuf's copyTo(target, offset) copies
     * every byte starting at offset.
     */
    public void copyTo(byte[] target, int count) { System.arraycopy(bytes, 0, target, 0, count); }

    @Override public boolean equals(Object o) { return o instanceof ProtoBytes && Arrays.equals(bytes, ((ProtoBytes) o).bytes); }

    @Override public int hashCode() { return Arrays.hashCode(bytes); }
}
