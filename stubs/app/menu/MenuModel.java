// Stand-in for appcompat MenuBuilder.
package app.menu;

public class MenuModel {}
