// Stands in for Play services' IFusedLocationProviderCallback interface.
package app.location.fused;

public interface IFusedLocationProviderCallback {
}
