// Stand-in for a Play services remote listener handle.
package app.measurement;

public interface MeasurementClient {}
