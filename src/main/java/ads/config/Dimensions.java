/*
 * Holds a mode plus a width and height, built empty, from explicit values, or from an AdSizeParcel
 * whose flags pick the mode.
 */
package ads.config;

import n3.AdSizeParcel;

public final class Dimensions {

    public int mode;
    public int width;
    public int height;

    public Dimensions() {
        this.mode = 0;
        this.width = 0;
        this.height = 0;
    }
    
    /**
     * Flags are checked in the order v, A, z, so the first one set wins with a zero size; only
     * when none is set does mode 1 carry x as height and u as width.
     */
    public static Dimensions fromConfig(AdSizeParcel config) {
        if (config.v) {
            return new Dimensions(3, 0, 0, 2);
        }
        if (config.A) {
            return new Dimensions(2, 0, 0, 2);
        }
        if (config.z) {
            return new Dimensions(0, 0, 0, 2);
        }

        int height = config.x;
        int width = config.u;
        return new Dimensions(1, height, width, 2);
    }

    /**
     * True only for the mode that fromConfig gives when v is set.
     */
    public final boolean isExact() {
        return mode == 3;
    }

    /**
     * Unlike the four-argument form, width comes before height here.
     */
    public Dimensions(int mode, int width, int height) {
        this.mode = mode;
        this.width = width;
        this.height = height;
    }

    // Unless order is 3, the second argument is the height and the third the width.
    public Dimensions(int mode, int second, int third, int order) {
        if (order != 3) {
            this.mode = mode;
            this.height = second;
            this.width = third;
            return;
        }
        this.mode = mode;
        this.width = second;
        this.height = third;
    }

    // Leaves every field at zero.
    public Dimensions(int ignored) {}
}
