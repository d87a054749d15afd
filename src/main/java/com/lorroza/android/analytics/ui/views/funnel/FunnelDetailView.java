/*
 * Builds a vertical list of funnel rows from a detail view model and lines up their value columns.
 * renderViewModel clears the old rows and counters, then adds one FunnelDetailPortionView per
 * portion. Each row starts its animations CASCADE_DELAY later than the row above it. Each row
 * reports its value width, and once as many reports as rows have arrived, the widest is applied to
 * every row and the counters reset.
 */
package com.lorroza.android.analytics.ui.views.funnel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelDetailViewModel;

import java.util.List;

public class FunnelDetailView extends LinearLayout {

    /**
     * Row i starts at delay + i * 100 ms, so with delay 0 the third row starts at 200 ms.
     */
    private static final int CASCADE_DELAY = 100;
    /**
     * Number of width reports received in the current round, and the largest width seen so far.
     */
    private int count = 0;
    private int maxWidth = 0;

    /**
     * Callback each row uses to report its measured value width.
     */
    interface OnFunnelLayoutListener {
        void onFunnelLayout(int maxWidth);
    }

    public FunnelDetailView(Context context) {
        super(context);
        init(context);
    }

    public FunnelDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FunnelDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void renderViewModel(FunnelDetailViewModel viewModel, int delay) {
        // Clearing the rows and zeroing the counters first keeps reports from an earlier render
        // out of this one.
        removeAllViews();
        count = 0;
        maxWidth = 0;
        runAnimation(viewModel.getFunnelPortions(), delay);
    }

    private void runAnimation(List<FunnelDetailViewModel.FunnelPortion> portions, int delay) {
        for (int i = 0; i < portions.size(); i++) {
            FunnelDetailPortionView portionView =
                    new FunnelDetailPortionView(getContext());

            addView(portionView,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            portionView.render(portions.get(i), i * CASCADE_DELAY + delay, (maxWidth) -> {
                // Ignores reports from rows that a later renderViewModel has already removed,
                // since removed rows no longer have this view as parent.
                if (portionView.getParent() != this) {
                    return;
                }
                count++;

                if (maxWidth > this.maxWidth) {
                    this.maxWidth = maxWidth;
                }

                // Only the report that brings the count up to the row count starts alignment; for
                // example, three rows with widths 40, 64 and 52 all get 64.
                if (count == portions.size()) {
                    updateFunnelWidth();
                }
            });
        }
    }

    private void updateFunnelWidth() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);

            if (view instanceof FunnelDetailPortionView) {
                FunnelDetailPortionView portion = (FunnelDetailPortionView) view;
                portion.setValueWidth(maxWidth);
            }
        }

        // Reset so that any later round of reports counts from zero.
        count = 0;
        maxWidth = 0;
    }
}
