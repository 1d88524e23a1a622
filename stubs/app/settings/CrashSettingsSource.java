// Stand-in for Crashlytics settings provider.
package app.settings;

public interface CrashSettingsSource {}
