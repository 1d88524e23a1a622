// Stands in for Firebase transport's TransportContext.builder().
package transport;

import androidx.activity.result.f_2;

public final class EventFactory {
    public static f_2 newBuilder() {
        return new f_2();
    }
}
