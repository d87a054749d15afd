/*
 * Lays out a line chart's x-axis labels as TextViews inside a ConstraintLayout, placing each one
 * horizontally by a constraint bias equal to its x ratio. render recycles the previous children
 * through a queue and rebuilds them in list order. It hides labels that crowd the last shown one,
 * then applies every bias in one ConstraintSet pass. onLineChartItemScrubbed later recolours the
 * child at the scrubbed index, so it depends on render having added one child per label in list
 * order, hidden ones included. Colours come from the style given to the most recent render.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.util.LabelMeasurer;
import com.lorroza.android.analytics.ui.views.supplementary.LineChartStyle;
import com.lorroza.android.commons.util.Logger;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class XLabelView extends ConstraintLayout {

    private static final Logger LOG = new Logger(XLabelView.class);

    /**
     * Smallest gap in x ratio between a label and the last shown one: ratios 0.00, 0.03 and 0.06
     * show the first and third labels.
     */
    private static final float MIN_BIAS_BETWEEN_X_LABELS = 0.05f;
    private static final int START_ID = 1000;

    private LayoutInflater layoutInflater;

    int defaultLabelColor;
    int scrubbedLabelColor;

    private boolean firstRun = true;
    /**
     * Index of the highlighted child, or -1 when none is highlighted.
     */
    private int currentlyScrubbedItem = -1;

    /**
     * Views detached by the previous render, polled in queue order before any new one is inflated.
     */
    private final Queue<TextView> queuedViewsToUse = new ArrayDeque<>();

    public XLabelView(Context context) {
        super(context);
        init(context);
    }

    public XLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public void render(List<LineChartParent.XLabelData> xLabels, LabelMeasurer.XLabelMeasurements xLabelMeasurements, LineChartStyle style) {
        defaultLabelColor = style.getGridLabelTextColor();
        scrubbedLabelColor = style.getLineColor();

        // Must run before removeAllViews, while the old children can still be read.
        queueUnusedViews();
        removeAllViews();

        int viewId = START_ID;
        // Starting one gap below zero lets a first label with ratio 0 or more pass the spacing
        // test.
        float previousBias = -MIN_BIAS_BETWEEN_X_LABELS;

        final Map<Integer, Float> mapId2Bias = new HashMap<>(xLabels.size());
        TextView view;
        for (LineChartParent.XLabelData xLabelData : xLabels) {
            // Pre-incrementing makes the first id START_ID + 1.
            viewId++;
            if (queuedViewsToUse.isEmpty()) {
                view = (TextView) layoutInflater.inflate(R.layout.item_x_label, this, false);
            } else {
                view = queuedViewsToUse.poll();
            }
            final float currentBias = xLabelData.xLabelRatio;
            String xLabel = xLabelData.xLabel;

            if (currentBias - previousBias >= MIN_BIAS_BETWEEN_X_LABELS) {
                view.setVisibility(VISIBLE);
                previousBias = currentBias;
            } else if (xLabel.contains("\n")){

                // A crowded label with a line break keeps only the text from the break onward. If
                // the previous label also has a break, that text is appended to the next label and
                // this one is hidden. previousBias is not moved in either case, and the append
                // writes into the caller's XLabelData.
                int index = xLabels.indexOf(xLabelData);

                LineChartParent.XLabelData next = null;
                if (index != xLabels.size() - 1) {
                    next = xLabels.get(index + 1);
                }

                LineChartParent.XLabelData previous = xLabels.get(index - 1);
                String suffix;
                if (previous.xLabel.contains("\n")){
                    suffix = xLabel.substring(xLabel.indexOf("\n"));
                    if (next != null) {
                        next.xLabel= next.xLabel.concat(suffix);
                    }

                    view.setVisibility(INVISIBLE);


                } else {
                    xLabel = xLabel.substring(xLabel.indexOf("\n"));
                    view.setVisibility(VISIBLE);
                }
            } else {
                view.setVisibility(INVISIBLE);
            }


            view.setText(xLabel);
            view.setId(viewId);
            view.setTextColor(defaultLabelColor);
            view.getLayoutParams().width = xLabelMeasurements.xLabelWidth;

            // The first render shows labels at once; later renders fade each one in from
            // transparent.
            if (!firstRun) {
                view.setAlpha(0);
                view.animate().alpha(1);
            }

            // Hidden labels are still added, so child index matches list index when scrubbing.
            addView(view);

            mapId2Bias.put(viewId, currentBias);
        }

        // Cloning after every addView captures the new children, so their biases can be set by id.
        ConstraintSet constraints = new ConstraintSet();
        constraints.clone(this);
        for (Map.Entry<Integer, Float> entry : mapId2Bias.entrySet()) {
            constraints.setHorizontalBias(entry.getKey(), entry.getValue());
        }
        constraints.applyTo(this);

        firstRun = false;

    }

    private void queueUnusedViews() {
        TextView childUse;
        for(int i = 0; i < getChildCount(); i++) {
            // Children go into the queue last to first, so the last child is reused first.
            // Clearing the id stops it clashing with ids set in this render.
            childUse = (TextView) getChildAt(getChildCount() - i - 1);
            childUse.setId(-1);
            queuedViewsToUse.add(childUse);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drop the label views kept for recycling
        queuedViewsToUse.clear();
    }

    /**
     * A negative item clears the highlight; a non-negative one resets the old highlighted label to
     * the default colour before colouring the new one.
     */
    public void onLineChartItemScrubbed(int item) {
        if (item >= 0) {
            if (currentlyScrubbedItem >= 0) {
                updateChildTextColorAtPosition(currentlyScrubbedItem, defaultLabelColor);
            }
            updateChildTextColorAtPosition(item, scrubbedLabelColor);
        } else {
            updateChildTextColorAtPosition(currentlyScrubbedItem, defaultLabelColor);
        }
        currentlyScrubbedItem = item;
    }

    private void updateChildTextColorAtPosition(int pos, int color) {
        // getChildAt returns null for an out-of-range index, which covers -1 and any position past
        // the label count.
        TextView child = (TextView) getChildAt(pos);
        if (child != null) {
            child.setTextColor(color);
        }
    }


}
