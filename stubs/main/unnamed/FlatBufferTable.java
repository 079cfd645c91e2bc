// Stand-in for FlatBuffers' Table as emoji2's metadata reads it, renamed: `position` the table position in
// `buffer`; fieldOffset(field) the field's offset from the table, 0 when absent.
package unnamed;

import java.nio.ByteBuffer;

public class FlatBufferTable {
    public int position;
    public ByteBuffer buffer;

    public FlatBufferTable(int position, ByteBuffer buffer) {
        this.position = position;
        this.buffer = buffer;
    }

    public int fieldOffset(int field) {
        int vtable = position - buffer.getInt(position);
        return field < buffer.getShort(vtable) ? buffer.getShort(vtable + field) : 0;
    }

    /** Start of the vector at the given field offset (past its length). */
    int vector(int offset) {
        int at = offset + position;
        return at + buffer.getInt(at) + 4;
    }
}
