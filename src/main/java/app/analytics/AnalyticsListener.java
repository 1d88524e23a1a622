package app.analytics;

import android.os.Bundle;

import androidx.activity.result.f_2;

import app.support.EventNames;

import app.navigation.Navigation;

import app.availability.PlaceAvailability;

import app.map.MapWrapper;

import app.measurement.EventListener;

/**
 * eventType 0 forwards only the event names the PlaceAvailability target lists. Any other type
 * forwards every event with a non-null origin other than "crash", unless its name is excluded.
 */
public final class AnalyticsListener implements EventListener {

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
        PlaceAvailability subscriber = (PlaceAvailability) target;
        // only events the target asked for
        if (subscriber.eventNames.contains(name)) {
          Bundle eventParams = new Bundle();
          String translated = Navigation.translateName(name, EventNames.eventNameKeys, EventNames.eventNameValues);
          // The raw name is used when no translation exists.
          eventParams.putString("events", translated != null ? translated : name);
          ((MapWrapper) subscriber.wrapper).log(2, eventParams);
        }
        return;
      default:
        // Events with a null origin are dropped here too, not only crash events.
        if (origin != null && !origin.equals("crash")) {
          if (!ExcludedEvents.names.contains(name)) {
            Bundle eventParams = new Bundle();
            eventParams.putString("name", name);
            eventParams.putLong("timestampInMillis", timestampInMillis);
            eventParams.putBundle("params", params);
            ((MapWrapper) ((f_2) target).t).log(
                    3, eventParams);
          }
        }
    }
  }
}
