/*
 * Draws a coloured horizontal stroke at a fixed y between two pins. The constructor sets up one
 * reusable round-capped, anti-aliased paint. Each draw call reads the pins' x positions at that
 * moment, so the line follows the pins as they move.
 */
package az.skat.view.MaterialRangeBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * Class that represents bar that connects two pins with color
 */
public class ConnectingLine {
    private final Paint mPaint;
    private final float mY;

    public ConnectingLine(Context context, float y, float width, int color) {
        // The width is in dp and is converted to pixels once here; for example, 2 dp at a display
        // density of 2.0 gives a 4 px stroke.
        float actualWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStrokeWidth(actualWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
        mY = y;
    }

    public void draw(Canvas canvas, PinView leftPinView, PinView rightPinView) {
        float left = leftPinView.getX();
        float right = rightPinView.getX();
        canvas.drawLine(left, mY, right, mY, mPaint);
    }

    /**
     * The left end is a fixed coordinate instead of a pin, and only the right end tracks a pin.
     */
    public void draw(Canvas canvas, float left, PinView rightPinView) {
        float right = rightPinView.getX();
        canvas.drawLine(left, mY, right, mY, mPaint);
    }

}
