// Stand-in for the Firebase analytics core.
package x4;

public class ServiceHost {
    public Boolean defaultDataCollection;
    public Logger logger;
    public Scheduler scheduler;
    public boolean isDataCollectionEnabled() { return false; }
    public static void checkInitialized(Object part) {}
}
