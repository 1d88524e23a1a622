// Stand-in for the Google Mobile Ads SDK flag store; gives each flag its default.
package flags;

import com.google.android.gms.internal.ads.Flag;

public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final FlagRegistry store = this;
    public Object get(Flag flag) { return flag.defaultValue; }
}
