// Stand-in for the ads SDK media player listener set.
package t;

public class EventQueue {
    public void queueEvent(int id, Object event) {}
    public void flushEvents() {}
}
