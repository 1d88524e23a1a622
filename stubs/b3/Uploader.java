// Stand-in for the Firebase transport uploader (its event and metrics stores).
package b3;

public class Uploader {
    public Object eventStore;
    public Object metricsStore;
}
