// Stand-in for the Firebase components registry.
package c6;

public class Registry {
}
