// Stand-in for androidx.fragment.app.FragmentActivity (obfuscated u_2): u() is its fragment manager (over
// the framework one, which moves the fragments with this activity's lifecycle); host is the callback object
// fragments see as K.
package androidx.fragment.app;

import androidx.activity.j_2;

public class u_2 extends j_2 {
    public final t_2 host = new t_2(this);
    private m0_2 fragments;

    /** getSupportFragmentManager */
    public final m0_2 u() {
        if (this.fragments == null) {
            this.fragments = new m0_2(this);
        }
        return this.fragments;
    }
}
