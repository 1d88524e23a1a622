/*
 * createHolder returns the BindingState that a map screen drives, built inside the given
 * container, and handlePlayError deals with a Play services failure for an activity.
 */
package app.places.ui;

import android.app.Activity;
import android.view.ViewGroup;

import app.details.DisplayInfo;
import app.map.BindingState;
import app.map.ViewFactory;

/**
 * The platform services the screens use: the map presenter and the Play services error handling.
 */
public interface FilterSource {

    BindingState createHolder(ViewGroup container, DisplayInfo displayInfo, ViewFactory strategy);

    void handlePlayError(Activity activity, Exception exception);
}
