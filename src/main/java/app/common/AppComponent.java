package app.common;

/**
 * The application, as the code casts getApplication() before reaching DLGasApplication's fields.
 */
public interface AppComponent {
}
