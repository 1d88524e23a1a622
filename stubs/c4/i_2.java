// Stands in for Play services' ListenerHolder.ListenerKey (a = the listener).
package c4;

public final class i_2 {
    public final Object a;

    public i_2(Object listener, String type) {
        this.a = listener;
    }
}
