// Stands in for Remote Config's ConfigCacheClient: keeps one config container in memory.
package j6;

public final class c_2 {
    public d_2 container;

    /** put */
    public final a5.i_2 d(d_2 container) {
        this.container = container;
        return new a5.i_2(container);
    }

    /** get */
    public final a5.i_2 b() {
        return new a5.i_2(container);
    }
}
