// Stands in for Play services' tasks OnFailureListener.
package a5;

public interface f_2 {
    void i(Exception e);
}
