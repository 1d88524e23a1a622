// Stands in for Remote Config's setConfigSettingsAsync callable: stores the minimum fetch interval.
package i6;

import java.util.concurrent.Callable;

public final class a_2 implements Callable<Object> {
    public final c_2 config;
    public final androidx.emoji2.text.u_2 settings;

    public a_2(c_2 config, int kind, androidx.emoji2.text.u_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Object call() {
        config.f.g.a.putLong("minimum_fetch_interval_in_seconds", settings.b);
        return null;
    }
}
