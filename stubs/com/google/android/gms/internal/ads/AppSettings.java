// Stand-in for Google Mobile Ads app settings value.
package com.google.android.gms.internal.ads;

public class AppSettings {
    public String json;
    public long updateTime;
    public AppSettings(String json, long time) { this.json = json; updateTime = time; }
}
