/*
 * A text span that loads a typeface through FontUtils when it is built, then applies it with
 * subpixel text to the paint both when drawing and when measuring.
 */
package app.details;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import fonts.FontUtils;

/**
 * Displays text using a typeface loaded by name.
 */
public final class CustomTypefaceSpan extends MetricAffectingSpan {

    /**
     * The typeface.
     */
    public final Typeface typeface;

    public CustomTypefaceSpan(Context context, final String name) {
        // The typeface is loaded once here and shared by every draw and measure of this span.
        this.typeface = FontUtils.loadTypeface(context, name);
    }

    /**
     * Draw and measure set the same typeface and subpixel flag, so measured widths match the drawn
     * text.
     */
    @Override
    public final void updateDrawState(final TextPaint tp) {
        tp.setTypeface(typeface);
        // Or-ing the flag in keeps the paint's other flags as they were.
        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public final void updateMeasureState(final TextPaint tp) {
        tp.setTypeface(typeface);
        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
