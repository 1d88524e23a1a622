// Stand-in for appcompat ActionMenuView item click listener.
package app.widget;

public interface ActionItemClickListener {}
