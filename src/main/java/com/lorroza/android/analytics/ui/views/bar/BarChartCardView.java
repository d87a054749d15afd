/*
 * Rebuilds a vertical list of horizontal bar rows from a BarChartViewModel, one card-style
 * BarStepView per step. It either staggers the rows' entry animations or shows them fully drawn at
 * once.
 */
package com.lorroza.android.analytics.ui.views.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel;

import java.util.List;

public class BarChartCardView extends LinearLayout {


    public BarChartCardView(Context context) {
        super(context);
        init(context);
    }

    public BarChartCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
    }

    public void renderViewModel(BarChartViewModel viewModel, boolean animate) {
        // Old rows are dropped first, so repeated calls never stack rows.
        removeAllViews();
        final List<BarStepItemViewModel> steps = viewModel.getSteps();
        for (int i = 0; i < steps.size(); i++) {
            final BarStepItemViewModel step = steps.get(i);
            final BarStepView barStepView = new BarStepView(getContext(), false);

            final LinearLayout.LayoutParams barStepViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int defaultMargin =
                    (int) (getContext().getResources().getDimension(R.dimen.two_units));
            // The last step gets no bottom margin, so no gap follows the final row; it is found by
            // identity against the final list element.
            final int bottomMargin = step == steps.get(steps.size() - 1) ? 0 :
                    (int) (getContext().getResources().getDimension(R.dimen.bar_step_bottom_margin));
            barStepViewParams.setMargins(defaultMargin, 0, defaultMargin, bottomMargin);
            barStepView.render(step);
            addView(barStepView, barStepViewParams);
            if (animate) {
                // Rows start 125 ms apart. The third row (i = 2) begins its 300 ms bar animation
                // after 250 ms, and its value text starts fading in 100 ms after that.
                final int delay = i * 125;
                barStepView.postDelayed(() -> barStepView.runAnimation(300, 100), delay);
            } else {
                barStepView.skipAnimation();
            }
        }
    }

    public void renderEmpty() {
        removeAllViews();
    }
}
