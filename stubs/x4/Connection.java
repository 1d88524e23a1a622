// Stand-in for a Firebase analytics service connection.
package x4;

public class Connection {
    public Service service;
    public static class Service {
        public void resume() {}
    }
}
