// Stand-in for a Firebase analytics data-collection manager.
package com.google.android.gms.measurement.internal;

public class CollectionManager {
    public Object host;
    public void updateCollectionState() {}
}
