// Stand-in for the Firebase components registrar.
package c6;

public interface Registrant {
    void register(Registry registry);
}
