/*
 * Declares no members beyond those it takes from AppComponent.
 */
package app.details;

import app.common.AppComponent;

public interface MapApplication extends AppComponent {
}
