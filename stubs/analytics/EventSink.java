// Stand-in for Crashlytics AnalyticsEventLogger.
package analytics;

public interface EventSink {}
