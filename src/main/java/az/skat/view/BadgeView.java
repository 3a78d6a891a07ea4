/*
 * A text view whose background is the badge drawable, filled with a colour taken from the
 * badgeColor XML attribute or set in code. Each constructor installs the background first, because
 * setBadgeColor reads getBackground() back and changes its fill. The attribute-reading
 * constructors then apply the read colour at once. The one-argument constructor reads no attribute
 * and leaves the drawable's own colour.
 */
package az.skat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import az.skat.R;

public class BadgeView extends AppCompatTextView
{
    private int badgeColor;

    public BadgeView(Context context)
    {
        super(context);

        setBackground(getResources().getDrawable(R.drawable.badge));
    }

    public BadgeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setBackground(getResources().getDrawable(R.drawable.badge));

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.BadgeView,
                0, 0);

        try
        {
            // With no value the colour is 0, a fully transparent ARGB int.
            badgeColor = a.getColor(R.styleable.BadgeView_badgeColor, 0);
            setBadgeColor(badgeColor);
        } finally
        {
            // Recycling in finally returns the TypedArray even if reading or applying the colour
            // throws.
            a.recycle();
        }
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        setBackground(getResources().getDrawable(R.drawable.badge));

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.BadgeView,
                0, 0);

        try
        {
            badgeColor = a.getColor(R.styleable.BadgeView_badgeColor, 0);
            setBadgeColor(badgeColor);
        } finally
        {
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }


    public int getBadgeColor()
    {
        return badgeColor;
    }

    public void setBadgeColor(int badgeColor)
    {
        this.badgeColor = badgeColor;
        // mutate() gives this view its own drawable state, so changing the fill does not recolour
        // other views built from the same badge resource; the cast requires that resource to
        // inflate as a GradientDrawable, or a ClassCastException is thrown.
        GradientDrawable drawable = (GradientDrawable) getBackground().mutate();
        drawable.setColor(badgeColor);
    }
}
