// Stand-in for the Play services Clock.
package h4;

public interface Clock {
}
