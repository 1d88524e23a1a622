// Stand-in for androidx.gridlayout.widget.GridLayout.Interval: the cells [min, max) a spec spans.
package grid;

public class CellInterval {
    public final int min;
    public final int max;

    public CellInterval(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
