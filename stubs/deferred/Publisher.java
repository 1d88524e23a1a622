// Stands in for Firebase's Deferred (a component that may arrive later).
package deferred;

public interface Publisher {
}
