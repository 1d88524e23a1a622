// Stands in for Play services Task as Firebase's success continuations return it: already
// complete, holding a result.
package tasks;

public class Task {
    public final Object result;

    public Task(Object result) {
        this.result = result;
    }
}
