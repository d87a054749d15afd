/*
 * Turns touches on a chart view into scrub callbacks. Each touch position becomes a fraction of
 * the plot area, and the main and comparison points nearest in x are found. The listener is then
 * told that the scrub started, moved or ended. scrubInProgress makes onScrubStarted fire once per
 * gesture, before the first onScrubbed.
 */
package com.lorroza.android.analytics.ui.views.supplementary;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.lorroza.android.analytics.ui.util.LabelMeasurer;
import com.lorroza.android.analytics.ui.views.linechart.ChartPoint;
import com.lorroza.android.commons.util.Logger;

import java.util.List;

public class ChartScrubber implements View.OnTouchListener {

    private static final Logger LOG = new Logger(ChartScrubber.class);

    public interface ScrubListener {
        void onScrubStarted();
        void onScrubbed(ChartPoint mine, @Nullable ChartPoint theirs);
        void onScrubEnded();
    }

    private final ScrubListener scrubListener;
    private final List<ChartPoint> resolvedPoints;
    private final List<ChartPoint> resolvedComparisonPoints;
    private final LabelMeasurer.XLabelMeasurements xLabelMeasurements;
    private final LabelMeasurer.YLabelMeasurements yLabelMeasurements;

    private boolean scrubInProgress;

    public ChartScrubber(
            ScrubListener scrubListener,
            List<ChartPoint> resolvedPoints,
            List<ChartPoint> resolvedComparisonPoints,
            LabelMeasurer.XLabelMeasurements xLabelMeasurements,
            LabelMeasurer.YLabelMeasurements yLabelMeasurements
    ) {
        this.scrubListener = scrubListener;
        this.resolvedPoints = resolvedPoints;
        this.resolvedComparisonPoints = resolvedComparisonPoints;
        this.xLabelMeasurements = xLabelMeasurements;
        this.yLabelMeasurements = yLabelMeasurements;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Half a label is excluded on each side. With view width 1000 and label width 100, a touch
        // at x 550 maps to (550 - 50) / 900, about 0.56; touches inside the padding give values
        // below 0 or above 1.
        final float xPadding = xLabelMeasurements.xLabelWidth / 2;
        final float yPadding = yLabelMeasurements.yLabelHeight / 2;

        final float x = (event.getX() - xPadding) / (view.getWidth() - xPadding * 2);
        final float y = (event.getY() - yPadding) / (view.getHeight() - yPadding * 2);

        // Down and move both scrub, up and cancel end the gesture, and other actions are not
        // consumed.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                processScrub(x, y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onScrubEnded is sent even if onScrubStarted never was, as happens when the point
                // list is empty.
                scrubInProgress = false;
                scrubListener.onScrubEnded();
                return true;
        }

        return false;
    }

    private void processScrub(float relX, float relY) {

        // With no points, down and move produce no callbacks at all.
        if (resolvedPoints == null || resolvedPoints.isEmpty()) {
            return;
        }

        if (!scrubInProgress) {
            scrubListener.onScrubStarted();
            scrubInProgress = true;
        }

        // Only x distance counts, and relY is not used. Sorting by distance and taking the first
        // entry yields the nearest point.
        ChartPoint closestPoint = Stream.of(resolvedPoints)
                .sortBy((ChartPoint p) -> Math.abs(relX - p.x))
                .findFirst()
                .get();

        // Stays null when there is no comparison series, which the listener's @Nullable parameter
        // allows.
        ChartPoint closestPointComparison = null;
        if (resolvedComparisonPoints != null && !resolvedComparisonPoints.isEmpty()) {
            closestPointComparison = Stream.of(resolvedComparisonPoints)
                    .sortBy((ChartPoint p) -> Math.abs(relX - p.x))
                    .findFirst()
                    .get();
        }

        scrubListener.onScrubbed(closestPoint, closestPointComparison);
    }
}
