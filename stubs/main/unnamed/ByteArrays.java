// Stand-in for kotlin's shared empty byte array, renamed.
package unnamed;

public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];
}
