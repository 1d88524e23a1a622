// Stand-in for the Firebase transport synchronization guard's critical section.
package d3;

public interface GuardedWork {
    Object execute();
}
