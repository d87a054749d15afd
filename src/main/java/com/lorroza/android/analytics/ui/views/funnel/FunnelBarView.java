/*
 * Draws one funnel step as a filled bar over a full-size background rectangle, with the bar's size
 * set by a fraction and grown by an entry animation. render stores the fraction. getEntryAnimation
 * drives animatedValue from 0 to 1, and onDraw paints the background first, with its alpha tied to
 * that progress, then the bar on top. The bar grows up from the bottom edge by default, or right
 * from the left edge after setHorizontal(true). After reset, the fraction and progress are both 0,
 * so nothing visible is drawn until progress rises again.
 */
package com.lorroza.android.analytics.ui.views.funnel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.util.UIUtils;

public class FunnelBarView extends View {

    private final Paint innerPaint = new Paint();
    private final Paint outerPaint = new Paint();

    /**
     * A fraction where 1 fills the whole height, or the whole width when horizontal; it is
     * multiplied straight into pixel sizes.
     */
    private float percentage;
    /**
     * Entry progress from 0 to 1; it scales both the bar length and the background alpha.
     */
    private float animatedValue = 0.0f;
    private boolean horizontal;

    public FunnelBarView(Context context) {
        super(context);
        init(context);
    }

    public FunnelBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FunnelBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int innerColor = UIUtils.getThemeColor(context, R.attr.funnelFilledColor);
        int outerColor = UIUtils.getThemeColor(context, R.attr.funnelUnfilledColor);

        outerPaint.setColor(outerColor);
        outerPaint.setAntiAlias(true);
        innerPaint.setColor(innerColor);
        innerPaint.setAntiAlias(true);
    }

    public void render(float percentage) {
        this.percentage = percentage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawOuterRect(canvas);
        drawInnerRect(canvas);
    }

    private void drawOuterRect(Canvas canvas) {
        // Alpha runs from 0 to 255, so progress 0.5 gives 127 after truncation and the background
        // fades in as the bar grows.
        outerPaint.setAlpha((int) (animatedValue * 255));
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), outerPaint);
    }

    private void drawInnerRect(Canvas canvas) {
        // Example: a vertical view 200 px tall with percentage 0.6 at progress 0.5 gives top = 200
        // * (1 - 0.3) = 140, a 60 px bar at the bottom; horizontal uses the same product as a
        // width from the left edge.
        int right =
                horizontal ? (int) (canvas.getWidth() * percentage * animatedValue)
                        : canvas.getWidth();

        int top = horizontal ? 0
                : (int) (canvas.getHeight() * (1 - (percentage * animatedValue)));

        canvas.drawRect(0, top, right, canvas.getHeight(), innerPaint);
    }

    /**
     * Each call returns a new animator that has not been started; the caller sets its duration and
     * delay and starts it, and every frame writes animatedValue and redraws.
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

    public void reset() {
        animatedValue = 0f;
        percentage = 0f;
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
