// Stand-in for a JSON encoder configuration.
package json;

public class JsonConfig {
    public String indent;
    public boolean escapeHtml;
    public boolean lenient;
    public boolean serializeNulls;
}
