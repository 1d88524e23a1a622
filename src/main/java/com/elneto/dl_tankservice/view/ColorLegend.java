/*
 * Draws a horizontal color strip whose hue falls step by step from left to right, with three
 * labels hanging below it on vertical tick lines. Each constructor calls readAttributes, which
 * fills the labels, sizes and color from XML attributes, builds the two paints and hands them to
 * applyPaintSettings. The label setters and setLineHeight also go through applyPaintSettings,
 * which pushes the values into the paints and asks for a new layout and redraw. onMeasure sizes
 * the view from the label widths and the text height, and onDraw paints the strip and then calls
 * drawLabel once per label.
 */
package com.elneto.dl_tankservice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

import ranges.IntSpan;
import ranges.IntSpanIterator;

import styleable.StyleableAttrs;

/** Horizontal hue gradient with a low, a middle and a high label below it. */
public final class ColorLegend extends View {
    /**
     * These are only starting values: readAttributes, run from both constructors, replaces every
     * one of them with an attribute value or its own default.
     */
    public String lowLabel = "low";
    public String middleLabel = "middle";
    public String highLabel = "high";
    public float textSize = 24f;
    public float lineHeight = 16f;
    public int color = Color.WHITE;
    /**
     * textPaint draws the labels and their tick lines; linePaint draws the gradient, with its
     * stroke width set to lineHeight so each segment fills the strip's height.
     */
    public TextPaint textPaint;
    public Paint linePaint;

    public ColorLegend(Context context) {
        super(context);
        this.readAttributes(null);
    }

    public ColorLegend(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.readAttributes(attrs);
    }

    /**
     * Adds a 4 dp gap, the same offset drawLabel leaves between a tick and the end of its text, so
     * onMeasure reserves room for both; for example, 40 px of text at density 2 gives 48 px.
     */
    public final float measureLabelWidth(String label) {
        TextPaint textPaint = this.textPaint;
        if (textPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textPaint");
            throw null;
        }
        float textWidth = textPaint.measureText(label);
        return this.getResources().getDisplayMetrics().density * 4.0F + textWidth;
    }

    /**
     * Draws a tick at x from the top padding down past one text line below the strip, then
     * right-aligns the label so it ends 4 dp left of the tick.
     */
    public final void drawLabel(String label, float x, Canvas canvas) {
        float top = this.getPaddingTop();
        float lineBottom = this.getLineHeight() + top;
        TextPaint textPaint = this.textPaint;
        if (textPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textPaint");
            throw null;
        }
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        Intrinsics.checkNotNullExpressionValue(fontMetrics, "getFontMetrics(...)");
        // The tick ends at the strip's lower edge plus the full text height (bottom minus top plus
        // leading), the same height onMeasure adds below the strip.
        float bottom = fontMetrics.bottom - fontMetrics.top + fontMetrics.leading + lineBottom;
        textPaint = this.textPaint;
        if (textPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textPaint");
            throw null;
        }
        canvas.drawLine(x, top, x, bottom, textPaint);
        float baseline = this.getLineHeight() + top;
        textPaint = this.textPaint;
        if (textPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textPaint");
            throw null;
        }
        // fontMetrics.top is negative, so subtracting it moves the baseline down until the top of
        // the text sits on the strip's lower edge.
        baseline -= textPaint.getFontMetrics().top;
        // Because textPaint is right-aligned, textX is where the text ends, not where it starts.
        float textX = x - this.getResources().getDisplayMetrics().density * 4.0F;
        textPaint = this.textPaint;
        if (textPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textPaint");
            throw null;
        }
        canvas.drawText(label, textX, baseline, textPaint);
    }

    /**
     * Must run before any measure or draw, since those methods throw while textPaint or linePaint
     * is still unset.
     */
    public final void readAttributes(AttributeSet attrs) {
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.colorLegend, 0, 0);
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(s\u2026efStyleAttr, defStyleRes)");
        // Missing label strings fall back to "low", "middle" and "high" rather than staying null.
        String low = attributes.getString(5);
        this.lowLabel = low == null ? "low" : low;
        String middle = attributes.getString(6);
        this.middleLabel = middle == null ? "middle" : middle;
        String high = attributes.getString(3);
        this.highLabel = high == null ? "high" : high;
        // The default line height is 8 dp and the default text size is 12 scaled pixels, so the
        // text follows the user's font scale.
        this.lineHeight = attributes.getDimension(4, attributes.getResources().getDisplayMetrics().density * 8.0F);
        this.textSize = attributes.getDimension(1, attributes.getResources().getDisplayMetrics().scaledDensity * 12.0F);
        // Index 2 supplies the color, index 0 is the fallback, and gray is used when neither is
        // set.
        this.color = attributes.getColor(2, attributes.getColor(0, Color.GRAY));
        // The TypedArray is recycled only after every value is read, because it must not be used
        // after recycling.
        attributes.recycle();
        TextPaint paint = new TextPaint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.RIGHT);
        this.textPaint = paint;
        this.linePaint = new Paint();
        this.applyPaintSettings();
    }

    /**
     * Copies the current textSize, color and lineHeight into the paints; every setter calls this
     * after storing its new value.
     */
    public final void applyPaintSettings() {
        TextPaint textPaint = this.textPaint;
        Paint linePaint;
        if (textPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textPaint");
            throw null;
        } else {
            textPaint.setTextSize(this.textSize);
            textPaint = this.textPaint;
            if (textPaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textPaint");
                throw null;
            } else {
                textPaint.setColor(this.color);
                linePaint = this.linePaint;
                if (linePaint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("linePaint");
                    throw null;
                } else {
                    linePaint.setStrokeWidth(this.lineHeight);
                    // New labels or sizes change the width and the drawing.
                    this.requestLayout();
                    this.invalidate();
                }
            }
        }
    }

    public final String getHighLabel() {
        return this.highLabel;
    }

    public final void setHighLabel(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.highLabel = value;
        this.applyPaintSettings();
    }

    public final float getLineHeight() {
        return this.lineHeight;
    }

    public final void setLineHeight(float value) {
        this.lineHeight = value;
        this.applyPaintSettings();
    }

    public final String getLowLabel() {
        return this.lowLabel;
    }

    public final void setLowLabel(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.lowLabel = value;
        this.applyPaintSettings();
    }

    public final String getMiddleLabel() {
        return this.middleLabel;
    }

    public final void setMiddleLabel(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.middleLabel = value;
        this.applyPaintSettings();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The strip covers the width between left and right padding and is cut into 225 equal
        // segments.
        float start = this.getPaddingLeft();
        float width = this.getWidth() - start - this.getPaddingRight();
        float[] hsv = new float[]{0.0F, 1.0F, 1.0F};
        float pixelsPerStep = width / 225;
        float top = this.getPaddingTop();
        // Segments are drawn along the strip's middle line; with stroke width lineHeight they
        // cover from top to top plus lineHeight.
        float center = this.getLineHeight() / 2.0F + top;
        Iterator iterator = (new IntSpan(1, 225)).iterator();
        // hue runs from 180 down, slower from step 135 on
        float hue = 180.0F;
        float x = start;

        // Advances the IntSpanIterator by hand: it reads nextValue, then clears hasMore once that
        // equals finalValue, or otherwise adds step.
        while (((IntSpanIterator) iterator).hasMore) {
            IntSpanIterator steps = (IntSpanIterator) iterator;
            int index = steps.nextValue;
            if (index == steps.finalValue) {
                if (!steps.hasMore) {
                    throw new NoSuchElementException();
                }
                steps.hasMore = false;
            } else {
                steps.nextValue = steps.step + index;
            }
            float degreesPerStep;
            // Steps below 135 lower the hue by 1 and later steps by 0.5, so the first segment has
            // hue 179, hue 46 follows step 134, and step 225 ends at 0.5.
            if (index < 135) {
                degreesPerStep = -1.0F;
            } else {
                degreesPerStep = -0.5F;
            }

            hue += degreesPerStep;
            hsv[0] = hue;
            Paint linePaint = this.linePaint;
            if (linePaint != null) {
                linePaint.setColor(Color.HSVToColor(hsv));
                // Each segment starts where the previous one ended, so x reaches start plus width
                // after the last step.
                float nextX = x + pixelsPerStep;
                linePaint = this.linePaint;
                if (linePaint != null) {
                    canvas.drawLine(x, center, nextX, center, linePaint);
                    x = nextX;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("linePaint");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("linePaint");
                throw null;
            }
        }

        // Ticks sit at 20 percent, 60 percent and the right end of the strip.
        this.drawLabel(this.getLowLabel(), 0.2F * width + start, canvas);
        this.drawLabel(this.getMiddleLabel(), 0.6F * width + start, canvas);
        this.drawLabel(this.getHighLabel(), start + width, canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A low label ending at 20 percent needs width of at least 5 times its size, and the
        // middle and high labels each have 40 percent of the width after the previous tick, hence
        // 2.5.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            int paddingLeft = this.getPaddingLeft();
            float horizontalPadding = this.getPaddingRight() + paddingLeft;
            int desiredWidth = (int) (Math.max(this.measureLabelWidth(this.getLowLabel()) * 5.0F,
                    Math.max(this.measureLabelWidth(this.getMiddleLabel()) * 2.5F,
                            this.measureLabelWidth(this.getHighLabel()) * 2.5F)) + horizontalPadding);
            // Under AT_MOST the desired size is used only if it fits, otherwise the limit is kept;
            // when the width mode is UNSPECIFIED it is always used.
            if (widthMode != MeasureSpec.AT_MOST || desiredWidth <= widthSize) {
                widthSize = desiredWidth;
            }
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            int paddingTop = this.getPaddingTop();
            float verticalPadding = this.getPaddingBottom() + paddingTop;
            float lineBottom = this.getLineHeight() + verticalPadding;
            TextPaint textPaint = this.textPaint;
            if (textPaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textPaint");
                throw null;
            }
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            Intrinsics.checkNotNullExpressionValue(fontMetrics, "getFontMetrics(...)");
            // Desired height is the vertical padding plus the strip plus one full text line,
            // matching how far drawLabel draws.
            int desiredHeight = (int) (fontMetrics.bottom - fontMetrics.top + fontMetrics.leading + lineBottom);
            if (heightMode != MeasureSpec.AT_MOST || desiredHeight <= heightSize) {
                heightSize = desiredHeight;
            }
        }
        this.setMeasuredDimension(widthSize, heightSize);
    }
}
