// Stand-in for Firebase Deferred.
package host;

public interface Host {}
