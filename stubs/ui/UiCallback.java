// Stand-in for a Crashlytics/analytics callback marker.
package ui;

public interface UiCallback {}
