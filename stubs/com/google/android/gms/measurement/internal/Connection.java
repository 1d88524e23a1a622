// Stand-in for a Firebase analytics service connection.
package com.google.android.gms.measurement.internal;

public class Connection {
    public Service service;
    public static class Service {
        public void resume() {}
    }
}
