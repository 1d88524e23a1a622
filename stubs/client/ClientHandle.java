// Stand-in for a Play services client (AnyClient).
package client;

public interface ClientHandle {}
