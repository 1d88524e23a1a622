// Stand-in for androidx.gridlayout.widget.GridLayout.LayoutParams as built from a row and a column spec;
// androidx.gridlayout.widget.GridLayout turns it into the framework layout params when the child is added.
package grid;

import android.view.ViewGroup;

public class CellLayoutParams extends ViewGroup.MarginLayoutParams {
    public CellSpec rowSpec;
    public CellSpec columnSpec;

    public CellLayoutParams(CellSpec rowSpec, CellSpec columnSpec) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.rowSpec = rowSpec;
        this.columnSpec = columnSpec;
    }
}
