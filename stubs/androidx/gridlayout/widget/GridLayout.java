// Stand-in for androidx.gridlayout.widget.GridLayout over the framework android.widget.GridLayout, which
// lays the children out in rows, columns, spans and alignments. Children added with GridLayout.LayoutParams
// get the equivalent framework layout params.
package androidx.gridlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Only CENTER, END, FILL and START are declared here as wrapper alignments, so GridLayout.LEFT,
 * RIGHT, TOP, BOTTOM and BASELINE resolve to the inherited framework fields of the framework
 * Alignment type, unlike the library, where each is its own Alignment.
 */
public class GridLayout extends android.widget.GridLayout {
    public static final Alignment CENTER = new Alignment(android.widget.GridLayout.CENTER);
    public static final Alignment END = new Alignment(android.widget.GridLayout.END);
    public static final Alignment FILL = new Alignment(android.widget.GridLayout.FILL);
    public static final Alignment START = new Alignment(android.widget.GridLayout.START);

    /** Wraps the framework android.widget.GridLayout.Alignment (null = undefined, the grid's default). */
    public static class Alignment {
        public final android.widget.GridLayout.Alignment alignment;

        public Alignment(android.widget.GridLayout.Alignment alignment) {
            this.alignment = alignment;
        }
    }

    /** The cells [min, max) a spec spans. */
    public static class Interval {
        public final int min;
        public final int max;

        public Interval(int min, int max) {
            this.min = min;
            this.max = max;
        }
    }

    /**
     * Start (when defined), span, alignment and weight of a cell along one axis; toSpec() gives the framework
     * android.widget.GridLayout.Spec.
     */
    public static class Spec {
        public static final Spec UNDEFINED = new Spec(false, new Interval(android.widget.GridLayout.UNDEFINED, android.widget.GridLayout.UNDEFINED + 1), new Alignment(null), 0.0f);

        public final boolean startDefined;
        public final Interval span;
        public final Alignment alignment;
        public final float weight;

        public Spec(boolean startDefined, Interval span, Alignment alignment, float weight) {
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

    /** Made from a row and a column spec; turned into the framework layout params when the child is added. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public Spec rowSpec = Spec.UNDEFINED;
        public Spec columnSpec = Spec.UNDEFINED;

        /**
         * Margins start at 0 from MarginLayoutParams and toFramework copies them, whereas the
         * library's LayoutParams leave margins undefined so that the grid can apply its default
         * margins.
         */
        public LayoutParams() {
            super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        public LayoutParams(Spec rowSpec, Spec columnSpec) {
            super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.rowSpec = rowSpec;
            this.columnSpec = columnSpec;
        }

        public void setGravity(int gravity) {
            this.rowSpec = new Spec(this.rowSpec.startDefined, this.rowSpec.span, getAlignment(gravity, false), this.rowSpec.weight);
            this.columnSpec = new Spec(this.columnSpec.startDefined, this.columnSpec.span, getAlignment(gravity, true), this.columnSpec.weight);
        }
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The only spec factory in this stub; the library also has spec(start), spec(start, size) and
     * other overloads.
     */
    public static Spec spec(int start, int size, Alignment alignment, float weight) {
        return new Spec(start != android.widget.GridLayout.UNDEFINED, new Interval(start, start + size), alignment, weight);
    }

    public static Alignment getAlignment(int gravity, boolean horizontal) {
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
                alignment = android.widget.GridLayout.FILL;
                break;
            case Gravity.AXIS_SPECIFIED:
                alignment = android.widget.GridLayout.CENTER;
                break;
            case Gravity.AXIS_SPECIFIED | Gravity.AXIS_PULL_BEFORE | Gravity.RELATIVE_LAYOUT_DIRECTION:
                alignment = android.widget.GridLayout.START;
                break;
            case Gravity.AXIS_SPECIFIED | Gravity.AXIS_PULL_AFTER | Gravity.RELATIVE_LAYOUT_DIRECTION:
                alignment = android.widget.GridLayout.END;
                break;
            default:
                alignment = null;
                break;
        }
        return new Alignment(alignment);
    }

    private static android.widget.GridLayout.LayoutParams toFramework(LayoutParams source) {
        android.widget.GridLayout.LayoutParams params = new android.widget.GridLayout.LayoutParams(source.rowSpec.toSpec(), source.columnSpec.toSpec());
        params.width = source.width;
        params.height = source.height;
        params.setMargins(source.leftMargin, source.topMargin, source.rightMargin, source.bottomMargin);
        return params;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (params instanceof LayoutParams) {
            params = toFramework((LayoutParams) params);
        }
        super.addView(child, index, params);
    }
}
