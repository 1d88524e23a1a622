// Stand-in for a Firebase analytics value holder.
package b4;

public class ValueHolder {
}
