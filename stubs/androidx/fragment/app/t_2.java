// Stand-in for androidx.fragment.app.FragmentHostCallback (obfuscated t_2): Q is the host activity.
package androidx.fragment.app;

public class t_2 {
    public final u_2 Q;

    public t_2(u_2 activity) {
        this.Q = activity;
    }
}
