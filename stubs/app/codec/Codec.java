// Stands in for the FlatBuffers Utf8 codec singleton set up by app.buffer.table.Table.
package app.codec;

public class Codec {
    public static Codec instance;

    public Codec(int kind) {
    }
}
