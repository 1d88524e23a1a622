// Stand-in for the Firebase Remote Config fetch handler (its metadata).
package j6;

public class FetchHandler {
    public FetchMetadata metadata;
}
