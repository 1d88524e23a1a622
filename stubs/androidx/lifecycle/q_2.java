// Stand-in for androidx.lifecycle.LifecycleOwner (obfuscated q_2).
package androidx.lifecycle;

public interface q_2 {
    Lifecycle getLifecycle();
}
