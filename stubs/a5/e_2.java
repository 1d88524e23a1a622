// Stands in for Play services' tasks OnSuccessListener.
package a5;

public interface e_2 {
    void b(Object result);
}
