// Stands in for the Google Mobile Ads flag registry (zzba): every flag reads as off.
package n3;

public final class r {
    public static final r d = new r();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
