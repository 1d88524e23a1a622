// Stand-in for a string-builder helper of the Firebase components.
package app.menu;

public final class TextJoiner {
    public static String finish(StringBuilder sb, String value, String end) { return sb.append(value).append(end).toString(); }
}
