// Stand-in for androidx.lifecycle.ViewModelStoreOwner (obfuscated p0_2): m() is getViewModelStore().
package androidx.lifecycle;

public interface p0_2 {
    ViewModelStore m();
}
