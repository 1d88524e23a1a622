// Stands in for Remote Config's ConfigCacheClient: keeps one config container in memory.
package j6;

import com.google.android.gms.tasks.Task;

public final class c_2 {
    public d_2 container;

    /** put */
    public final Task d(d_2 container) {
        this.container = container;
        return new Task(container);
    }

    /** get */
    public final Task b() {
        return new Task(container);
    }
}
