// Stands in for Firebase's ComponentFactory.
package components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
