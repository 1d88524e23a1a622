// Stand-in for Firebase analytics session manager.
package measurement;

public class SessionTracker {
    public Object core;
    public void checkOnWorker() {}
    public void checkInitialized() {}
}
