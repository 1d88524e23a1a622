// Stand-in for a Play services API handle.
package api;

public interface ApiHandle {}
