/*
 * Component factory that yields a LibraryVersion under a fixed name. The version string is read
 * from the app or device, with the extractor's kind choosing what to read. Kind 11 gives the
 * target SDK, 12 the minimum SDK, 13 the device form factor and any other kind the installer
 * package. When the value can't be found, the string is empty, so a LibraryVersion is always
 * built.
 */
package app.firebase;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.PlatformVersionExtractor;
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.firebase.FirebaseCommonRegistrar;

public final class LibraryVersionProvider implements ComponentFactory {
  public final String libraryName;

  /**
   * Declared as the interface, but create casts it to PlatformVersionExtractor to read its kind.
   */
  public final VersionExtractor versionExtractor;

  public LibraryVersionProvider(String libraryName, PlatformVersionExtractor versionExtractor) {
    this.libraryName = libraryName;
    this.versionExtractor = versionExtractor;
  }

  @Override
  public final Object create(ComponentContainer container) {
    Context context = (Context) container.get(Context.class);
    String version;
    switch (((PlatformVersionExtractor) this.versionExtractor).kind) {
      case 11: {
        // target SDK level
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
          version = String.valueOf(applicationInfo.targetSdkVersion);
          break;
        }
        version = "";
        break;
      }
      case 12: {
        // minimum SDK level
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // minSdkVersion is read only on API 24 and later. Older devices give an empty string.
        if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          version = String.valueOf(applicationInfo.minSdkVersion);
          break;
        }
        version = "";
        break;
      }
      case 13: {
        // device form factor
        int sdk = Build.VERSION.SDK_INT;
        // Checked in order: tv, then watch from API 20, automotive from API 23 and embedded from
        // API 26. The first match wins, so a device with both the tv and watch features reports
        // "tv".
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
          version = "tv";
          break;
        }
        if (sdk >= Build.VERSION_CODES.KITKAT_WATCH && context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
          version = "watch";
          break;
        }
        if (sdk >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
          version = "auto";
          break;
        }
        if (sdk >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
          version = "embedded";
          break;
        }
        version = "";
        break;
      }
      default: {
        // installer package
        String installerPackageName = context.getPackageManager()
                .getInstallerPackageName(context.getPackageName());
        if (installerPackageName != null) {
          // A null installer, as for an app not installed through a store, gives an empty string.
          // Otherwise the name passes through safeValue.
          version = FirebaseCommonRegistrar.safeValue(installerPackageName);
          break;
        }
        version = "";
        break;
      }
    }
    // Every branch sets a non-null string, so LibraryVersion's null check never throws here.
    return new LibraryVersion(this.libraryName, version);
  }
}
