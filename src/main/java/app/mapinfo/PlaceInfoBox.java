package app.mapinfo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.elneto.dl_tankservice.R;
import attrs.StyleableAttrs;

/**
 * The info box is drawn as a rounded bubble with a pointer at the bottom.
 * It shows a title, an optional icon, up to three text lines and a row of
 * badges.
 */
public final class PlaceInfoBox extends View {
    public static final int DEFAULT_BORDER_COLOR = Color.rgb(0x75, 0x75, 0x75);
    public static final int DEFAULT_TEXT_COLOR = Color.rgb(0x75, 0x75, 0x75);
    public float density;
    public float scaledDensity;
    public Paint fillPaint;
    public Paint borderPaint;
    public Paint textPaint;
    public Paint titlePaint;
    public Paint suffixPaint;
    public String title;
    public Bitmap icon;
    public String subtitle;
    public String detailText;
    public char detailSuffix;
    public Bitmap extraIcon;
    public String extraText; // may be null if there's no label
    public char extraSuffix;
    public Paint iconBg; // paint for the background drawn behind the icon
    public Drawable[] badges;

    /**
     * Creates a new info box.
     *
     * @param context The current context.
     */
    public PlaceInfoBox(Context context) {
        super(context);
        Context ctx = getContext();

        // Index 0 gives the bubble fill, 1 the border, 3 the title color and 2 the secondary text
        // color. Each falls back to the given default when the style does not set it.
        TypedArray styled = ctx.obtainStyledAttributes(null, StyleableAttrs.placeInfoBoxAttrs, R.attr.placeInfoBoxStyle, R.style.DirectLeasePlaceInfoBox);
        // Text and colors
        int fillColor = styled.getColor(0, Color.WHITE);
        int borderColor = styled.getColor(1, DEFAULT_BORDER_COLOR);
        int titleColor = styled.getColor(3, Color.BLACK);
        int textColor = styled.getColor(2, DEFAULT_TEXT_COLOR);
        // The colors are copied into locals first because the TypedArray must not be read after
        // recycle.
        styled.recycle();

        // Get density
        this.density = ctx.getResources().getDisplayMetrics().density;
        this.scaledDensity = ctx.getResources().getDisplayMetrics().scaledDensity;

        // Fill for the "bubble"
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        // Paint for icon background
        iconBg = new Paint(fillPaint);
        // Copying fillPaint carries over its fill style and anti-aliasing, so only the color is
        // replaced.
        iconBg.setColor(Color.WHITE);

        // Border
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(1);

        // Text paint
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(titleColor);
        titlePaint.setTextAlign(Paint.Align.LEFT);
        titlePaint.setTextSize(20 * scaledDensity);

        // Copied after titlePaint is configured, so it keeps anti-aliasing and left alignment.
        // Later changes to titlePaint do not reach this copy.
        textPaint = new Paint(titlePaint);
        textPaint.setColor(textColor);
        textPaint.setTextSize(14 * scaledDensity);

        // Suffix text paint
        suffixPaint = new Paint(textPaint);
        suffixPaint.setTextSize(10 * scaledDensity);
    }

    /**
     * Converts a {@code time} (defined as "hours * 100 + minutes") in 24-hour
     * notation into a string.
     *
     * @param time The time.
     * @return The string.
     */
    public static String formatTime(int time) {
        // Expects a non-negative value. Hours are not padded and minutes always get two digits, so
        // 930 gives "9:30", 905 gives "9:05" and 1430 gives "14:30".
        StringBuilder buffer = new StringBuilder();
        buffer.append(time / 100);
        buffer.append(":");
        time %= 100;
        if (time < 10) {
            buffer.append('0'); // two digits
        }
        buffer.append(time);
        return buffer.toString();
    }

    /**
     * Measures the height of the entered content. It is assumed that the
     * viewport that the content is drawn in has the height given by the result
     * of this method.
     *
     * @return The required height.
     */
    public final float measureContentHeight() {
        // The fixed part is 76dp: three 12dp gaps plus 40dp, then the title and one spacing. With
        // density and scaledDensity of 2 this is 152 + 40 + 8 = 200px, and each optional line adds
        // 28 + 8 = 36px. onDraw sizes the bubble from this, so a line drawn there must also be
        // counted here.
        float y = density * 12 * 3 + density * 40;
        y += titlePaint.getTextSize();
        y += getSpacing();
    
        float lineH = textPaint.getTextSize() + getSpacing();
        if (detailText != null) {
            y += lineH;
        }
        if (subtitle != null) {
            y += lineH;
        }
        if (extraText != null) {
            y += lineH;
        }
        return y;
    }

    public final float drawLineWithSuffix(Canvas canvas, String text, char suffix,
                                     float x, float y) {
        // y enters as the top of the line. The suffix baseline sits at the top plus its own
        // smaller size, so with 14sp text and a 10sp suffix the suffix is raised by 4sp.
        float suffixY = y + suffixPaint.getTextSize();
        y += textPaint.getTextSize();

        canvas.drawText(text, x, y, textPaint);
        x += textPaint.measureText(text);

        canvas.drawText(String.valueOf(suffix), x, suffixY, suffixPaint);

        // Returns the text baseline, which callers use as the offset for the next line.
        return y;
    }

    public final String formatOpeningHours(int[] hours) {
        String openingHoursText;
        // null means unknown, while fewer than two entries or equal opening and closing times mean
        // closed. Only the first two entries are read.
        if (hours == null) {
            openingHoursText = getResources().getString(R.string.map_hours_unknown);
        } else if (hours.length < 2 || hours[0] == hours[1]) {
            // Closed
            openingHoursText = getResources().getString(R.string.map_hours_closed);
        } else {
            openingHoursText = getResources().getString(R.string.map_hours_open, formatTime(hours[0]), formatTime(hours[1]));
        }
        return openingHoursText;
    }

    public final float getSpacing() {
        return density * 4;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The bubble's height comes from measureContentHeight, not from the view height. The space
        // below it holds the pointer.
        RectF boxRect = new RectF(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + getWidth() - getPaddingLeft() - getPaddingRight(), getPaddingTop() + measureContentHeight());

        // Bubble background
        canvas.drawRoundRect(boxRect, 4 * density, 4 * density, fillPaint);

        // Border
        canvas.drawRoundRect(boxRect, 4 * density, 4 * density, borderPaint);

        // Draw triangle
        float triLeft = (getWidth() - getPaddingLeft() - getPaddingRight() + getPaddingLeft() + getPaddingLeft()) / 2.0F - 8 * density;
        // The pointer's base spans 8dp either side of the horizontal center of the area between
        // the paddings.
        float triRight = (getWidth() - getPaddingLeft() - getPaddingRight() + getPaddingLeft() + getPaddingLeft()) / 2.0F + 8 * density;
        // Starting 1px above the bubble's bottom edge lets the pointer fill cover the border where
        // they join. Only the two slanted sides are then outlined.
        float triUp = getPaddingTop() + measureContentHeight() - 1;
        float triDown = getPaddingTop() + measureContentHeight() + 16 * density;
        float triX = (triLeft + triRight) / 2;
        Path triangle = new Path();
        triangle.moveTo(triLeft, triUp);
        triangle.lineTo(triRight, triUp);
        triangle.lineTo(triX, triDown);
        triangle.close();
        canvas.drawPath(triangle, fillPaint);
        canvas.drawLine(triLeft, triUp, triX, triDown, borderPaint);
        canvas.drawLine(triRight, triUp, triX, triDown, borderPaint);

        float offsetY = getPaddingTop() + 12 * density;
        float offsetX = getPaddingLeft() + 16 * density;
        // Content is inset 16dp on each side, matching the 32dp added in onMeasure.
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight() - 16 * density * 2;

        // Draw the icon, right-aligned
        float iconX = offsetX + availableWidth - (icon == null ? 0 : icon.getWidth());
        // The white background extends 4dp beyond the icon on every side.
        if (icon != null) {
            // Draw the white background
            float bgMargin = 4 * density;
            float rectW = icon.getWidth() + bgMargin;
            float rectH = icon.getHeight() + bgMargin;
            canvas.drawRoundRect(new RectF(iconX - bgMargin, offsetY - bgMargin, iconX + rectW, offsetY + rectH), bgMargin, bgMargin, iconBg);

            // Draw the icon itself
            canvas.drawBitmap(icon, iconX, offsetY, iconBg);
        }

        // Draw the title
        offsetY += titlePaint.getTextSize();
        // The title's width leaves out the icon and a 16dp gap next to it.
        float maxWidth =
                availableWidth - (icon == null ? 0 : icon.getWidth()) -
                        16 * density;
        int numChars = titlePaint.breakText(title, true, maxWidth, null);
        if (numChars != 0) {
            String text;
            // A title that does not fit is cut and ends with an ellipsis. title must be non-null
            // here and in onMeasure.
            if (numChars < this.title.length()) {
                text = this.title.substring(0, Math.max(0, numChars - 2)) + '\u2026';
            } else {
                text = this.title;
            }
            canvas.drawText(text, offsetX, offsetY, titlePaint);
        }

        // Draw the subtitle if there is one
        offsetY += getSpacing();
        if (subtitle != null) {
            offsetY += getSpacing() + textPaint.getTextSize();
            canvas.drawText(subtitle, offsetX, offsetY, textPaint);
        }

        // Draw the detail text if there is one
        if (detailText != null) {
            // The detail line starts one spacing below the previous content.
            offsetY = drawLineWithSuffix(canvas, detailText, detailSuffix, offsetX, offsetY + getSpacing());
        }

        // Draw the extra text if there is one
        if (extraText != null) {
            offsetY += getSpacing();
            // extraIcon must be set whenever extraText is non-null. Its top aligns with the top of
            // the line, and the text starts 4dp to its right.
            canvas.drawBitmap(extraIcon, offsetX, offsetY, textPaint);
            offsetY = drawLineWithSuffix(canvas, extraText, extraSuffix, offsetX + extraIcon.getWidth() + 4 * density, offsetY);
        }

        // Draw the badges
        offsetY += 12 * density;
        // Badges go left to right on whole pixels at their intrinsic size, with 4dp between them.
        // badges must be non-null; an empty array draws nothing.
        int left = Math.round(offsetX);
        int top = Math.round(offsetY);
        for (Drawable badge: badges) {
            int width = badge.getIntrinsicWidth();
            badge.setBounds(left, top, left + width, top + badge.getIntrinsicHeight());
            badge.draw(canvas);
            left = (int) (density * 4 + width + left);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the widest of the title and the text lines, plus a 16dp gap and the icon. It is
        // then raised to at least 44dp per badge and, after the 32dp insets, to at least 200dp.
        // With density 2 and three badges the badge floor is 264px.
        float minWidth = titlePaint.measureText(title);

        float maxLineWidth = detailText == null ? 0 :
            Math.max(0, suffixPaint.measureText(String.valueOf(detailSuffix)) + textPaint.measureText(detailText));
        if (subtitle != null) {
            maxLineWidth = Math.max(maxLineWidth, textPaint.measureText(subtitle));
        }
        if (extraText != null) {
            maxLineWidth = Math.max(maxLineWidth, suffixPaint.measureText(String.valueOf(extraSuffix)) + textPaint.measureText(extraText) + extraIcon.getWidth());
        }
        minWidth = Math.max(minWidth, maxLineWidth);
        minWidth += 16 * density + (icon == null ? 0 : icon.getWidth());

        // Allow 40dp per badge plus 4dp spacing
        minWidth = Math.max((40 * density + 4 * density) * badges.length, minWidth);

        // Takes into account the padding on left and right (16dp)
        minWidth = Math.max(16 * density * 2 + minWidth, 200 * density);

        // Add padding on left and right
        minWidth += getPaddingLeft() + getPaddingRight();

        // The extra 16dp makes room for the pointer, which extends that far below the bubble.
        float minHeight = 16 * density + measureContentHeight() +
                getPaddingTop() + getPaddingBottom();

        // resolveSize lets an exact or at-most spec from the parent override these minimums.
        setMeasuredDimension(
                resolveSize(Math.round(minWidth), widthMeasureSpec),
                resolveSize(Math.round(minHeight), heightMeasureSpec));
    }
}
