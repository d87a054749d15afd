/*
 * Lays out a line chart's y-axis labels as TextViews in a ConstraintLayout, spaced evenly from
 * bottom to top by vertical constraint bias. render recycles the previous children through a
 * queue, fills them from the list and applies every bias in one ConstraintSet pass. Children are
 * not clipped, so labels may draw past this view's bounds.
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

public class YLabelView extends ConstraintLayout {

    private static final Logger LOG = new Logger(YLabelView.class);

    private static final int START_ID = 2000;

    private LayoutInflater layoutInflater;

    private int defaultLabelColor;

    private final Queue<TextView> queuedViewsToUse = new ArrayDeque<>();

    public YLabelView(Context context) {
        super(context);
        init(context);
    }

    public YLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        layoutInflater = LayoutInflater.from(context);
        setClipChildren(false);
    }

    public void render(List<LineChartParent.YLabelData> yLabels, LabelMeasurer.YLabelMeasurements yLabelMeasurements, LineChartStyle style) {
        defaultLabelColor = style.getGridLabelTextColor();

        queueUnusedViews();
        removeAllViews();

        final Map<Integer, Float> mapId2Bias = new HashMap<>(yLabels.size());

        TextView view;
        int viewId = START_ID;
        for (int i = 0; i < yLabels.size(); i++) {
            // The id grows by i on each pass, giving 2000, 2001, 2003 and 2006 for the first four
            // labels, so ids stay distinct.
            viewId += i;
            LineChartParent.YLabelData yLabelData = yLabels.get(i);
            if (queuedViewsToUse.isEmpty()) {
                view = (TextView) layoutInflater.inflate(R.layout.item_y_label, this, false);
            } else {
                view = queuedViewsToUse.poll();
            }

            // A recycled view keeps its old alpha, so it is reset to fully opaque.
            view.setAlpha(1);
            view.setTextColor(defaultLabelColor);
            view.setId(viewId);
            view.setText(yLabelData.yLabel);
            view.getLayoutParams().height = yLabelMeasurements.yLabelHeight;

            // The first label gets bias 1 and the last gets bias 0; five labels get 1, 0.75, 0.5,
            // 0.25 and 0.
            float bias = 1 - ((float)i * 1) / (yLabels.size() - 1);
            // Inserting at index 0 leaves the children in reverse list order, with the last label
            // first.
            addView(view, 0);

            mapId2Bias.put(viewId, bias);
        }

        ConstraintSet constraints = new ConstraintSet();
        constraints.clone(this);
        for (Map.Entry<Integer, Float> entry : mapId2Bias.entrySet()) {
            constraints.setVerticalBias(entry.getKey(), entry.getValue());
        }
        constraints.applyTo(this);
    }

    private void queueUnusedViews() {
        TextView childUse;
        // Children go into the queue last to first. Each id is cleared so it cannot clash with ids
        // set in this render.
        for(int i = 0; i < getChildCount(); i++) {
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

}
