/*
 * Draws one rounded rectangle that fills a share of its width when horizontal, or grows up from
 * the bottom when vertical. The drawn share is percentage times animatedValue. render sets the
 * percentage and maximum width, playEntryAnimation moves animatedValue from 0 to 1, skipAnimations
 * jumps it to 1, and reset zeroes both.
 */
package com.lorroza.android.analytics.ui.views.bar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.util.UIUtils;

public class BarView extends View {

    private final Paint innerPaint;
    private final DecelerateInterpolator decelerateInterpolator;
    /**
     * Animation progress from 0 to 1. render does not touch it, so a bar only shows once
     * playEntryAnimation or skipAnimations raises it.
     */
    private float animatedValue;
    private float percentage;
    private float radius;
    /**
     * Horizontal extent in pixels that a full bar would reach.
     */
    private int maxWidth;
    private boolean horizontal;


    public BarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        innerPaint = new Paint();
        animatedValue = 0f;
        decelerateInterpolator = new DecelerateInterpolator();
        init(context);
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        innerPaint = new Paint();
        animatedValue = 0f;
        decelerateInterpolator = new DecelerateInterpolator();
        init(context);
    }

    public BarView(Context context) {
        super(context);
        innerPaint = new Paint();
        animatedValue = 0f;
        decelerateInterpolator = new DecelerateInterpolator();
        init(context);
    }

    private void init(Context context) {
        innerPaint.setAntiAlias(true);
        radius = context.getResources().getDimension(R.dimen.rect_radius);
        final int innerColor = UIUtils.getThemeColor(context, R.attr.barColor);
        innerPaint.setColor(innerColor);
    }

    public void render(float percentage, int maxWidth) {
        this.percentage = percentage;
        this.maxWidth = maxWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is also the state reset leaves, so a reset bar stays blank until render supplies a
        // percentage.
        if (percentage == 0) {
            return;     // nothing to draw
        }
        drawInnerRect(canvas);
    }

    private void drawInnerRect(Canvas canvas) {
        // For example, percentage 0.6 at animatedValue 0.5 gives 0.3, so a horizontal bar with
        // maxWidth 200 ends at x = 60.
        final float progressLength = animatedValue * percentage;
        float top = 0;
        float left = 0;
        float right;
        float bottom = canvas.getHeight();

        if (horizontal) {
            right = (int) (maxWidth * progressLength);
        } else {
            // A vertical bar keeps its full maxWidth, and its top moves up from the bottom edge as
            // progress grows; progress 0.3 on a 100 px canvas puts the top at 70.
            top = (int) ((1 - progressLength) * canvas.getHeight());
            right = this.maxWidth;
        }

        canvas.drawRoundRect(left, top, right, bottom, radius, radius, innerPaint);
    }

    public void playEntryAnimation(int animDuration) {
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(animDuration);
        valueAnimator.addUpdateListener(animation -> {
            animatedValue = (float) valueAnimator.getAnimatedValue();
            invalidate();
        });
        valueAnimator.setInterpolator(decelerateInterpolator);
        valueAnimator.start();
        invalidate();
    }

    public void reset() {
        animatedValue = 0f;
        percentage = 0f;
        invalidate();
    }

    public void skipAnimations() {
        animatedValue = 1f;
        invalidate();
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }
}
