// Stand-in for a JSON value writer.
package json;

import java.io.IOException;
import java.io.Writer;

public class JsonEmitter {
    public final Writer out;
    public JsonEmitter(Writer out, String indent, boolean escapeHtml, boolean lenient, boolean serializeNulls) { this.out = out; }
    /**
     * Writes nothing to out in this stub.
     */
    public void writeValue(Object value) throws IOException {}
    public void finish() throws IOException {}
}
