// Stands in for Remote Config's ConfigMetadataClient; its settings (a) are kept in memory.
package j6;

import android.os.Bundle;

public final class h_2 {
    public final Bundle a = new Bundle();
}
