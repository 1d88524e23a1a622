// Stands in for Play services SuccessContinuation.
package tasks;

public interface Resolver {
    Task resolve(Object result) throws Exception;
}
