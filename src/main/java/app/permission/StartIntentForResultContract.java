/*
 * Passes a caller-built Intent through unchanged for launch and wraps whatever comes back, code
 * and intent, in an ActivityResult without inspecting either.
 */
package app.permission;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartIntentForResultContract extends PermissionRequestContract {
    public StartIntentForResultContract() {
        super(0);
    }

    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        // The input must already be an Intent. It is null-checked and returned as is.
        Intent intent = (Intent) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // The intent may be null. It is wrapped as received.
        return new androidx.activity.result.ActivityResult(resultCode, intent);
    }
}
