package az.skat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import az.skat.view.MaterialRangeBar.ConnectingLine;
import az.skat.view.MaterialRangeBar.PinView;

import java.util.Locale;

/**
 * Engine capacity range in litres, from 0.0 to 10.0 in steps of 0.1, picked with two pins on a
 * bar. The pins start at minSeek and maxSeek, which the form presets before inflating an order it
 * edits; a new RangeBar takes them and puts them back to the full range, so the next new form
 * starts unfiltered. Values are read back as strings such as "1.6" that Float.parseFloat reads.
 */
public class RangeBar extends View {
    private static final float MIN_VALUE = 0f;
    private static final float MAX_VALUE = 10f;
    private static final float STEP = 0.1f;
    private static final int TICK_COUNT = Math.round((MAX_VALUE - MIN_VALUE) / STEP);

    private static final float BAR_WIDTH_DP = 2;
    private static final float LINE_WIDTH_DP = 4;
    private static final float SIDE_MARGIN_DP = 24;
    private static final float BOTTOM_MARGIN_DP = 14;

    /**
     * Start values of the pins of the next RangeBar created.
     */
    public static float minSeek = MIN_VALUE;
    public static float maxSeek = MAX_VALUE;

    private final Paint barPaint;
    private final int accentColor;
    private final PinView leftPin;
    private final PinView rightPin;
    private ConnectingLine connectingLine;

    private int leftIndex;
    private int rightIndex;
    private float barLeft;
    private float barRight;
    private float barY;

    // The pin being dragged.
    @Nullable
    private PinView activePin;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedValue typedValue = new TypedValue();
        accentColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, typedValue, true)
                ? typedValue.data : Color.parseColor("#FF4081");

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(Color.parseColor("#CCCCCC"));
        barPaint.setStrokeWidth(dp(BAR_WIDTH_DP));
        barPaint.setStrokeCap(Paint.Cap.ROUND);

        leftPin = new PinView(context, accentColor, null);
        rightPin = new PinView(context, accentColor, null);

        leftIndex = clamp(indexOf(minSeek), 0, TICK_COUNT);
        rightIndex = clamp(indexOf(maxSeek), leftIndex, TICK_COUNT);
        minSeek = MIN_VALUE;
        maxSeek = MAX_VALUE;
        updatePins();
    }

    public String getLeftPinValue() {
        return valueOf(leftIndex);
    }

    public String getRightPinValue() {
        return valueOf(rightIndex);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static int indexOf(float value) {
        return Math.round((value - MIN_VALUE) / STEP);
    }

    // Locale.US keeps the decimal point a dot in every app language.
    private static String valueOf(int index) {
        return String.format(Locale.US, "%.1f", MIN_VALUE + index * STEP);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private float xOf(int index) {
        return barLeft + (barRight - barLeft) * index / TICK_COUNT;
    }

    private void updatePins() {
        leftPin.setX(xOf(leftIndex));
        rightPin.setX(xOf(rightIndex));
        leftPin.setValue(valueOf(leftIndex));
        rightPin.setValue(valueOf(rightIndex));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + leftPin.getTopExtent() + dp(BOTTOM_MARGIN_DP) + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barLeft = getPaddingLeft() + dp(SIDE_MARGIN_DP);
        barRight = w - getPaddingRight() - dp(SIDE_MARGIN_DP);
        barY = h - getPaddingBottom() - dp(BOTTOM_MARGIN_DP);
        leftPin.setY(barY);
        rightPin.setY(barY);
        connectingLine = new ConnectingLine(getContext(), barY, LINE_WIDTH_DP, accentColor);
        updatePins();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(barLeft, barY, barRight, barY, barPaint);
        if (connectingLine != null) {
            connectingLine.draw(canvas, leftPin, rightPin);
        }
        leftPin.draw(canvas);
        rightPin.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The nearer pin jumps to the touch and follows it; with both pins on one tick,
                // the one on the touched side.
                float toLeft = Math.abs(x - leftPin.getX());
                float toRight = Math.abs(x - rightPin.getX());
                activePin = toLeft < toRight || (toLeft == toRight && x < leftPin.getX()) ? leftPin : rightPin;
                movePin(activePin, x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (activePin != null) {
                    movePin(activePin, x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activePin != null) {
                    activePin.setActive(false);
                }
                activePin = null;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Snaps the pin to the tick nearest x. A pin never passes the other one.
     */
    private void movePin(PinView pin, float x) {
        int index = barRight > barLeft ? Math.round((x - barLeft) / (barRight - barLeft) * TICK_COUNT) : 0;
        if (pin == leftPin) {
            leftIndex = clamp(index, 0, rightIndex);
        } else {
            rightIndex = clamp(index, leftIndex, TICK_COUNT);
        }
        pin.setActive(true);
        updatePins();
    }
}
