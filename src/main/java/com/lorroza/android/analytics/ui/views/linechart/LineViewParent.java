/*
 * Hosts a line chart that turns line chart items into ChartPoint lists, draws a main line, a
 * comparison line and points through child views, and animates between data sets. bind and then
 * init must run before renderChart or any drawing, since both use the bound child views. The first
 * renderChart installs the new points at once and plays an entry animation; later calls
 * interpolate from the points on screen to the new ones, padding the shorter list, and install the
 * new series when that animation ends. Each installed series gets a fresh ChartScrubber as touch
 * listener, and its callbacks move the bubble, the indicator and the highlighted point and report
 * the scrubbed item.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.Granularity;
import com.lorroza.android.analytics.model.LineChartData;
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartViewModel;
import com.lorroza.android.analytics.ui.util.LabelMeasurer;
import com.lorroza.android.analytics.ui.views.supplementary.ChartHelper;
import com.lorroza.android.analytics.ui.views.supplementary.ChartScrubber;
import com.lorroza.android.analytics.ui.views.supplementary.LineChartStyle;
import com.lorroza.android.commons.util.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LineViewParent extends ConstraintLayout {

    /**
     * Start delay in milliseconds of the line part of the entry animation.
     */
    private static final int ANIM_DELAY = 300;
    public static final int ENTRY_ANIMATION_DURATION = 650;
    public static final int REPOSITION_DURATION = 350;
    private static final float INVISIBLE_SCALE_FACTOR = 0f;
    private static final float VISIBLE_SCALE_FACTOR = 1f;
    public static final long SHOW_BUBBLE_ANIMATION_DURATION = 300L;
    public static final long HIDE_BUBBLE_ANIMATION_DURATION = 200L;
    /**
     * Vibration length in milliseconds for each newly scrubbed point.
     */
    private static final int VIBRATION_DURATION = 1;

    private static final Logger LOG = new Logger(LineViewParent.class);

    private static final Interpolator SHOW_BUBBLE_INTERPOLATOR = new OvershootInterpolator();
    private static final Interpolator HIDE_BUBBLE_INTERPOLATOR = new DecelerateInterpolator();
    private static final Interpolator TRANSLATE_BUBBLE_INTERPOLATOR = new OvershootInterpolator();

    /**
     * Child views supplied by bind; every drawing, rendering and scrub path uses them.
     */
    BorderView borderView;
    PointView pointView;
    LineView lineView;
    LineView comparisonLineView;
    BubbleView bubbleView;
    View indicatorView;


    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private List<LineChartData.LineChartItem> comparisonItems = new ArrayList<>();
    private List<LineChartData.LineChartItem> lineChartItems = new ArrayList<>();
    /**
     * Lists drawn by onDraw; during a repositioning they are replaced on every animation frame
     * with interpolated copies.
     */
    private List<ChartPoint> resolvedComparisonPoints = new ArrayList<>();
    private List<ChartPoint> resolvedPoints = new ArrayList<>();

    private InterceptionListener interceptionListener;
    private PointF lastScrubbedPoint;
    private ValueAnimator animation;
    /**
     * True when the last padding in evenUpPoints grew the current (old) list, so padded points
     * fade in; false when it grew the next list, so they fade out.
     */
    private boolean addingPoints;
    /**
     * Count of real points in the target series, excluding padding, passed to the point view.
     */
    private int validPoints;

    private Vibrator vibrator;

    private LineChartItemScrubListener lineChartItemScrubListener;

    private LineChartStyle lineChartStyle;

    private LabelMeasurer.XLabelMeasurements xLabelMeasurements;
    private LabelMeasurer.YLabelMeasurements yLabelMeasurements;

    private AggregationMetric aggregationMetric = AggregationMetric.VIEWS;
    private Granularity granularity;
    /**
     * Progress from 0 to 1 of the entry animation for both lines, and progress from 0 to 1 of the
     * entry animation for the points.
     */
    private float animatedValue = 0.0f;
    private float pointAnimatedValue = 0.0f;
    private float extraPointAnimatedValue = 0.0f;
    /**
     * Repositioning progress; starts at 1, the finished state, so points drawn before any
     * repositioning are not shown mid-transition.
     */
    private float interpolationAnimatedValue = 1.0f;
    private boolean hideComparison;
    /**
     * Indices of padded points in the lists being animated, drawn with extraPointAnimatedValue by
     * the point view.
     */
    private Set<Integer> extraPoints = new HashSet<>();
    private boolean dashLastLine;


    public LineViewParent(Context context) {
        super(context);
    }

    public LineViewParent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineViewParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    // View Binding
    protected void bind(BorderView borderView, LineView lineView, LineView comparisonLineView, PointView pointView,
                        BubbleView bubbleView, View indicatorView) {
        this.borderView = borderView;
        this.lineView = lineView;
        this.comparisonLineView = comparisonLineView;
        this.pointView = pointView;
        this.bubbleView = bubbleView;
        this.indicatorView = indicatorView;
    }


    // Initialization

    public void init(LineChartStyle lineChartStyle) {
        this.lineChartStyle = lineChartStyle;

        // Skipped in the layout editor, where the system vibrator and the line setup are not
        // needed.
        if (!isInEditMode()) {
            // ViewGroups skip onDraw by default; this enables it so the child line and point views
            // are rendered from here.
            this.setWillNotDraw(false);
            comparisonLineView.init(getContext(), lineChartStyle.getComparisonLineColor(),
                    R.dimen.comparison_line_detail_width);
            lineView.init(getContext(), lineChartStyle.getLineColor(), R.dimen.line_detail_width);
            vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    // Drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the main line may dash its last segment; the comparison line always passes false.
        lineView.render(resolvedPoints, animatedValue, xLabelMeasurements, yLabelMeasurements, dashLastLine);

        comparisonLineView.render(resolvedComparisonPoints, animatedValue, xLabelMeasurements, yLabelMeasurements, false);

        pointView.render(resolvedPoints, pointAnimatedValue, extraPointAnimatedValue,
                extraPoints, xLabelMeasurements, yLabelMeasurements,
                aggregationMetric, interpolationAnimatedValue, validPoints);
    }

    // Setup

    public void setInterceptionListener(InterceptionListener interceptionListener) {
        this.interceptionListener = interceptionListener;
    }

    public void setLineChartItemScrubListener(
            LineChartItemScrubListener lineChartItemScrubListener) {
        this.lineChartItemScrubListener = lineChartItemScrubListener;
    }

    public void onCurrentCardChanged(LineChartCardViewModel currentCard) {
        pointView.onCurrentCardChanged(currentCard);
    }


    // Chart Rendering

    public void renderChart(final LineChartViewModel lineChartViewModel, LabelMeasurer.XLabelMeasurements xLabelMeasurements,
                            LabelMeasurer.YLabelMeasurements yLabelMeasurements, boolean hideComparison,
                            int borderLines, float scaleFactor) {
        // Start time for the duration logged at the end of the method.
        long start = System.currentTimeMillis();

        lineChartItems = lineChartViewModel.getLineChartData().getItems();
        comparisonItems = lineChartViewModel.getComparisonLineChartData().getItems();
        aggregationMetric = lineChartViewModel.getSelectedMetric();
        this.xLabelMeasurements = xLabelMeasurements;
        this.yLabelMeasurements = yLabelMeasurements;
        this.hideComparison = hideComparison;
        granularity = lineChartViewModel.getGranularity();

        borderView.render(lineChartStyle, borderLines, xLabelMeasurements, yLabelMeasurements);

        // Points are resolved before the branch below so they can be either animated to or
        // installed directly.
        final ResolvedSeries nextSeries = resolvePoints(lineChartItems, comparisonItems, aggregationMetric, scaleFactor);

        if (hideComparison) {
            comparisonLineView.setVisibility(GONE);
        } else {
            comparisonLineView.setVisibility(VISIBLE);
        }


        // A non-empty current series means a chart is already on screen, so the change is animated
        // instead of replaying the entry animation.
        if (resolvedPoints != null && !resolvedPoints.isEmpty()) {

            // The animation pads the lists it is given in place; handing it copies keeps
            // nextSeries at its real length for the state installed in onAnimationEnd.
            List<ChartPoint> _nextPoints = new ArrayList<>(nextSeries.resolvedPoints);
            List<ChartPoint> _comparisonPoints = new ArrayList<>(nextSeries.resolvedComparisonPoints);

            animatePointRepositioning(new ResolvedSeries(resolvedPoints, resolvedComparisonPoints),
                    new ResolvedSeries(_nextPoints, _comparisonPoints),
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Dash flag, final points and scrubber are only swapped in once the
                            // repositioning has finished, so touches during the animation still
                            // use the previous scrubber.
                            dashLastLine = lineChartViewModel.getDashLastLine();
                            resolvedPoints = nextSeries.resolvedPoints;
                            validPoints = resolvedPoints.size();

                            resolvedComparisonPoints = nextSeries.resolvedComparisonPoints;

                            ChartScrubber chartScrubber = new ChartScrubber(new ChartScrubListener(), resolvedPoints, resolvedComparisonPoints,
                                    xLabelMeasurements, yLabelMeasurements);

                            invalidate();
                            setOnTouchListener(chartScrubber);  // add new instance of ChartScrubber with new Points
                        }
                    });
        } else {

            // First render: install the series straight away and let the entry animation reveal
            // it.
            dashLastLine = lineChartViewModel.getDashLastLine();
            resolvedPoints = nextSeries.resolvedPoints;
            validPoints = resolvedPoints.size();
            resolvedComparisonPoints = nextSeries.resolvedComparisonPoints;

            invalidate();
            playEntryAnimation();
            ChartScrubber chartScrubber = new ChartScrubber(new ChartScrubListener(), resolvedPoints, resolvedComparisonPoints, xLabelMeasurements, yLabelMeasurements);
            setOnTouchListener(chartScrubber);
        }

        long totalTime = System.currentTimeMillis() - start;
        LOG.info("time:" + totalTime);
    }

    private void updateIndicatorHeight() {
        ConstraintLayout.LayoutParams params = (LayoutParams) indicatorView.getLayoutParams();
        // Indicator spans the view height minus one label height and is shifted down by half of
        // it, e.g. height 600 and label 40 give 560 tall starting at 20. The new height is written
        // into the existing LayoutParams object.
        params.height = getMeasuredHeight() - yLabelMeasurements.yLabelHeight;
        indicatorView.setTranslationY(yLabelMeasurements.yLabelHeight / 2);
        indicatorView.invalidate();
    }

    /**
     * Maps each item to a ChartPoint whose x is the item's label offset ratio and whose y is the
     * selected metric's value converted by ChartHelper against an interval derived from
     * scaleFactor. Every item must carry a value for the metric, since a missing one fails when
     * unboxed by floatValue.
     */
    private ResolvedSeries resolvePoints(
            List<LineChartData.LineChartItem> lineChartItems,
            List<LineChartData.LineChartItem> comparisonItems,
            AggregationMetric aggregationMetric,
            float scaleFactor) {

        List<ChartPoint> resolvedPoints = new ArrayList<>();
        List<ChartPoint> resolvedComparisonPoints = new ArrayList<>();

        double reducedInterval = ChartHelper.getReducedInterval(scaleFactor, aggregationMetric);

        for (int i = 0; i < lineChartItems.size(); i++) {
            LineChartData.LineChartItem item = lineChartItems.get(i);
            float y = item.getDataPoints().get(aggregationMetric).floatValue();
            float x = item.getXLabelOffsetRatio();
            y = ChartHelper.getYCoordinateRelative(y, reducedInterval);
            resolvedPoints.add(new ChartPoint(x, y, item));
        }

        for (int i = 0; i < comparisonItems.size(); i++) {
            LineChartData.LineChartItem item = comparisonItems.get(i);
            float y = item.getDataPoints().get(aggregationMetric).floatValue();
            float x = item.getXLabelOffsetRatio();
            y = ChartHelper.getYCoordinateRelative(y, reducedInterval);
            resolvedComparisonPoints.add(new ChartPoint(x, y, item));
        }

        return new ResolvedSeries(resolvedPoints, resolvedComparisonPoints);
    }

    /**
     * Lines draw from 300 ms to 950 ms; the points animator runs 325 ms (integer half of 650) from
     * 820 ms to 1145 ms, so points appear as the lines finish.
     */
    private void playEntryAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(ENTRY_ANIMATION_DURATION);
        valueAnimator.addUpdateListener(animation -> {
            animatedValue = (float) valueAnimator.getAnimatedValue();
            invalidate();
        });
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.setStartDelay(ANIM_DELAY);
        valueAnimator.start();

        ValueAnimator pointValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        pointValueAnimator.setDuration(ENTRY_ANIMATION_DURATION / 2);
        pointValueAnimator.addUpdateListener(animation -> {
            pointAnimatedValue = (float) pointValueAnimator.getAnimatedValue();
            invalidate();
        });
        // Point animation uses the default interpolator, unlike the line animation.
        pointValueAnimator.setStartDelay(820L);
        pointValueAnimator.start();
    }

    // Point Animation

    private void animatePointRepositioning(ResolvedSeries rawSeries,
                                           ResolvedSeries nextSeries, AnimatorListenerAdapter listener) {
        List<ChartPoint> nextPoints = nextSeries.resolvedPoints;
        List<ChartPoint> currentPoints = rawSeries.resolvedPoints;
        List<ChartPoint> nextComparisonPoints = nextSeries.resolvedComparisonPoints;
        List<ChartPoint> currentComparisonPoints = rawSeries.resolvedComparisonPoints;

        if (animation != null && animation.isRunning()) {
            animation.cancel();
        }

        animation = ValueAnimator.ofFloat(0.0f, 1.0f);
        animation.setDuration(REPOSITION_DURATION);

        // The comparison lists are padded here, and the main lists on the first frame inside
        // interpolatePoints; clearing extraPoints afterwards discards the comparison indices, so
        // only main series padding is tracked.
        evenUpPoints(nextComparisonPoints, currentComparisonPoints);
        extraPoints.clear();
        // Taken before the main lists are padded, so it is the real target count; e.g. 5 points
        // going to 3 gives 3 here, while both lists are later padded to 5.
        validPoints = nextPoints.size();

        animation.addUpdateListener(animation -> {
            interpolationAnimatedValue = (float) this.animation.getAnimatedValue(); // 0f -> 1f
            // Example: current 5, next 7 pads the current list at indices 5 and 6 with copies of
            // its last point, addingPoints is true and those points grow as progress goes 0 to 1;
            // 7 to 5 pads the next list instead and they shrink from 1 to 0.
            extraPointAnimatedValue = addingPoints ? interpolationAnimatedValue : 1.0f - interpolationAnimatedValue; // adding: 0f -> 1f, removing: 1f -> 0f

            resolvedPoints = interpolatePoints(nextPoints, currentPoints, interpolationAnimatedValue);
            resolvedComparisonPoints = interpolatePoints(nextComparisonPoints, currentComparisonPoints,
                    interpolationAnimatedValue);

            // At full progress the padded points coincide with real end points, so they no longer
            // need separate treatment.
            if (interpolationAnimatedValue == 1f) {
                extraPoints.clear();
            }

            invalidate();
        });

        animation.setInterpolator(interpolator);
        animation.addListener(listener);
        // On cancel, every listener, including the caller's end listener, is detached, so an
        // interrupted animation stops reporting to this view.
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                animation.removeAllListeners();
                super.onAnimationCancel(animation);
            }
        });
        animation.start();
        invalidate();

    }

    /**
     * Linear blend per index: ratio 0 yields the current points, 1 the next points, 0.25 gives x =
     * 0.25*next + 0.75*current. Each result keeps the next point's item, so padded next points
     * carry no item.
     */
    private List<ChartPoint> interpolatePoints(List<ChartPoint> nextPoints, List<ChartPoint> currentPoints,
                                               float ratio) {
        List<ChartPoint> result = new ArrayList<>();
        // Lists must be the same length before indexing both; after the first call the lists are
        // already even and this does nothing.
        evenUpPoints(nextPoints, currentPoints);

        for (int i = 0; i < nextPoints.size(); i++) {
            ChartPoint currentPoint = currentPoints.get(i);
            ChartPoint nextPoint = nextPoints.get(i);
            float x = nextPoint.x * ratio + currentPoint.x * (1 - ratio);
            float y = nextPoint.y * ratio + currentPoint.y * (1 - ratio);
            result.add(new ChartPoint(x, y, nextPoint.getLineChartItem()));
        }
        return result;
    }

    /**
     * Pads the shorter list in place with copies of its own last point, or of the other list's
     * last point when it is empty, recording each padded index. Copies have no item attached, so
     * scrubbing ignores them.
     */
    private void evenUpPoints(List<ChartPoint> nextPoints, List<ChartPoint> currentPoints) {
        while (currentPoints.size() < nextPoints.size()) {
            final PointF lastPoint;
            if (currentPoints.isEmpty()) {
                lastPoint = nextPoints.get(nextPoints.size() - 1);
            } else {
                lastPoint = currentPoints.get(currentPoints.size() - 1);
            }
            currentPoints.add(new ChartPoint(lastPoint.x, lastPoint.y));
            extraPoints.add(currentPoints.size() - 1);
            addingPoints = true;
        }

        while (nextPoints.size() < currentPoints.size()) {
            final PointF lastPoint;
            if (nextPoints.isEmpty()) {
                lastPoint = currentPoints.get(currentPoints.size() - 1);
            } else {
                lastPoint = nextPoints.get(nextPoints.size() - 1);
            }
            nextPoints.add(new ChartPoint(lastPoint.x, lastPoint.y));
            extraPoints.add(nextPoints.size() - 1);
            addingPoints = false;
        }
    }

    private void animateBubblePosition(PointF point) {
        // Keeps the bubble inside the view with its elevation as margin. Example: width 1000,
        // bubble 200, elevation 8 gives range 8 to 792; a point at x 0.95 wants 850 and is clamped
        // to 792.
        int maxX = (int) (getWidth() - bubbleView.getWidth() - bubbleView.getElevation());
        int minX = (int) bubbleView.getElevation();
        int unBoundedPosition = (int) (point.x * getWidth() - bubbleView.getWidth() / 2);
        int x = Math.max(minX, Math.min(maxX, unBoundedPosition));
        int y = (int) bubbleView.getElevation();
        // A hidden bubble is first placed at the target and popped in by scale, so it does not
        // slide in from its old spot.
        if (bubbleView.getVisibility() != View.VISIBLE) {
            bubbleView.setVisibility(View.VISIBLE);
            bubbleView.setTranslationX(x);
            bubbleView.setTranslationY(y);
            animateBubble(true);
        }
        bubbleView.animate()
                .translationX(x)
                .translationY(y)
                .setInterpolator(TRANSLATE_BUBBLE_INTERPOLATOR);
    }

    private void animateBubble(boolean show) {
        final float targetScaleFactor = show ? VISIBLE_SCALE_FACTOR : INVISIBLE_SCALE_FACTOR;
        final Interpolator interpolator = show ? SHOW_BUBBLE_INTERPOLATOR : HIDE_BUBBLE_INTERPOLATOR;
        final long duration = show ? SHOW_BUBBLE_ANIMATION_DURATION : HIDE_BUBBLE_ANIMATION_DURATION;

        // Showing starts from zero scale so the overshoot grows it from nothing.
        if (show) {
            bubbleView.setScaleY(INVISIBLE_SCALE_FACTOR);
            bubbleView.setScaleX(INVISIBLE_SCALE_FACTOR);
        }

        bubbleView.animate().scaleX(targetScaleFactor)
                .scaleY(targetScaleFactor)
                .setInterpolator(interpolator)
                .setDuration(duration)
                .withEndAction(() -> {
                    // After hiding, scale and alpha go back to 1 so the bubble is in a normal
                    // state while invisible.
                    if (!show) {
                        bubbleView.setVisibility(View.INVISIBLE);
                        bubbleView.setScaleX(VISIBLE_SCALE_FACTOR);
                        bubbleView.setScaleY(VISIBLE_SCALE_FACTOR);
                        bubbleView.setAlpha(1f);
                    }
                });
    }

    private void animateIndicatorPosition(PointF point, boolean showIndicator) {
        if (showIndicator) {
            updateIndicatorHeight();
            // Maps the x ratio into the span between half-label margins. Example: width 1000,
            // label width 60 gives margin 30 and span 940, so x 0.5 lands at 30 + 470 = 500.
            int labelOffset = xLabelMeasurements.xLabelWidth / 2;
            int offsetWidth = getWidth() - (labelOffset * 2);
            int unBoundedPosition = (int) (labelOffset + (point.x * offsetWidth));
            indicatorView.setVisibility(View.VISIBLE);
            indicatorView.setTranslationX(unBoundedPosition);
        } else {
            indicatorView.setVisibility(View.GONE);
        }

    }

    // Interfaces

    public interface InterceptionListener {
        void allowRefresh(boolean allow);
    }

    public interface LineChartItemScrubListener {
        void onLineChartItemScrubbed(LineChartData.LineChartItem lineChartItem);
    }

    /**
     * Needs interceptionListener and lineChartItemScrubListener to be set before the first touch,
     * since all three callbacks call at least one of them without a null check.
     */
    private class ChartScrubListener implements ChartScrubber.ScrubListener {
        @Override
        public void onScrubStarted() {
            // Stops the parent from taking over the gesture and disables refresh while scrubbing.
            getParent().requestDisallowInterceptTouchEvent(true);
            interceptionListener.allowRefresh(false);
            invalidate();
        }

        @Override
        public void onScrubbed(ChartPoint nearestPoint, ChartPoint nearestComparisonPoint) {

            // Repeated reports of the same nearest point are ignored, so the vibration and bubble
            // update fire once per point change.
            if (nearestPoint.equals(lastScrubbedPoint)) {
                return;
            }

            // Recorded before the item check, so a padded point without an item is also not
            // processed again.
            lastScrubbedPoint = nearestPoint;
            if (nearestPoint.getLineChartItem() == null) {
                return;
            }

            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(VIBRATION_DURATION);
            }

            // The comparison item stays null when there is no comparison point, which the bubble
            // receives as is.
            LineChartData.LineChartItem lineChartItemTwo = null;
            if (nearestComparisonPoint != null) {
                lineChartItemTwo = nearestComparisonPoint.getLineChartItem();
            }

            // data setup

            bubbleView.renderBubbleData(nearestPoint.getLineChartItem(), lineChartItemTwo, aggregationMetric, granularity, hideComparison);

            // The bubble's size changes with its new data; positioning waits for the next layout
            // so the clamp uses the current width, and the listener removes itself to run once.
            bubbleView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                           int oldRight, int oldBottom) {
                    animateBubblePosition(nearestPoint);
                    bubbleView.removeOnLayoutChangeListener(this);
                }
            });

            lineChartItemScrubListener.onLineChartItemScrubbed(nearestPoint.getLineChartItem());


            pointView.onPointScrubbed(nearestPoint);
            animateIndicatorPosition(nearestPoint, true);

            invalidate();
        }

        @Override
        public void onScrubEnded() {
            // Reverses onScrubStarted and clears the last point so the next scrub starts fresh.
            getParent().requestDisallowInterceptTouchEvent(false);
            interceptionListener.allowRefresh(true);
            lastScrubbedPoint = null;

            if (bubbleView.getVisibility() == View.VISIBLE) {
                animateBubble(false);
            }

            if (indicatorView.getVisibility() == View.VISIBLE) {
                animateIndicatorPosition(null, false);
            }

            // Null tells the point view and the item listener that nothing is scrubbed any more.
            pointView.onPointScrubbed(null);
            lineChartItemScrubListener.onLineChartItemScrubbed(null);

            invalidate();
        }
    }

    /**
     * Pairs a main and a comparison list; it holds the given lists, so changes through it reach
     * the caller's lists.
     */
    private static class ResolvedSeries {
        final List<ChartPoint> resolvedPoints;
        final List<ChartPoint> resolvedComparisonPoints;

        private ResolvedSeries(
                final List<ChartPoint> resolvedPoints,
                final List<ChartPoint> resolvedComparisonPoints) {
            this.resolvedPoints = resolvedPoints;
            this.resolvedComparisonPoints = resolvedComparisonPoints;
        }
    }

}
