/*
 * Draws a line chart of one metric over a series of items, and can reveal it left to right with an
 * animation. render stores the data and metric key, then either starts a value animator or jumps
 * the progress straight to 1. Every draw rebuilds the full path from the current data and canvas
 * size, then strokes only the share of its length given by the progress, which is the state the
 * animator, onDraw and renderEmpty share.
 */
package com.lorroza.android.analytics.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.LineChartData;
import com.lorroza.android.analytics.ui.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SparkChartView extends View {

    /**
     * Height reserved below the line: onDraw computes the y range from the canvas height minus
     * this value.
     */
    private static final int PADDING_PIX = 20;
    /**
     * Length of the entry animation in milliseconds.
     */
    private static final int ANIM_DURATION = 500;
    private final DecelerateInterpolator decelerateInterpolator;
    private final PathMeasure pathMeasure;
    private final Path partialPath;
    private final Path fullPath;
    /**
     * Share of the path length to stroke, from 0 for nothing to 1 for the whole line.
     */
    private float animatedValue;
    private Paint linePaint;
    private LineChartData data;
    private AggregationMetric key;

    public SparkChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        fullPath = new Path();
        partialPath = new Path();
        animatedValue = 0f;
        decelerateInterpolator = new DecelerateInterpolator();
        pathMeasure = new PathMeasure();
        init(context);
    }

    public SparkChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fullPath = new Path();
        partialPath = new Path();
        animatedValue = 0f;
        decelerateInterpolator = new DecelerateInterpolator();
        pathMeasure = new PathMeasure();
        init(context);
    }

    public SparkChartView(Context context) {
        super(context);
        fullPath = new Path();
        partialPath = new Path();
        animatedValue = 0f;
        decelerateInterpolator = new DecelerateInterpolator();
        pathMeasure = new PathMeasure();
        init(context);
    }

    private void init(Context context) {
        linePaint = new Paint();
        linePaint.setStrokeWidth(context.getResources().getDimension(R.dimen.spark_stroke_width));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        final int color = UIUtils.getThemeColor(context, R.attr.mainLineColor);
        linePaint.setColor(color);
    }

    public void render(LineChartData data, AggregationMetric key, boolean animate) {
        this.data = data;
        this.key = key;

        if (animate) {
            playEntryAnimation();
        } else {
            animatedValue = 1.0f;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At least two items are required, which also keeps the x step in getPoints from dividing
        // by zero.
        if (data != null && data.getItems().size() >= 2) {
            final List<Point> points = getPoints(data.getItems(), key, canvas.getWidth(),
                    canvas.getHeight() - PADDING_PIX);

            setFullPath(points);
            drawPath(canvas);
        }
    }

    /**
     * The path is measured again on every draw. getSegment with startWithMoveTo true copies the
     * first animatedValue share of its length into partialPath, so 0.25 of a 400 px line strokes
     * the first 100 px.
     */
    private void drawPath(Canvas canvas) {
        float animProgress = animatedValue;
        pathMeasure.setPath(fullPath, false);
        float pathLength = pathMeasure.getLength();

        partialPath.reset();
        pathMeasure.getSegment(0, pathLength * animProgress, partialPath, true);
        canvas.drawPath(partialPath, linePaint);
    }

    private void setFullPath(List<Point> points) {
        fullPath.reset();
        fullPath.moveTo(points.get(0).x, points.get(0).y);
        // Removes the first point from the caller's list after using it as the start, so this call
        // consumes the list.
        points.remove(0);
        for (Point p : points) {
            fullPath.lineTo(p.x, p.y);
        }
    }

    /**
     * Spreads items evenly across the width and scales values so the largest reaches the top. For
     * example, width 300 and four items give an xStep of 100 by integer division. With height 100
     * and values 0, 5, 10, 5, the max is 10 and yStep is 10, so after the +10 offset the y values
     * are 110, 60, 10, 60. Each item must hold a value for key.
     */
    private static List<Point> getPoints(List<LineChartData.LineChartItem> items,
            AggregationMetric key, int width, int height) {
        final int xStep = width / (items.size() - 1);
        final float max = getMax(items, key);
        float yStep = 0;
        // When max is zero, yStep stays 0 and every point lands at height + 10, giving a flat line
        // rather than a division by zero.
        if (max != 0) {
            yStep = (float) height / max;
        }
        final List<Point> points = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            final float val = items.get(i).getDataPoints().get(key).floatValue();
            points.add(new Point(i * xStep, (int) (height - val * yStep) + 10));
        }
        return points;
    }

    private static float getMax(List<LineChartData.LineChartItem> items, AggregationMetric key) {
        float max = items.get(0).getDataPoints().get(key).floatValue();
        for (LineChartData.LineChartItem lineChartItem : items) {
            final float val = lineChartItem.getDataPoints().get(key).floatValue();
            if (val > max) {
                max = val;
            }
        }
        return max;
    }

    public void playEntryAnimation() {
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(ANIM_DURATION);
        valueAnimator.addUpdateListener(animation -> {
            animatedValue = (float) valueAnimator.getAnimatedValue();
            invalidate();
        });
        valueAnimator.setInterpolator(decelerateInterpolator);
        valueAnimator.start();
        invalidate();
    }

    /**
     * Only zeroes the progress, so the next draw strokes nothing; the stored data and key are
     * kept.
     */
    public void renderEmpty() {
        animatedValue = 0f;
        invalidate();
    }
}
