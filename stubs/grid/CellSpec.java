// Stand-in for androidx.gridlayout.widget.GridLayout.Spec: start (when defined), span, alignment and
// weight of a cell along one axis; toSpec() gives the framework android.widget.GridLayout.Spec.
package grid;

import alignment.CellAlignment;

public class CellSpec {
    /** GridLayout.Spec.UNDEFINED */
    public static final CellSpec undefined = new CellSpec(false, new CellInterval(android.widget.GridLayout.UNDEFINED, android.widget.GridLayout.UNDEFINED + 1), new CellAlignment(null), 0.0f);

    public final boolean startDefined;
    public final CellInterval span;
    public final CellAlignment alignment;
    public final float weight;

    public CellSpec(boolean startDefined, CellInterval span, CellAlignment alignment, float weight) {
        this.startDefined = startDefined;
        this.span = span;
        this.alignment = alignment;
        this.weight = weight;
    }

    public final android.widget.GridLayout.Spec toSpec() {
        int start = this.startDefined ? this.span.min : android.widget.GridLayout.UNDEFINED;
        int size = this.span.max - this.span.min;
        android.widget.GridLayout.Alignment align = this.alignment == null ? null : this.alignment.alignment;
        if (align == null) {
            return android.widget.GridLayout.spec(start, size, this.weight);
        }
        return android.widget.GridLayout.spec(start, size, align, this.weight);
    }
}
