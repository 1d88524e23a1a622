// Stands in for Play services ApiException.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status mStatus;

    public ApiException(int statusCode) {
        super(statusCode + ": ");
        this.mStatus = new Status(statusCode);
    }
}
