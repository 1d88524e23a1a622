// Stand-in for com.google.android.gms.maps.model.LatLng (obfuscated fields: s latitude, t longitude).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng implements Parcelable {
    public final double s;
    public final double t;

    public LatLng(double latitude, double longitude) {
        this.s = Math.max(-90.0, Math.min(90.0, latitude));
        this.t = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(s);
        out.writeDouble(t);
    }

    public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel in) {
            return new LatLng(in.readDouble(), in.readDouble());
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };

    @Override
    public String toString() {
        return "lat/lng: (" + s + "," + t + ")";
    }
}
