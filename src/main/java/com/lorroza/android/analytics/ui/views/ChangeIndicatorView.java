/*
 * Draws a plus sign for a positive change and a minus sign otherwise, as two-pixel stroked lines
 * spanning the view's measured size. Callers switch the sign with setPositive, which triggers a
 * redraw. Colours are looked up from theme attributes on the first draw and then cached in fields.
 */
package com.lorroza.android.analytics.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.util.UIUtils;

/**
 * Reflects whether a metric increased/decreased.
 */
public class ChangeIndicatorView extends View {
    private Paint paint;
    private int positiveColor;
    private int negativeColor;
    private int neutralColor;
    private boolean positive;

    public ChangeIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public ChangeIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChangeIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors share this method, so the stroke paint exists before any draw.
     */
    private void init(Context context) {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    /**
     * Sets the change type of associated with the metric.
     * @param positive - {@code true} if change is positive
     */
    public void setPositive(boolean positive) {
        this.positive = positive;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initColors();
        int color = positive ? positiveColor : negativeColor;

        paint.setColor(color);
        paint.setStrokeWidth(2);

        // Coordinates use integer halves, e.g. a view 9 px wide puts the vertical stroke at x = 4.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if (positive) {
            // vertical line
            canvas.drawLine(width / 2, 0, width / 2, height, paint);

            // horizontal line
            canvas.drawLine(0, height / 2, width, height / 2, paint);
        } else {
            // horizontal line
            canvas.drawLine(0, height / 2, width, height / 2, paint);
        }
    }

    private void initColors() {
        // A field still at 0 counts as not yet resolved, so each colour is read from the theme at
        // most once unless the theme itself resolves it to 0.
        if (positiveColor == 0) {
            positiveColor = UIUtils.getThemeColor(getContext(), R.attr.positiveChange);
        }
        if (negativeColor == 0) {
            negativeColor = UIUtils.getThemeColor(getContext(), R.attr.negativeChange);
        }
        if (neutralColor == 0) {
            neutralColor = UIUtils.getThemeColor(getContext(), R.attr.neutralChange);
        }
    }
}
