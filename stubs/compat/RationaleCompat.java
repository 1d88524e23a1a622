// Stand-in for androidx.core.app.ActivityCompat (its class marker, read before the per-API helpers).
package compat;

public class RationaleCompat {
    public static final int marker = 0;
}
