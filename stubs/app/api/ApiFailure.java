// Stand-in for Play services ApiException.
package app.api;

public class ApiFailure extends Exception {
    public final Status status = new Status();
    public static class Status {
        public int statusCode;
    }
}
