// Stand-in for appcompat widget listener marker.
package app.widget;

public interface WidgetListener {}
