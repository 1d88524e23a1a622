// Stands in for the Mobile Ads SDK type named by an unreached role of PermissionRequestContract.
package ads;

public class AdError {
}
