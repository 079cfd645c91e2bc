// Stand-in for FlatBuffers' Table as emoji2's metadata reads it (obfuscated wu0): `a` the table position
// in buffer `b`; a(field) the field's offset from the table, 0 when absent.
package unnamed;

import java.nio.ByteBuffer;

public class wu0 {
    public int a;
    public ByteBuffer b;

    public wu0(int position, ByteBuffer buffer) {
        this.a = position;
        this.b = buffer;
    }

    public int a(int field) {
        int vtable = a - b.getInt(a);
        return field < b.getShort(vtable) ? b.getShort(vtable + field) : 0;
    }

    /** Start of the vector at the given field offset (past its length). */
    int vector(int offset) {
        int at = offset + a;
        return at + b.getInt(at) + 4;
    }
}
