// Stand-in for Play services LifecycleDelegate.
package state;

public interface StateValue {}
