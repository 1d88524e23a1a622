/*
 * MapController keeps the host given at construction in its host field.
 */
package app.map;

import android.content.SharedPreferences;

/**
 * The fragment that hosts the map: where the camera is kept between runs.
 */
public interface ViewFactory {
    SharedPreferences getPrefs();
}
