/*
 * Draws the shape joining one funnel step to the next: a filled four-sided polygon whose sloped
 * edge runs from the begin fraction to the end fraction. render stores the two fractions,
 * getEntryAnimation scales both from 0 up to their full values, and onDraw rebuilds the path each
 * frame from the current values. Vertically the shape rises from the bottom edge to a top that
 * slopes from begin on the left to end on the right. Horizontally it spans from the left edge to a
 * right side that slopes from begin at the top to end at the bottom.
 */
package com.lorroza.android.analytics.ui.views.funnel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.util.UIUtils;

public class FunnelTransitionView extends View {

    /**
     * Paint and path are reused across frames; the path is reset at the start of every draw.
     */
    private final Paint paint = new Paint();
    private final Path path = new Path();

    /**
     * Corner points of the polygon, rewritten on every draw.
     */
    private final Point bottomLeft = new Point();
    private final Point bottomRight = new Point();
    private final Point topLeft = new Point();
    private final Point topRight = new Point();

    /**
     * Fractions where 1 reaches the full height, or the full width when horizontal; both are
     * multiplied by animatedValue while drawing.
     */
    private float beginPercentage;
    private float endPercentage;
    private float animatedValue = 0f;
    private boolean horizontal;

    public FunnelTransitionView(Context context) {
        super(context);
        init(context, null);
    }

    public FunnelTransitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FunnelTransitionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int color = UIUtils.getThemeColor(context, R.attr.funnelTransitionColor);

        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    public void render(float beginPercentage, float endPercentage) {
        this.beginPercentage = beginPercentage;
        this.endPercentage = endPercentage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();

        if (horizontal) {
            // Example: width 300, begin 0.6, end 0.4 at progress 0.5 gives x 90 at the top and x
            // 60 at the bottom.
            int start = (int) (canvas.getWidth() * beginPercentage * animatedValue);
            int end = (int) (canvas.getWidth() * endPercentage * animatedValue);

            bottomLeft.set(0, canvas.getHeight());
            topLeft.set(0, 0);
            topRight.set(start, 0);
            bottomRight.set(end, canvas.getHeight());
        } else {
            // Example: height 100, begin 0.8, end 0.5 at progress 1 gives start 20 and end 50, so
            // the top edge slopes down from y 20 on the left to y 50 on the right.
            int start = (int) (canvas.getHeight() * (1 - (beginPercentage * animatedValue)));
            int end = (int) (canvas.getHeight() * (1 - (endPercentage * animatedValue)));

            bottomLeft.set(0, canvas.getHeight());
            topLeft.set(0, start);
            topRight.set(canvas.getWidth(), end);
            bottomRight.set(canvas.getWidth(), canvas.getHeight());
        }

        // Corners are joined in the order bottom-left, top-left, top-right, bottom-right, and
        // close adds the bottom edge back to the start in both orientations.
        path.moveTo(bottomLeft.x, bottomLeft.y);
        path.lineTo(topLeft.x, topLeft.y);
        path.lineTo(topRight.x, topRight.y);
        path.lineTo(bottomRight.x, bottomRight.y);
        path.close();

        canvas.drawPath(path, paint);
    }

    /**
     * Each call returns a new animator that has not been started; the caller sets its timing and
     * starts it, and each frame copies its value into animatedValue and redraws.
     */
    public ValueAnimator getEntryAnimation() {
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setInterpolator(new DecelerateInterpolator());

        animator.addUpdateListener(animation -> {
            animatedValue = (Float) animator.getAnimatedValue();
            invalidate();
        });

        return animator;
    }

    /**
     * Zeroes both fractions and the progress, so the shape collapses to zero area until new values
     * are rendered and animated.
     */
    public void reset() {
        animatedValue = 0f;
        beginPercentage = 0f;
        endPercentage = 0f;
        invalidate();
    }

    public void setAnimatedValue(float animatedValue) {
        this.animatedValue = animatedValue;
        invalidate();
    }

    /**
     * Only sets the field, so the orientation shows up on the next draw; set it before render or
     * the animation.
     */
    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }
}
