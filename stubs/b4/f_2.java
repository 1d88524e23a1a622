// Stands in for Play services ApiException (s = its Status, whose t is the status code).
package b4;

public class f_2 extends Exception {
    public final Status s;

    public f_2(int statusCode) {
        super(statusCode + ": ");
        this.s = new Status(statusCode);
    }

    public static final class Status {
        public final int t;

        public Status(int statusCode) {
            this.t = statusCode;
        }
    }
}
