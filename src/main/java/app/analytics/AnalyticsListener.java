/*
 * Routes measurement events to the connector listener held by the EventSubscriber target. Type 0
 * sends the translated event name under message code 2, and any other type sends the full event
 * under code 3.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener;

import app.support.EventNames;

import app.navigation.Navigation;

import com.google.firebase.analytics.connector.internal.EventSubscriber;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

import com.google.firebase.analytics.connector.internal.ExcludedEvents;

/**
 * eventType 0 forwards only the event names the EventSubscriber target lists. Any other type
 * forwards every event with a non-null origin other than "crash", unless its name is excluded.
 */
public final class AnalyticsListener implements OnEventListener {

  /**
   * Chooses the branch in onEvent. The target is cast to EventSubscriber in both branches, so it
   * must always be one.
   */
  public final int eventType;
  public final Object target;

  public AnalyticsListener(int eventType, Object target) {
    this.eventType = eventType;
    this.target = target;
  }

  @Override
  public void onEvent(long timestampInMillis, Bundle params, String origin, String name) {
    switch (eventType) {
      case 0:
        EventSubscriber subscriber = (EventSubscriber) target;
        // only events the target asked for
        if (subscriber.eventNames.contains(name)) {
          Bundle eventParams = new Bundle();
          // Translates the name through the parallel key and value arrays, and keeps the raw name
          // when the lookup returns null.
          String translated = Navigation.translateName(name, EventNames.eventNameKeys, EventNames.eventNameValues);
          eventParams.putString("events", translated != null ? translated : name);
          ((AnalyticsConnectorListener) subscriber.listener).onMessageTriggered(2, eventParams);
        }
        return;
      default:
        if (origin != null && !origin.equals("crash")) {
          if (!ExcludedEvents.names.contains(name)) {
            Bundle eventParams = new Bundle();
            // Unlike case 0, this message carries the name, the timestamp and the caller's own
            // params bundle.
            eventParams.putString("name", name);
            eventParams.putLong("timestampInMillis", timestampInMillis);
            eventParams.putBundle("params", params);
            ((AnalyticsConnectorListener) ((EventSubscriber) target).listener).onMessageTriggered(
                    3, eventParams);
          }
        }
    }
  }
}
