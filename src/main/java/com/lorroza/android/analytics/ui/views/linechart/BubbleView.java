/*
 * Fills the tooltip bubble shown for a chart point. Its title pairs the selected metric's display
 * value with its formatted date. Unless comparison is hidden, it also shows a subtitle for the
 * comparison point and a coloured percentage change with a direction indicator. The layout is
 * inflated into this view once in each constructor, and renderBubbleData may be called repeatedly,
 * so each call resets the visibilities it depends on.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.FrameLayout;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.databinding.ViewChartBubbleBinding;
import com.lorroza.android.analytics.model.Granularity;
import com.lorroza.android.analytics.model.LineChartData;
import com.lorroza.android.analytics.ui.conversion.shared.BubbleFormatter;
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils;
import com.lorroza.android.analytics.ui.conversion.shared.PercentageUtil;
import com.lorroza.android.analytics.ui.util.UIUtils;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(FrameLayout.class)
public class BubbleView extends Hilt_BubbleView {


    /**
     * Joins a value and a date as "value (date)".
     */
    private static final String BUBBLE_LABEL_FORMAT = "%s (%s)";

    private ViewChartBubbleBinding binding;

    @Inject
    BubbleFormatter bubbleFormatter;

    public BubbleView(Context context) {
        super(context);
        init(context);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaches the inflated layout to this view; every binding field used later relies on this
        // having run.
        binding = ViewChartBubbleBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Zero gets the neutral colour and hides the arrow. Otherwise FormatUtils.isPositive picks the
     * positive or negative colour and points the indicator to match. The text always shows the
     * absolute percentage, so the sign is carried only by colour and arrow.
     */
    private void renderPercentageChange(float percentageChange) {
        int color;
        int visibility = View.VISIBLE;

        if (percentageChange == 0.0f) {
            color = UIUtils.getThemeColor(getContext(), R.attr.neutralChangeInverse);
            visibility = View.GONE;
        } else if (FormatUtils.isPositive(percentageChange)) {
            color = UIUtils.getThemeColor(getContext(), R.attr.positiveChange);
            binding.chartBubblePercentageChangeIndicator.setPositive(true);
        } else {
            color = UIUtils.getThemeColor(getContext(), R.attr.negativeChange);
            binding.chartBubblePercentageChangeIndicator.setPositive(false);
        }
        binding.chartBubblePercentageChangeIndicator.setVisibility(visibility);
        binding.chartBubblePercentageChange.setTextColor(color);
        binding.chartBubblePercentageChange.setText(FormatUtils.formatPercentageAbsolute(
                Float.valueOf(percentageChange)));
    }

    /**
     * item and comparisonItem must hold a data point and a display value for selectedMetric;
     * comparisonItem is only read when hideComparison is false.
     */
    public void renderBubbleData(LineChartData.LineChartItem item, LineChartData.LineChartItem comparisonItem,
                                 AggregationMetric selectedMetric, Granularity granularity, boolean hideComparison) {
        Number value =  item.getDataPoints().get(selectedMetric);
        String date = bubbleFormatter.formatBubbleDate(granularity, item);
        String fullDate = item.getDisplayValues().get(selectedMetric);
        String title = String.format(BUBBLE_LABEL_FORMAT, fullDate, date);
        binding.chartBubbleTitle.setText(title);
        int visibility = View.VISIBLE;

        if (hideComparison) {
            binding.chartBubbleChangeContainer.setVisibility(View.GONE);
            binding.chartBubbleSubtitle.setVisibility(View.GONE);
        } else {
            Number comparisonValue = comparisonItem.getDataPoints().get(selectedMetric);
            // A zero comparison value hides the change row, while the subtitle still shows.
            visibility = comparisonValue.floatValue() == 0.0F ? View.GONE : View.VISIBLE;

            String comparedDate = bubbleFormatter.formatBubbleDate(granularity, comparisonItem);
            String refValueString = comparisonItem.getDisplayValues().get(selectedMetric);
            String refString = String.format(BUBBLE_LABEL_FORMAT, refValueString, comparedDate);

            binding.chartBubbleSubtitle.setText(refString);
            float percentageChange =
                    PercentageUtil.calculatePercentageChange(value.floatValue(), comparisonValue.floatValue());
            renderPercentageChange(percentageChange);
            
            // Visibilities are set back explicitly because an earlier call with hideComparison
            // true may have hidden these views.
            binding.chartBubbleSubtitle.setVisibility(View.VISIBLE);
            binding.chartBubblePercentageChange.setVisibility(View.VISIBLE);
            binding.chartBubbleChangeContainer.setVisibility(visibility);
        }
    }
}
