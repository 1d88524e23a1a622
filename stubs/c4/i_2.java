// Stands in for Play services' ListenerHolder.ListenerKey (listener plus its type name).
package c4;

public final class i_2 {
    public final Object a;
    public final String b;

    public i_2(Object listener, String type) {
        this.a = listener;
        this.b = type;
    }
}
