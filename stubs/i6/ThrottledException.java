// Stand-in for FirebaseRemoteConfigFetchThrottledException.
package i6;

public class ThrottledException extends Exception {
}
