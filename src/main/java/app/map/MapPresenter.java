/*
 * Base of BindingState; BaseMapConnector declares the same isIdle abstractly.
 */
package app.map;

/**
 * What the map fragment asks before loading an area: whether the map has settled.
 */
public interface MapPresenter {
    boolean isIdle();
}
