// Stand-in for Google Mobile Ads AdSizeParcel.
package n3;

public class d3_2 {
    public boolean v, A, z;
    public int x, u;
}
