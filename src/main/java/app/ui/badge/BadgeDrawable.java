/*
 * Draws a round badge showing a count, with its circle and text scaled by the count's magnitude.
 */
package app.ui.badge;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class BadgeDrawable extends Drawable {
	public final Paint fillPaint;
	public final String text;
	public final Paint textPaint;
	public final Paint strokePaint;
	public final float radius;

	public BadgeDrawable(int count, int backgroundColor, float dip) {
		// Index of the highest set bit, so size grows with the number's bit length. Count 5 gives
		// 2, so text size 12 and radius 14 times dip; count 100 gives 6, so 20 and 22 times dip.
		int power = 31 - Integer.numberOfLeadingZeros(count);
		fillPaint = new Paint();
		fillPaint.setColor(backgroundColor);
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setColor(Color.BLACK);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(2);

		textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setFakeBoldText(true);
		textPaint.setTextSize((8 + power * 2) * dip);
		textPaint.setTextAlign(Paint.Align.CENTER);

		text = Integer.toString(count);
		radius = (10 + power * 2) * dip;
	}

	@Override
	public final void draw(Canvas canvas) {
		// Draw a circle with the badge's filling paint and border paint (stroke paint)
		canvas.drawCircle(radius + 1, radius + 1, radius, fillPaint);
		// Both circles are centred at radius + 1, leaving a 1-pixel margin so the 2-pixel stroke,
		// half of which lies outside the radius, fits inside the intrinsic size.
		canvas.drawCircle(radius + 1, radius + 1, radius, strokePaint);

		// Draw number text
		float textY = radius + textPaint.getTextSize() / 3f;
		// The baseline sits a third of the text size below the centre, which roughly centres the
		// digits vertically.
		canvas.drawText(text, radius + 1, textY, textPaint);
	}

	@Override
	public final void setAlpha(int alpha) {
		fillPaint.setAlpha(alpha);
		strokePaint.setAlpha(alpha);
		textPaint.setAlpha(alpha);
	}

	@Override
	public final void setColorFilter(ColorFilter colorFilter) {
		fillPaint.setColorFilter(colorFilter);
		strokePaint.setColorFilter(colorFilter);
		textPaint.setColorFilter(colorFilter);
	}

	@Override
	public final int getOpacity() {
		// The circle leaves the corners of the bounds transparent.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public final int getIntrinsicHeight() {
		// Diameter plus the 1-pixel margin on each side.
		return Math.round(2 * radius) + 2;
	}

	@Override
	public final int getIntrinsicWidth() {
		return Math.round(2 * radius) + 2;
	}
}
