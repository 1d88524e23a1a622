// Stand-in for the Firebase analytics worker thread check.
package x4;

public class Scheduler {
    public void checkOnThread() {
    }
}
