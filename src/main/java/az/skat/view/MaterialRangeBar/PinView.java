package az.skat.view.MaterialRangeBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * One pin of a RangeBar: a filled circle on the bar with its value written above it. It is never
 * added to a layout; the RangeBar positions it with setX/setY and draws it on its own canvas.
 */
public class PinView extends View {
    private static final float RADIUS_DP = 8;
    private static final float ACTIVE_RADIUS_DP = 11;
    private static final float TEXT_SIZE_SP = 13;
    private static final float TEXT_GAP_DP = 8;

    private final Paint circlePaint;
    private final Paint textPaint;
    private final float radius;
    private final float activeRadius;
    private final float textGap;
    @Nullable
    private final IRangeBarFormatter formatter;

    private float x;
    private float y;
    private String value = "";
    private boolean active;

    /**
     * formatter may be null, then the value is written as it is.
     */
    public PinView(Context context, int color, @Nullable IRangeBarFormatter formatter) {
        super(context);
        this.formatter = formatter;
        radius = dp(context, RADIUS_DP);
        activeRadius = dp(context, ACTIVE_RADIUS_DP);
        textGap = dp(context, TEXT_GAP_DP);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(color);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics()));
    }

    private static float dp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Centre of the pin on the bar, in the RangeBar's coordinates.
     */
    @Override
    public float getX() {
        return x;
    }

    @Override
    public void setX(float x) {
        this.x = x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public void setY(float y) {
        this.y = y;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * An active pin (being dragged) is drawn larger.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Height the pin needs above its centre: the enlarged circle, the gap and the text.
     */
    public float getTopExtent() {
        return activeRadius + textGap + textPaint.getTextSize();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(x, y, active ? activeRadius : radius, circlePaint);
        String text = formatter != null ? formatter.format(value) : value;
        canvas.drawText(text, x, y - activeRadius - textGap, textPaint);
    }
}
