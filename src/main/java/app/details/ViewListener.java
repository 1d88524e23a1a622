package app.details;

import model.AppComponent;

/**
 * Adds no members beyond AppComponent.
 */
public interface ViewListener extends AppComponent {
}
