// Stands in for Google Mobile Ads AdListener: a() closed, b(error) failed to load, c() impression,
// d() loaded, g() opened, y() clicked.
package g3;

public abstract class b_2 {
    public void a() {
    }

    public void b(k_2 error) {
    }

    public void c() {
    }

    public void d() {
    }

    public void g() {
    }

    public void y() {
    }
}
