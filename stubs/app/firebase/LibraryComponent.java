// Stands in for Firebase's DefaultUserAgentPublisher (library versions plus the shared handler).
package app.firebase;

import java.util.Set;

public class LibraryComponent {
    public final Set versions;
    public final DelegatingHandler handler;

    public LibraryComponent(Set versions, DelegatingHandler handler) {
        this.versions = versions;
        this.handler = handler;
    }
}
