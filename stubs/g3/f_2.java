// Stands in for Google Mobile Ads AdSize (i = INVALID, k = fixed banner; d = anchored adaptive flag).
package g3;

public final class f_2 {
    public static final f_2 i = new f_2(0, 0);
    public static final f_2 k = new f_2(320, 50);

    public boolean d;

    public f_2(int width, int height) {
    }
}
