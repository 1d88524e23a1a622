// Stands in for Firebase's DefaultUserAgentPublisher.
package app.firebase;

import java.util.Set;

public class LibraryComponent {
    public LibraryComponent(Set versions, DelegatingHandler handler) {
    }
}
