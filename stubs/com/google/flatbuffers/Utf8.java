// Stands in for the FlatBuffers Utf8 codec whose default instance app.buffer.table.Table sets up.
package com.google.flatbuffers;

public class Utf8 {
    public static Utf8 DEFAULT;

    public Utf8(int kind) {
    }
}
