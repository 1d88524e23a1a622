// Stand-in for androidx.gridlayout.widget.GridLayout over the framework android.widget.GridLayout, which
// lays the children out in rows, columns, spans and alignments. l(..) and spec(..) make a spec, d(gravity,
// horizontal) the alignment for a gravity; P, M, L, I are alignments. Children added with grid.CellLayoutParams
// or GridLayout.LayoutParams get the equivalent framework layout params.
package androidx.gridlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import alignment.CellAlignment;
import grid.CellInterval;
import grid.CellLayoutParams;
import grid.CellSpec;

public class GridLayout extends android.widget.GridLayout {
    /** CENTER */
    public static final CellAlignment P = new CellAlignment(android.widget.GridLayout.CENTER);
    /** END */
    public static final CellAlignment M = new CellAlignment(android.widget.GridLayout.END);
    /** FILL */
    public static final CellAlignment L = new CellAlignment(android.widget.GridLayout.FILL);
    /** START */
    public static final CellAlignment I = new CellAlignment(android.widget.GridLayout.START);

    /** androidx GridLayout.LayoutParams: b is the column spec. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public CellSpec rowSpec = CellSpec.undefined;
        public CellSpec b = CellSpec.undefined;

        public LayoutParams() {
            super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        public void setGravity(int gravity) {
            this.rowSpec = new CellSpec(this.rowSpec.startDefined, this.rowSpec.span, d(gravity, false), this.rowSpec.weight);
            this.b = new CellSpec(this.b.startDefined, this.b.span, d(gravity, true), this.b.weight);
        }
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** spec(start, size, alignment, weight) */
    public static CellSpec l(int start, int size, CellAlignment alignment, float weight) {
        return new CellSpec(start != android.widget.GridLayout.UNDEFINED, new CellInterval(start, start + size), alignment, weight);
    }

    public static CellSpec spec(int start, int size, CellAlignment alignment, float weight) {
        return l(start, size, alignment, weight);
    }

    /** getAlignment(gravity, horizontal) */
    public static CellAlignment d(int gravity, boolean horizontal) {
        int mask = horizontal ? Gravity.HORIZONTAL_GRAVITY_MASK : Gravity.VERTICAL_GRAVITY_MASK;
        int shift = horizontal ? Gravity.AXIS_X_SHIFT : Gravity.AXIS_Y_SHIFT;
        int flags = (gravity & mask) >> shift;
        android.widget.GridLayout.Alignment alignment;
        switch (flags) {
            case Gravity.AXIS_SPECIFIED | Gravity.AXIS_PULL_BEFORE:
                alignment = horizontal ? LEFT : TOP;
                break;
            case Gravity.AXIS_SPECIFIED | Gravity.AXIS_PULL_AFTER:
                alignment = horizontal ? RIGHT : BOTTOM;
                break;
            case Gravity.AXIS_SPECIFIED | Gravity.AXIS_PULL_BEFORE | Gravity.AXIS_PULL_AFTER:
                alignment = FILL;
                break;
            case Gravity.AXIS_SPECIFIED:
                alignment = CENTER;
                break;
            case Gravity.AXIS_SPECIFIED | Gravity.AXIS_PULL_BEFORE | Gravity.RELATIVE_LAYOUT_DIRECTION:
                alignment = START;
                break;
            case Gravity.AXIS_SPECIFIED | Gravity.AXIS_PULL_AFTER | Gravity.RELATIVE_LAYOUT_DIRECTION:
                alignment = END;
                break;
            default:
                alignment = null;
                break;
        }
        return new CellAlignment(alignment);
    }

    private static android.widget.GridLayout.LayoutParams toFramework(ViewGroup.MarginLayoutParams source, CellSpec row, CellSpec column) {
        android.widget.GridLayout.LayoutParams params = new android.widget.GridLayout.LayoutParams(row.toSpec(), column.toSpec());
        params.width = source.width;
        params.height = source.height;
        params.setMargins(source.leftMargin, source.topMargin, source.rightMargin, source.bottomMargin);
        return params;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (params instanceof CellLayoutParams) {
            CellLayoutParams cell = (CellLayoutParams) params;
            params = toFramework(cell, cell.rowSpec, cell.columnSpec);
        } else if (params instanceof LayoutParams) {
            LayoutParams cell = (LayoutParams) params;
            params = toFramework(cell, cell.rowSpec, cell.b);
        }
        super.addView(child, index, params);
    }
}
