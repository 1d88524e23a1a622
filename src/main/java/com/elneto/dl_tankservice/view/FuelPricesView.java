/*
 * Lays out fuel prices in a GridLayout with three columns. addPriceCell turns a price in
 * thousandths into a euro string whose last digit is smaller and raised, puts it in a TextView
 * styled by the given text appearance, and adds that view to column 2 of the given row.
 * createCellParams sets each cell's position, alignment, width and margins.
 */
package com.elneto.dl_tankservice.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout.Alignment;

import androidx.gridlayout.widget.GridLayout;

import com.elneto.dl_tankservice.R;

import androidx.gridlayout.widget.GridLayout.LayoutParams;
import androidx.gridlayout.widget.GridLayout.Spec;

import androidx.core.widget.TextViewCompat;

public class FuelPricesView extends GridLayout {

    public FuelPricesView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setColumnCount(3);
    }

    /** Adds a price given in thousandths of a euro; the last digit is drawn smaller and raised. */
    public final void addPriceCell(Integer priceMillis, int textAppearance, int row) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append("€ ");

        if (priceMillis == null) {
            text.append("?,??");
            // A span whose start and end are both the current length, with INCLUSIVE_INCLUSIVE,
            // grows over text appended afterwards, so only the final character becomes 0.8 size
            // and superscript; null gives "€ ?,??" followed by a small raised "?".
            text.setSpan(new RelativeSizeSpan(0.8f), text.length(), text.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            text.setSpan(new SuperscriptSpan(), text.length(), text.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            text.append('?');
        } else {
            // For 1659: 1659 / 1000 is 1, (1659 / 100) % 10 is 6, (1659 / 10) % 10 is 5, and 1659
            // % 10 is 9, giving "€ 1,65" followed by a small raised "9".
            text.append(Integer.toString(priceMillis / 1000)).append(',');
            text.append(Integer.toString((priceMillis / 100) % 10));
            text.append(Integer.toString((priceMillis / 10) % 10));
            text.setSpan(new RelativeSizeSpan(0.8f), text.length(), text.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            text.setSpan(new SuperscriptSpan(), text.length(), text.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            text.append(Integer.toString(priceMillis % 10));
        }

        TextView cell = new TextView(getContext());
        TextViewCompat.setTextAppearance(cell, textAppearance);
        cell.setGravity(Gravity.CENTER_VERTICAL);
        cell.setText(text);

        // Price cells always go in column 2, the end-aligned column.
        addView(cell, createCellParams(row, 2));
    }

    /**
     * Column 0 gets weight 1 and a fixed width from fuel_name_minimum_width, so it takes spare
     * horizontal space; column 2 aligns to the end and other columns fill.
     */
    public final LayoutParams createCellParams(int row, int col) {
        Spec rowSpec = GridLayout.spec(row, 1, GridLayout.CENTER, 1.0f);
        Spec colSpec = GridLayout.spec(col, 1, col == 2 ? GridLayout.END : GridLayout.FILL,
                col == 0 ? 1f : 0f);
        LayoutParams params = new LayoutParams(rowSpec, colSpec);
        int gravity = col == 2 ? Gravity.END : Gravity.FILL_HORIZONTAL;
        // Both specs are rebuilt keeping start, span and weight but with alignments derived from
        // gravity, replacing the alignments passed to spec().
        Spec oldRowSpec = params.rowSpec;
        Alignment rowAlignment = GridLayout.getAlignment(gravity, false);
        params.rowSpec = new Spec(oldRowSpec.startDefined, oldRowSpec.span, rowAlignment, oldRowSpec.weight);
        Spec oldColumnSpec = params.columnSpec;
        Alignment columnAlignment = GridLayout.getAlignment(gravity, true);
        params.columnSpec = new Spec(oldColumnSpec.startDefined, oldColumnSpec.span, columnAlignment, oldColumnSpec.weight);
        if (col == 0) {
            params.width = getResources().getDimensionPixelSize(R.dimen.fuel_name_minimum_width);
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Equal margins go on both horizontal sides and both vertical sides.
        int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.spacing_horizontal);
        int verticalMargin = getResources().getDimensionPixelSize(R.dimen.spacing_vertical);
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);

        return params;
    }
}
