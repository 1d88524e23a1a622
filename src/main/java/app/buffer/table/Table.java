package app.buffer.table;

import com.google.flatbuffers.Utf8;

import java.nio.ByteBuffer;

public abstract class Table {

    public int pos; // Position of this table in the buffer.
    public int vtableStart; // Absolute position of this table's vtable.
    public ByteBuffer bb;
    public int vtableSize;

    public Table() {
        // Creates the shared codec on first use.
        if (Utf8.DEFAULT == null) {
            Utf8.DEFAULT = new Utf8(9);
        }
    }

    // Returns the offset stored in the vtable slot, or 0 when the slot lies past the vtable.
    public final int getOffset(int vtable_offset) {
        // A slot past the vtable means the field is absent and reads as 0.
        return vtable_offset < vtableSize ? bb.getShort(vtableStart + vtable_offset) : 0;
    }

    public final void init(int position, ByteBuffer buffer) {
        bb = buffer;
        if (buffer != null) {
            pos = position;
            // The int at pos is a back-offset to the vtable. For example, pos 100 with a stored 12
            // puts the vtable at 88.
            vtableStart = pos - buffer.getInt(position);
            vtableSize = bb.getShort(vtableStart);
        } else {
            // With vtableSize 0, getOffset returns 0 for any non-negative slot without touching
            // the buffer.
            vtableStart = 0;
            vtableSize = 0;
            pos = 0;
        }
    }
}
