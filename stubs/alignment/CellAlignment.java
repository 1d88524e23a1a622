// Stand-in for androidx.gridlayout.widget.GridLayout.Alignment: wraps the framework
// android.widget.GridLayout.Alignment (null = undefined, the grid's default).
package alignment;

public class CellAlignment {
    public final android.widget.GridLayout.Alignment alignment;

    public CellAlignment(android.widget.GridLayout.Alignment alignment) {
        this.alignment = alignment;
    }
}
