// Stands in for a Guava AbstractFuture internal type; only an unreached role of PermissionRequestContract names it.
package futures;

public class WaiterNode {
}
