/*
 * One class implements many callback and helper interfaces. Each instance holds a kind and a
 * delegate object. Every method casts the delegate to the type it expects and forwards to it, so
 * only the methods that match the delegate's runtime type can be called without a
 * ClassCastException. The typed constructors fix kinds 4, 6, 7, 15 and 16. The int constructor
 * builds a list, a set or ad request options for its kind.
 */
package app.firebase;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.inputmethod.InputContentInfoCompatBaseImpl;

import app.ads.AdRequestOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import androidx.core.view.inputmethod.InputContentInfoCompatApi25Impl;
import androidx.loader.app.LoaderManager.LoaderCallbacks;
import app.measurement.MeasurementClient;
import androidx.appcompat.view.menu.MenuBuilder;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.IncompleteTask;
import app.widget.WidgetListener;

import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.controller.DLGasApplication;
import com.google.ads.mediation.admob.AdMobAdapter;

import app.places.ServerPlacesResponse;
import androidx.appcompat.app.ToolbarActionBar;

import app.places.ui.PlacesMapFragment;
import app.places.ui.SearchLoader;

import androidx.loader.content.Loader;

import placebase.LoadResult;

import app.navigation.Navigation;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.crashlytics.internal.common.CrashReportTask;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

public final class DelegatingHandler implements WidgetListener, Toolbar.OnMenuItemClickListener, MenuBuilder.Callback,
    LoaderCallbacks, BaseGmsClient.ConnectionProgressReportCallbacks, BaseGmsClient.BaseOnConnectionFailedListener, Continuation {
  public static volatile DelegatingHandler instance;
  public final int kind;
  /**
   * Not final. Kind 11 leaves it null, and its runtime type decides which methods work.
   */
  public Object delegate;

  public DelegatingHandler(int kind, Object delegate) {
    this.kind = kind;
    this.delegate = delegate;
  }
  @Override
  public void onConnectionFailed(ConnectionResult status) {

    ((OnConnectionFailedListener) this.delegate).onConnectionFailed(status);
  }

  @Override
  public void onReportServiceBinding(ConnectionResult result) {
    // Error code 0 asks the client for its remote service with the client's own scopes. Any other
    // result goes to the client's failedListener, or is dropped when none is set.
    if (result.errorCode == 0) {
      // connected successfully
      BaseGmsClient client = ((BaseGmsClient) this.delegate);
      client.getRemoteService(null, client.getScopes());
    } else {
      BaseGmsClient.BaseOnConnectionFailedListener failedListener = ((BaseGmsClient) this.delegate).failedListener;
      if (failedListener != null) {
        failedListener.onConnectionFailed(result);
      }
    }
  }

  @Override
  public void onMenuChanged(MenuBuilder menu) {
    // A menu change reaches the ActionMenuView's builder callback only when one is set.
    MenuBuilder.Callback callback = ((ActionMenuView) this.delegate).mMenuBuilderCallback;
    if (callback != null) {
      callback.onMenuChanged(menu);
    }
  }

  public void addAdapterExtras(Bundle extras) {
    // add extras to controller class
    AdRequestOptions options = (AdRequestOptions) this.delegate;
    // Replaces any earlier extras stored under the AdMobAdapter class name.
    options.networkExtras.putBundle(AdMobAdapter.class.getName(), extras);
    if (AdMobAdapter.class.equals(AdMobAdapter.class)
            && extras.getBoolean("_emulatorLiveAds")) {
      // When the extras set "_emulatorLiveAds" to true, this removes the fixed test device id that
      // the kind 10 constructor adds.
      options.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
    }
  }

  public Set unmodifiableView() {
    final Set set = (Set) this.delegate;
    // The lock is held only while the wrapper is made. The returned view still shows later changes
    // to the set.
    synchronized (set) {
      // Return an unmodifiable view to prevent modification
      return Collections.unmodifiableSet(set);
    }
  }

  @Override
  public void onLoaderReset() {
    ((PlacesMapFragment) delegate).updateItems(Collections.emptyList(), (List) Collections.emptyList());
  }

  @Override
  public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
    boolean result;
    // The click listener is taken to be a ServerPlacesResponse that wraps a Toolbar. With no menu
    // providers, the item goes to the toolbar's listener, itself a DelegatingHandler whose
    // delegate is a ToolbarActionBar, and on to its window callback with feature id 0. With no
    // callback, the result is false.
    ActionMenuView.OnMenuItemClickListener callback = ((ActionMenuView) delegate).mOnMenuItemClickListener;
    result = false;
    if (callback != null) {
      Toolbar toolbar = (Toolbar) ((ServerPlacesResponse) callback).delegate;
      Iterator iterator = ((CopyOnWriteArrayList) toolbar.mMenuHostHelper.mMenuProviders).iterator();
      if (iterator.hasNext()) {
        placebase.AreaBundle.y(iterator.next());
        throw null;
      } else {
        Toolbar.OnMenuItemClickListener itemClickListener = toolbar.mOnMenuItemClickListener;
        if (itemClickListener != null) {
          result = ((ToolbarActionBar) ((DelegatingHandler) itemClickListener).delegate).mWindowCallback.onMenuItemSelected(0, menuItem);
        }

      }
      return result;
    } else {
      return false;
    }
  }

  public void uncaughtException(SettingsProvider settings, Thread thread, Throwable ex) {
    // Holds the controller's lock throughout, so two uncaught exceptions are handled one after the
    // other.
    CrashlyticsController reporter = (CrashlyticsController) this.delegate;
    synchronized(reporter) {
      String msg = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
      if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
        Log.d("FirebaseCrashlytics", msg, null);
      }

      long timestampMillis = System.currentTimeMillis();
      IncompleteTask handleUncaughtExceptionTask = reporter.backgroundWorker
              .submitTask(new CrashReportTask(reporter, timestampMillis, ex, thread, settings));
      try {
        Utils.awaitEvenIfOnMainThread(handleUncaughtExceptionTask);
      } catch (TimeoutException e) {
        Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
      } catch (Exception e) {
        Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
      }
    }
  }

  public long readUnsignedInt() {
    // Reads 4 bytes at the current position and masks them to unsigned. For example, bytes FF FF
    // FF FE give getInt -2, which becomes 4294967294.
    return (long)((ByteBuffer) delegate).getInt() & 0xffffffffL;
  }

  @Override
  public Loader onCreateLoader(int id, Bundle bundle) {
    PlacesMapFragment fragment = (PlacesMapFragment) delegate;
    // The loader uses the application's places service and an area built from the loader
    // arguments.
    return new SearchLoader(fragment.requireContext(),
            ((DLGasApplication) fragment.getApp()).placesService, placebase.AreaBundle.fromArguments(bundle));
  }

  public void skip(int count) {
    ((Buffer) delegate).position(((ByteBuffer) delegate).position() + count);
  }

  @Override
  public Object then(Task task) {
    AppSetIdClient client = (AppSetIdClient) this.delegate;
    // Successful or canceled tasks are returned unchanged. A failure is remapped only when it is
    // an ApiException with one of the listed codes.
    if (!task.isSuccessful() && !((IncompleteTask) task).canceled) {
      Exception e = task.getException();
      if (e instanceof ApiException) {
        // For example, code 43002 falls through to the fallback client's own lookup. Code 15
        // becomes a failed task with the timeout message. A code not listed returns the task
        // unchanged.
        int statusCode = ((ApiException) e).mStatus.statusCode;
        if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
          return client.fallbackClient.getAppSetIdInfo();
        } else if (statusCode == 43000) {
          return Navigation.failedTask(new Exception(
                  "Failed to get app set ID due to an internal error. Please try again later."));
        } else if (statusCode == 15) {
          return Navigation.failedTask(
                  new Exception("The operation to get app set ID timed out. Please try again later."));
        }
      }
    }

    return task;
  }

  @Override
  public void onLoadFinished(Loader loader, Object data) {
    LoadResult result = (LoadResult) data;
    PlacesMapFragment fragment = (PlacesMapFragment) delegate;
    // On failure a long toast is shown and the fragment keeps its current items. Otherwise the
    // loaded places and groups replace them.
    if (result.failed) {
      Toast.makeText(fragment.getActivity(), R.string.pl_error_on_load, Toast.LENGTH_LONG).show();
    } else {
      fragment.updateItems(result.places, result.groups);
    }
  }

  public DelegatingHandler(androidx.activity.result.j_2 logger) {
    // Kind 4 holds the given logger as its delegate.
    this.kind = 4;
    this.delegate = logger;
  }

  public DelegatingHandler(IObjectWrapper cameraUpdate) {
    this.kind = 15;
    // Kinds 15 and 16 reject null before the delegate is set.
    Preconditions.checkNotNull(cameraUpdate);
    this.delegate = cameraUpdate;
  }

  public DelegatingHandler(MeasurementClient client) {
    this.kind = 16;
    Preconditions.checkNotNull(client);
    this.delegate = client;
  }

  public DelegatingHandler(int kind) {
    this.kind = kind;
    // Kind 8 gets an ArrayList, kind 10 gets options already holding the test device id, and kind
    // 11 gets null. Any other kind, say 3, gets a HashSet that unmodifiableView can wrap.
    switch (kind) {
      case 8:
        this.delegate = new ArrayList();
        return;
      case 11:
        // this kind starts without a delegate
        return;
      case 10:
        AdRequestOptions options = new AdRequestOptions();
        options.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        this.delegate = options;
        return;
      default:
        this.delegate = new HashSet();
    }
  }

  public DelegatingHandler(Uri contentUri, ClipDescription description, Uri linkUri) {
    this.kind = 6;
    // From API 25 the platform content info is used. Older devices use the base form.
    if(Build.VERSION.SDK_INT >= 25) {
      this.delegate = new InputContentInfoCompatApi25Impl(contentUri, description, linkUri);
    } else {
      this.delegate = new InputContentInfoCompatBaseImpl(contentUri, description, linkUri, 8, 0);
    }

  }

  public DelegatingHandler(ByteBuffer buffer) {
    this.kind = 7;
    this.delegate = buffer;
    // This sets the caller's buffer to big-endian, so readUnsignedInt reads the most significant
    // byte first.
    buffer.order(ByteOrder.BIG_ENDIAN);
  }
}
