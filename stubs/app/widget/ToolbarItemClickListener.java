// Stand-in for appcompat Toolbar item click listener.
package app.widget;

public interface ToolbarItemClickListener {}
