// Stands in for Remote Config's ConfigMetadataClient; its settings (frcMetadata) are kept in memory.
package com.google.firebase.remoteconfig.internal;

import android.os.Bundle;

public final class ConfigMetadataClient {
    public final Bundle frcMetadata = new Bundle();
}
