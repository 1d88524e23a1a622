// Stand-in for com.google.android.gms.maps.model.CameraPosition (s target, t zoom, u tilt, v bearing).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CameraPosition implements Parcelable {
    public final LatLng s;
    public final float t;
    public final float u;
    public final float v;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.s = target;
        this.t = zoom;
        this.u = tilt;
        this.v = bearing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        s.writeToParcel(out, flags);
        out.writeFloat(t);
        out.writeFloat(u);
        out.writeFloat(v);
    }

    public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>() {
        @Override
        public CameraPosition createFromParcel(Parcel in) {
            LatLng target = LatLng.CREATOR.createFromParcel(in);
            return new CameraPosition(target, in.readFloat(), in.readFloat(), in.readFloat());
        }

        @Override
        public CameraPosition[] newArray(int size) {
            return new CameraPosition[size];
        }
    };

    @Override
    public String toString() {
        return "CameraPosition{target=" + s + ", zoom=" + t + "}";
    }
}
