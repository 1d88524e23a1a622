// Stands in for Google Mobile Ads AdView.
package g3;

import android.content.Context;

public final class h_2 extends j_2 {
    public h_2(Context context) {
        super(context);
    }
}
