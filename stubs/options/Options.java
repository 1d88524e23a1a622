// Stand-in for the options object PermissionRequestContract.createEmptyOptions() makes (a library role the
// app does not reach): an empty value.
package options;

public class Options {
}
