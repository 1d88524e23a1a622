// Stand-in for Google Mobile Ads AdSizeParcel.
package n3;

public class AdSizeParcel {
    public boolean v, A, z;
    public int x, u;
}
