/*
 * Serves as a base for activity-result contracts and other subclasses, with an int kind chosen by
 * the constructors. Most methods return null, false, zero or do nothing, so only subclass
 * overrides give them behavior. The kind decides what toString prints. requestPermissions is the
 * one full workflow: it checks fine location against a shared PermissionRegistry and either
 * returns a loader or asks for the permission, through a rationale dialog or straight through the
 * activity, both with request code 201.
 */
package app.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.ads.a01;
import com.google.android.gms.internal.ads.b01;
import com.google.android.gms.internal.ads.ListenableFuture;
import com.google.android.gms.internal.ads.m01;
import com.google.android.gms.internal.ads.my0;
import com.google.android.gms.internal.ads.ne1;
import com.google.android.gms.internal.ads.oy0;
import com.google.android.gms.internal.ads.ry0;
import com.google.android.gms.internal.ads.sz0;

import app.places.ui.FilterSource;

import ads.AdError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import options.Options;

import androidx.core.app.ActivityCompat.Api23Impl;
import androidx.core.app.ActivityCompat.Api31Impl;
import androidx.core.app.ActivityCompat.Api32Impl;

import futures.ListenerNode;
import futures.PendingFuture;
import futures.WaiterNode;

import androidx.core.content.ContextCompat;

import androidx.loader.app.LoaderManagerImpl;

import androidx.loader.content.Loader;

import access.PermissionEntry;
import access.PermissionRationaleDialog;
import access.PermissionRegistry;

import androidx.core.os.BuildCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class PermissionRequestContract implements FilterSource {
    /**
     * Read only by toString. Kind 3 prints the alignment name and kind 14 prints the content. The
     * no-argument constructor sets 15, the Object one 1, the AreaBundle one 8, and the int ones
     * the value given.
     */
    public int kind;

    public PermissionRequestContract() {
        this.kind = 15;
    }

    public static ne1 newRuntimeInfo(Class cls) {
        // The result's second argument is 0 when the VM name equals "Dalvik" ignoring case, else
        // 1. The java.vm.name property is dereferenced directly, so it must be set.
        return System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik") ? new ne1(cls.getSimpleName(), 0) : new ne1(cls.getSimpleName(), 1);
    }

    public static my0 wrap(ry0 source) {
        return new my0(source);
    }

    /**
     * The owner must also be a ViewModelStoreOwner, otherwise the cast throws ClassCastException.
     */
    public static LoaderManagerImpl createLoaderManager(LifecycleOwner owner) {
        return new LoaderManagerImpl(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }

    public void reset() {
    }

    public final oy0 newAdapter() {
        // The adapter gets this contract itself, so it sees any subclass overrides.
        return new oy0(this);
    }

    public boolean shouldSkipLaunch() {
        return false;
    }

    /**
     * Asks for fine location through the fragment. It needs PermissionRegistry set up with this
     * fragment's application context and a registered entry for the permission. When the
     * permission is already held the result comes from createLocationLoader; otherwise a new
     * Loader is returned, whether or not a request was launched.
     */
    public final Loader requestPermissions(androidx.fragment.app.Fragment fragment) {
        // requireContext throws if the fragment is not attached. This context later builds the
        // returned loader.
        Context context = fragment.requireContext();
        String[] locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        Context fragmentContext = fragment.getContext();
        PermissionRegistry registry = PermissionRegistry.instance;
        if (registry == null) {
            throw new IllegalStateException("permissions not initialized");
        }
        Context applicationContext = fragmentContext.getApplicationContext();
        // The comparison is by identity, so the registry must have been set up with this exact
        // application context object.
        if (registry.context != applicationContext) {
            throw new IllegalStateException("multiple application contexts: " + fragmentContext + " and " + PermissionRegistry.instance.context);
        }
        // Only the first registered entry matching the permission is checked, so this set holds at
        // most one entry.
        HashSet<PermissionEntry> missing = new HashSet<>();
        boolean granted = false;
        String permission = locationPermissions[0];
        // The scan stops at the first entry whose permission matches. If none matches, the loop
        // ends and the call throws NoSuchElementException.
        for (PermissionEntry entry : (ArrayList<PermissionEntry>) registry.entries) {
            if (permission.equals(entry.permission)) {
                // Any result other than granted counts the entry as missing.
                if (ContextCompat.checkSelfPermission(registry.context, entry.permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(entry);
                }
                // Example: checkSelfPermission returns PERMISSION_DENIED (-1), so the entry is in
                // missing and the request branch runs. A result of PERMISSION_GRANTED (0) leaves
                // missing empty.
                if (missing.isEmpty()) {
                    granted = true;
                } else {
                    // Only entries that have not been requested before are asked for
                    HashSet<PermissionEntry> toRequest = new HashSet<>();
                    for (PermissionEntry candidate : missing) {
                        if (!candidate.requested) {
                            // The flag is set before any request is launched, so a later call with
                            // the same entry skips the request and just returns a plain Loader.
                            candidate.requested = true;
                            toRequest.add(candidate);
                        }
                    }
                    if (!toRequest.isEmpty()) {
                        FragmentActivity activity = fragment.getFragmentActivity();
                        boolean showRationale = false;
                        // The loop stops at the first entry that needs a rationale. One such entry
                        // is enough to show the dialog for the whole set.
                        for (PermissionEntry candidate : toRequest) {
                            String name = candidate.permission;
                            boolean shouldShow;
                            // POST_NOTIFICATIONS never gets a rationale on builds where
                            // BuildCompat.isAtLeastT() is false.
                            if (BuildCompat.isAtLeastT() || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", name)) {
                                int sdk = Build.VERSION.SDK_INT;
                                // S_V2 is API 32 and S is 31. Levels 23 to 30 use Api23Impl, and
                                // below 23 there is no runtime prompt, so no rationale is shown.
                                if (sdk >= Build.VERSION_CODES.S_V2) {
                                    shouldShow = Api32Impl.shouldShowRequestPermissionRationale(activity, name);
                                } else if (sdk == Build.VERSION_CODES.S) {
                                    shouldShow = Api31Impl.shouldShowRequestPermissionRationale(activity, name);
                                } else if (sdk >= Build.VERSION_CODES.M) {
                                    shouldShow = Api23Impl.shouldShowRequestPermissionRationale(activity, name);
                                } else {
                                    shouldShow = false;
                                }
                            } else {
                                shouldShow = false;
                            }
                            if (shouldShow) {
                                showRationale = true;
                                break;
                            }
                        }
                        if (showRationale) {
                            // Explain the request in a non-cancelable dialog before asking
                            String[] permissions = PermissionEntry.toPermissionArray(toRequest);
                            // Filled in toRequest's iteration order, so index i holds the
                            // rationale of the i-th entry visited.
                            int[] rationales = new int[toRequest.size()];
                            int index = 0;
                            for (PermissionEntry candidate : toRequest) {
                                rationales[index] = candidate.rationale;
                                index++;
                            }
                            PermissionRationaleDialog dialog = new PermissionRationaleDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("title", registry.titleRes);
                            bundle.putStringArray("permissions", permissions);
                            bundle.putIntArray("rationales", rationales);
                            // Uses the same request code as the direct path below, so result
                            // handling sees 201 on either route.
                            bundle.putInt("requestCode", 201);
                            dialog.setArguments(bundle);
                            // Sets the flag for a dialog created later and also updates one that
                            // already exists, so neither can be dismissed by cancel.
                            dialog.mCancelable = false;
                            Dialog shownDialog = dialog.mDialog;
                            if (shownDialog != null) {
                                shownDialog.setCancelable(false);
                            }
                            FragmentManager fragmentManager = fragment.getParentFragmentManager();
                            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                            // Adds the dialog under the tag "permissionsDialog" (operation 1 is
                            // add). commitInternal(true) allows the commit even after state is
                            // saved.
                            transaction.doAddOp(0, dialog, "permissionsDialog", 1);
                            transaction.commitInternal(true);
                        } else {
                            fragment.requestPermissionsThroughActivity(201, PermissionEntry.toPermissionArray(toRequest));
                        }
                    }
                }
                // A pending request still returns a plain Loader, so callers must call again after
                // the grant to get the location loader.
                if (granted) {
                    return createLocationLoader(context);
                }
                return new Loader(context);
            }
        }
        throw new NoSuchElementException("Permission " + permission + " not registered for " + registry);
    }

    public Options createEmptyOptions() {
        return new Options();
    }

    /**
     * By default the first argument is returned and the second is ignored.
     */
    public int resolveCode(int code, int other) {
        return code;
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 3:
                return "Alignment:" + getAlignmentName();
            case 14:
                // Kind 14 needs getContent to return non-null, since toString is called on it
                // directly.
                return getContent().toString();
            default:
                return super.toString();
        }
    }

    public SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        // Null means no result can be given at once, so the caller goes on to launch the intent
        // from createIntent.
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public PermissionRequestContract(int kind) {
        this.kind = kind;
    }

    /**
     * The second argument does not affect the object.
     */
    public PermissionRequestContract(int kind, int ignored) {
        this.kind = kind;
    }

    /**
     * The argument only selects this constructor, which sets kind 1.
     */
    public PermissionRequestContract(Object duplicateConstructorDisambiguator) {
        this(1);
    }

    /**
     * As above, the argument only selects the constructor, which sets kind 8.
     */
    public PermissionRequestContract(placebase.AreaBundle duplicateConstructorDisambiguator) {
        this(8);
    }

    public void prepare() {
    }

    public void finish() {
    }

    public int getSerializedSize(m01 value) {
        return 0;
    }

    public sz0 readField(b01 owner) {
        return null;
    }

    public ListenableFuture getLayout() {
        return null;
    }

    public Object getContent() {
        return null;
    }

    public Map getEntries() {
        return null;
    }

    public void writeBytes(byte[] bytes, int offset, int length) {
    }

    public a01 newInstanceFor(b01 owner) {
        return null;
    }

    public void collectFields(m01 value, Set elements) {
    }

    public void mergeFrom(a01 target, a01 other) {
    }

    public void setOwner(a01 thiz, Thread thread) {
    }

    /**
     * These compare-and-set defaults never change anything and always report failure.
     */
    public boolean compareAndSetField(b01 owner, sz0 expect, sz0 update) {
        return false;
    }

    public boolean compareAndSetFieldValue(b01 owner, Object expect, Object update) {
        return false;
    }

    public boolean compareAndSetMessage(b01 owner, a01 expect, a01 update) {
        return false;
    }

    public boolean compareAndSetHeader(PendingFuture future, ListenerNode expect, ListenerNode update) {
        return false;
    }

    public boolean compareAndSetValue(PendingFuture future, Object expect, Object update) {
        return false;
    }

    public boolean compareAndSetKey(PendingFuture future, WaiterNode expect, WaiterNode update) {
        return false;
    }

    public Intent createIntent(ComponentActivity context, Object input) {
        return null;
    }

    public Loader createLocationLoader(Context context) {
        // Gives the same plain Loader as the not-granted path, so only an override makes a granted
        // result differ.
        return new Loader(context);
    }

    public int computeHorizontalOffset(View child, int parent, int offset) {
        return 0;
    }

    public String getAlignmentName() {
        return null;
    }

    public int computeVerticalOffset(View child, int parent) {
        return 0;
    }

    public void applyOptions(AdError option) {
    }

    public void setValue(Object value) {
    }

    /**
     * Returns null whatever the result code or intent.
     */
    public Object parseResult(Intent intent, int resultCode) {
        return null;
    }

    public void swap(WaiterNode waiter, WaiterNode next) {
    }

    public void setOwnerThread(WaiterNode waiter, Thread thread) {
    }

    public app.map.BindingState createHolder(android.view.ViewGroup container, app.details.DisplayInfo displayInfo, app.map.ViewFactory strategy) {
        return null;
    }

    public void handlePlayError(android.app.Activity activity, Exception exception) {
    }
}
