/*
 * Hosts a line chart with its axis labels and an anomaly card carousel, turning a
 * LineChartViewModel into y tick values, label strings, label measurements and child view renders.
 * renderChart stores the series, metric and currency in fields that getMaxY, getYLabels and
 * formatYLabel read, so it must run before those give meaningful results. For currency metrics it
 * also fixes the decimal places shared by every y label. Measured labels size an anchor view in a
 * cloned ConstraintSet, and after the first render the resize is animated. Scrub, card-change and
 * card-selection events are relayed between the line views, the x-label view, the carousel and the
 * registered callback.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.util.Pair;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.databinding.ViewLineChartParentBinding;
import com.lorroza.android.analytics.model.LineChartData;
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils;
import com.lorroza.android.analytics.ui.extensions.TextViewExtensionsKt;
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartViewModel;
import com.lorroza.android.analytics.ui.util.LabelMeasurer;
import com.lorroza.android.analytics.ui.util.UIUtils;
import com.lorroza.android.analytics.ui.views.linechart.anomalycard.AnomalyCarouselView;
import com.lorroza.android.analytics.ui.views.supplementary.ChartHelper;
import com.lorroza.android.analytics.ui.views.supplementary.LineChartStyle;
import com.lorroza.android.commons.currency.FormattedCurrency;
import com.lorroza.android.commons.util.Logger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LineChartParent extends FrameLayout implements LineViewParent.LineChartItemScrubListener, AnomalyCarouselView.OnCarouselScrollListener,
        AnomalyCarouselView.ItemSelectedCallback {


    /**
     * Step sizes below this switch y tick rounding to three decimals and ask percentage labels for
     * finer precision.
     */
    private static final double PRECISION_BOUNDARY = 0.01;
    private static final Logger LOG = new Logger(LineChartParent.class);
    private LineChartStyle lineChartStyle;
    /**
     * US symbols guarantee a '.' decimal separator, which Float.valueOf needs when rounded tick
     * strings are parsed back; the "#" digits also drop trailing zeros.
     */
    private static final DecimalFormat TWO_DIGITS_PRECISION_FORMAT = new DecimalFormat("#.##",
            new DecimalFormatSymbols(Locale.US));
    private static final DecimalFormat THREE_DIGITS_PRECISION_FORMAT = new DecimalFormat("#.###",
            new DecimalFormatSymbols(Locale.US));

    private Typeface axisTypeface;
    /**
     * Empty until renderChart runs, so getMaxY returns 0 before any data arrives.
     */
    private List<LineChartData.LineChartItem> lineChartItems = new ArrayList<>();
    private List<LineChartData.LineChartItem> comparisonItems = new ArrayList<>();
    private ConstraintSet constraintSet = new ConstraintSet();
    private Resources resources;

    public ViewLineChartParentBinding binding;

    private boolean hideComparison;

    private LineChartParentCallback callback;

    /**
     * Defaults to views until renderChart sets the selected metric.
     */
    private AggregationMetric aggregationMetric = AggregationMetric.VIEWS;

    private String currencyCode;
    /**
     * Decimal places (first) and granularity (second) shared by all currency y labels; computed in
     * renderChart only for currency metrics, and formatYLabel reads it only for those.
     */
    private Pair<Integer, Float> currencyGranularity;

    /**
     * Labels from the last render; comparing against them skips re-rendering label views whose
     * content is unchanged. Starting empty makes the first non-empty list count as changed.
     */
    private List<YLabelData> previousYLabelData = Collections.emptyList();
    private List<XLabelData> previousXLabelData = Collections.emptyList();

    /**
     * Y grid step count from the last renderChart; -1 until then.
     */
    private int ySteps = -1;
    /**
     * True until the first chart layout, which is drawn without animation.
     */
    private boolean firstRun = true;

    public LineChartParent(Context context) {
        super(context);
        init(context, null);
    }

    public LineChartParent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LineChartParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The child views are bound to lineViewParent before it is initialised with the style. Cloning
     * the inflated constraints gives a copy whose anchor size can be changed and applied back in
     * updateAnchorViewConstraints.
     */
    private void init(Context context, AttributeSet attrs) {
        binding = ViewLineChartParentBinding.inflate(LayoutInflater.from(context), this, true);
        binding.lineViewParent.bind(
                binding.borderView,
                binding.lineView,
                binding.comparisonLineView,
                binding.pointView,
                binding.bubbleView,
                binding.indicatorView
        );
        resources = getResources();
        lineChartStyle = getLineChartStyle(context);
        axisTypeface = TextViewExtensionsKt.getDefaultTypeface(context);
        constraintSet.clone(binding.constraintParent);
        binding.lineViewParent.init(lineChartStyle);
        binding.lineViewParent.setLineChartItemScrubListener(this);
        binding.carouselView.setOnCarouselScrollListener(this);
        binding.carouselView.setCallbacks(this);
    }

    public void setCallback(LineChartParentCallback callback) {
        this.callback = callback;
    }

    /**
     * Resolves each chart colour from the current theme and the label size from a dimension
     * resource.
     */
    private LineChartStyle getLineChartStyle(Context context) {
        @ColorInt int primaryAccentColor =
                UIUtils.getThemeColor(context, R.attr.mainLineColor);
        @ColorInt int comparisonAccentColor =
                UIUtils.getThemeColor(context, R.attr.comparisonLineColor);
        @ColorInt int pointOutlineColor =
                UIUtils.getThemeColor(context, R.attr.pointOutlineColor);
        @ColorInt int pointFillColor =
                UIUtils.getThemeColor(context, R.attr.pointDefaultFillColor);
        @ColorInt int pointHighlightColor =
                UIUtils.getThemeColor(context, R.attr.pointSelectedFillColor);
        @ColorInt int gridColor =
                UIUtils.getThemeColor(context, R.attr.gridColor);
        @ColorInt int textOnSurfaceColor =
                UIUtils.getThemeColor(context, R.attr.gridLabelTextColor);
        LineChartStyle style = new LineChartStyle();
        style.setLineColor(primaryAccentColor);
        style.setGridColor(gridColor);
        style.setComparisonLineColor(comparisonAccentColor);
        style.setPointOutlineColor(pointOutlineColor);
        style.setPointDefaultFillColor(pointFillColor);
        style.setPointSelectedFillColor(pointHighlightColor);
        style.setLabelTextSize(context.getResources()
                .getDimensionPixelSize(R.dimen.chart_label_text_size));
        style.setGridLabelTextColor(textOnSurfaceColor);
        return style;
    }

    /**
     * The carousel is rendered even with no items. An empty main series returns before any chart
     * or label work, so the chart views are not redrawn. As an example of the step ratio, a
     * reduced max of 100 split into 5 lines gives 20 per step.
     */
    public void renderChart(LineChartViewModel lineChartViewModel, boolean hideComparison) {

        lineChartItems = lineChartViewModel.getLineChartData().getItems();
        this.comparisonItems = lineChartViewModel.getComparisonLineChartData().getItems();
        this.hideComparison = hideComparison;
        aggregationMetric = lineChartViewModel.getSelectedMetric();
        currencyCode = lineChartViewModel.getCurrencyCode();

        binding.carouselView.render(lineChartViewModel.getAnomalyViewModel());

        if (lineChartItems.isEmpty()) {
            return;
        }
        float maximumYInput = getMaxY();
        double selectedMetricYMax = ChartHelper.getReducedInterval(maximumYInput, aggregationMetric);
        ySteps = ChartHelper.resolveYLinesCount(selectedMetricYMax, aggregationMetric);
        double ratio = selectedMetricYMax / ySteps;
        // Must come before getYLabels, because formatYLabel reads currencyGranularity for currency
        // metrics; ticks are measured from 0.
        if (aggregationMetric.isCurrencyMetric()) {
            currencyGranularity = calculateDecimalPlacesAndGranularity(0.0f, ratio, ySteps);
        }
        List<String> yLabels = getYLabels();
        LabelRenderingData labelRenderingData = createLabelRenderingData(lineChartItems, currencyCode);
        // Uses the same dimension that the style's label text size was set from.
        int yLabelTextSize = getResources().getDimensionPixelSize(R.dimen.chart_label_text_size);
        LabelMeasurer.XLabelMeasurements xLabelMeasurements = LabelMeasurer.measureXLabels(labelRenderingData.xLabelDataList, lineChartStyle, axisTypeface);
        LabelMeasurer.YLabelMeasurements yLabelMeasurements = LabelMeasurer.measureYLabels(yLabels, yLabelTextSize, axisTypeface);
        updateAnchorViewConstraints(lineChartViewModel, xLabelMeasurements, yLabelMeasurements, labelRenderingData);
    }

    /**
     * Sizes the anchor view to the widest y label plus one unit and to the x label height. The
     * change flags are taken before the previous lists are overwritten and are captured by the
     * label runnable.
     */
    private void updateAnchorViewConstraints(LineChartViewModel model, LabelMeasurer.XLabelMeasurements xLabelMeasurements,
                                             LabelMeasurer.YLabelMeasurements yLabelMeasurements,
                                             LabelRenderingData labelRenderingData) {
        constraintSet.constrainWidth(R.id.anchor_view,
                yLabelMeasurements.yLabelWidth + resources.getDimensionPixelSize(R.dimen.unit));
        constraintSet.constrainHeight(R.id.anchor_view, xLabelMeasurements.xLabelHeight);
        boolean hasChangedYLabels = !labelRenderingData.yLabelDataList.equals(previousYLabelData);
        boolean hasChangedXLabels = !labelRenderingData.xLabelDataList.equals(previousXLabelData);

        Runnable labelRendering = () -> {
            if (hasChangedYLabels) {
                binding.yLabelView.render(labelRenderingData.yLabelDataList,
                        yLabelMeasurements, lineChartStyle);
            }
            if (hasChangedXLabels) {
                binding.xLabelView.render(labelRenderingData.xLabelDataList,
                        xLabelMeasurements, lineChartStyle);
            }
        };

        Runnable chartRendering = () -> {
            binding.lineViewParent.renderChart(model, xLabelMeasurements, yLabelMeasurements, hideComparison, ySteps, getMaxY());
        };

        // A 200 ms decelerating bounds change; with resize clip off, the views' actual bounds are
        // animated rather than their clip bounds.
        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setDuration(200);
        changeBounds.setInterpolator(new DecelerateInterpolator());
        changeBounds.setResizeClip(false);

        // Chart and labels are drawn at once with the new measurements, then the lists are
        // remembered for the next comparison.
        chartRendering.run();
        labelRendering.run();
        previousXLabelData = labelRenderingData.xLabelDataList;
        previousYLabelData = labelRenderingData.yLabelDataList;
        if (!firstRun) {
            // Begun before applyTo so the constraint change below is recorded and animated instead
            // of snapping into place.
            TransitionManager.beginDelayedTransition(binding.constraintParent, changeBounds);
        } else {
            // The first run draws the chart and any changed labels again, without a transition.
            binding.lineViewParent.renderChart(model, xLabelMeasurements, yLabelMeasurements, hideComparison, ySteps, getMaxY());
            labelRendering.run();
        }
        firstRun = false;
        // Pushes the new anchor size to the layout; on later runs, this change is what the
        // transition animates.
        constraintSet.applyTo(binding.constraintParent);
    }

    /**
     * Builds x label data from each item's label and offset ratio, and y label data from the tick
     * strings with a ratio of 0. As a result, equality of these lists reflects only changes in
     * text and offset.
     */
    private LabelRenderingData createLabelRenderingData(List<LineChartData.LineChartItem> lineChartItems, String currencyCode) {
        List<XLabelData> xLabelDataList = Stream.of(lineChartItems).map(data ->
                new XLabelData(data.getXLabel(), data.getXLabelOffsetRatio()))
                .collect(Collectors.toList());
        List<String> yLabelDataList = getYLabels();
        List<YLabelData> yLabelData = Stream.range(0,
                yLabelDataList.size())
                .map(value -> new YLabelData(yLabelDataList.get(value), 0.0f))
                .collect(Collectors.toList());

        return new LabelRenderingData(getMaxY(), xLabelDataList, yLabelData, aggregationMetric, currencyCode);
    }

    /**
     * Returns the largest selected-metric value across the main and comparison series together, so
     * both lines fit under the same axis. The running max starts at 0, so empty data, or data with
     * no positive value, gives 0; for example, values 3, 12 and 7 give 12. Every item must carry a
     * data point for the current metric.
     */
    public float getMaxY() {

        List<Float> lineChartItemList = new ArrayList<>();
        List<LineChartData.LineChartItem> allItems = new ArrayList<>(lineChartItems);
        allItems.addAll(comparisonItems);
        if (allItems.isEmpty()) {
            return 0;
        }

        for (LineChartData.LineChartItem lineItem : allItems) {
            Number value = lineItem.getDataPoints().get(aggregationMetric);
            lineChartItemList.add(value.floatValue());
        }
            float maxValue = 0f;
            for (Float value: lineChartItemList) {
                if (value > maxValue) {
                    maxValue = value;
                }
            }
        return maxValue;
    }

    /**
     * Produces ySteps + 1 labels from 0 up to the reduced max, in steps of ratio. After each step
     * the seed is rounded through the two- or three-digit format and parsed back, which keeps
     * float error out of the labels. For example, a ratio of 0.005 takes the three-digit path and
     * gives 0, 0.005, 0.01 and 0.015, which two digits could not represent.
     */
    private List<String> getYLabels() {
        float maxValue = getMaxY();
        double selectedMetricYMax = ChartHelper.getReducedInterval(maxValue, aggregationMetric);
        // Recomputes the same step count as renderChart, into a local variable that shadows the
        // field.
        int ySteps = ChartHelper.resolveYLinesCount(selectedMetricYMax, aggregationMetric);
        double ratio = selectedMetricYMax / ySteps;
        List<String> yLabels = new ArrayList<>();
        float seed = 0.0f;
        for (int i = 0; i <= ySteps; i++) {
            yLabels.add(formatYLabel(seed, ratio));
            if (ratio < PRECISION_BOUNDARY) {
                seed = Float.valueOf(THREE_DIGITS_PRECISION_FORMAT.format(seed + ratio));
            } else {
                seed = Float.valueOf(TWO_DIGITS_PRECISION_FORMAT.format(seed + ratio));
            }
        }
        return yLabels;
    }

    /**
     * The branches run in order. Currency comes first. Next, any max above 10 shows whole numbers
     * by truncating the seed, so a percentage metric peaking at 40 gets integer labels. Percentage
     * formatting applies only when the max is 10 or less, with the fine-step flag set for ratios
     * under 0.01. Everything else uses the plain number format.
     */
    private String formatYLabel(float seed, double ratio) {
        String yValue;
        if (aggregationMetric.isCurrencyMetric()) {
            FormattedCurrency fmc = new FormattedCurrency(new BigDecimal(seed), currencyCode);
            yValue = fmc.formatForceDecimalAndSuffix(currencyGranularity.first, currencyGranularity.second);
        } else if (getMaxY() > 10) {
            yValue = FormatUtils.formatLong((long) seed);
        } else if (aggregationMetric.isPercentageMetric()) {
            yValue = FormatUtils.formatPercentage(seed, ratio < PRECISION_BOUNDARY);
        } else {
            yValue = FormatUtils.formatNumber(seed);
        }
        return yValue;
    }

    /**
     * For each tick from seed through ySteps steps, finds the fewest forced decimals (0 to 2)
     * whose output matches the tick's default suffixed format, and records that count; ticks
     * matching none are left out. It then takes the largest granularity among the recorded ticks,
     * and the largest decimal count among ticks with that granularity, so every label can share
     * one format. Ticks here always step with two-digit rounding.
     */
    private Pair<Integer, Float> calculateDecimalPlacesAndGranularity(float seed, double ratio, int ySteps) {
        Map<FormattedCurrency, Integer> precisionMap = new HashMap<>();

        for (int i = 0; i <= ySteps; i++) {
            FormattedCurrency fmc = new FormattedCurrency(new BigDecimal(seed), currencyCode);
            String stringValue = fmc.formatWithSuffix();
            for (int decimalPlaces = 0; decimalPlaces <= 2; decimalPlaces++) {
                String stringWithDecimalPlaces = fmc.formatWithSuffixForceDecimal(decimalPlaces);
                if (stringValue.equals(stringWithDecimalPlaces)) {
                    precisionMap.put(fmc, decimalPlaces);
                    break;
                }
            }
            seed = Float.valueOf(TWO_DIGITS_PRECISION_FORMAT.format(seed + ratio));
        }
        float maxGranularity = Stream.of(precisionMap.keySet())
                .map(FormattedCurrency::getGranularity)
                .max((granularity1, granularity2) -> Float.compare(granularity1, granularity2))
                .get();
        Optional<Integer> optionalMaxPrecision = Stream.of(precisionMap.keySet())
                .filter(currency -> currency.getGranularity() == maxGranularity)
                .map(precisionMap::get)
                .max((precision1, precision2) -> Integer.compare(precision1, precision2));
        Integer maxPrecision = optionalMaxPrecision.get();
        return new Pair<>(maxPrecision, maxGranularity);
    }

    /**
     * Item has been scrubbed to, send label update and carousel update
     *
     * @param item The {@link LineChartData.LineChartItem} that has been scrubbed to
     */
    @Override
    public void onLineChartItemScrubbed(LineChartData.LineChartItem item) {
        // A null item clears the highlight with index -1; an item not found in the main series
        // also yields -1 from indexOf.
        binding.xLabelView.onLineChartItemScrubbed(item != null ? lineChartItems.indexOf(item) : -1);
        binding.carouselView.onLineChartItemScrubbed(item);
    }

    @Override
    public void onCurrentCardChanged(LineChartCardViewModel card) {
        binding.lineViewParent.onCurrentCardChanged(card);
    }

    @Override
    public void onCarouselItemSelected(long cardId, boolean isSelected) {
        // setCallback must have been called before a card can be selected.
        callback.onAnomalyCarouselItemClicked(cardId, isSelected);
    }

    public interface LineChartParentCallback {
        void onAnomalyCarouselItemClicked(long cardId, boolean isSelected);
    }

    /**
     * Value equality lets the list comparison in updateAnchorViewConstraints detect unchanged x
     * labels. Ratios are compared with Float.compare, and hashCode combines the ratio's bits with
     * the label's hash so that equal objects hash alike.
     */
    public static class XLabelData {
        public String xLabel;
        public final float xLabelRatio;

        public XLabelData(String stringValue, float offSetRatio) {
            this.xLabel = stringValue;
            this.xLabelRatio = offSetRatio;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            XLabelData that = (XLabelData) o;

            if (Float.compare(that.xLabelRatio, xLabelRatio) != 0) return false;
            return xLabel.equals(that.xLabel);
        }

        @Override
        public int hashCode() {
            int result = xLabel.hashCode();
            result = 31 * result + (xLabelRatio != +0.0f ? Float.floatToIntBits(xLabelRatio) : 0);
            return result;
        }
    }

    /**
     * Uses the same equality scheme as XLabelData, here to detect unchanged y labels.
     */
    public static class YLabelData {
        public final String yLabel;
        public final float yLabelRatio;

        public YLabelData(String yLabel, float yLabelRatio) {
            this.yLabel = yLabel;
            this.yLabelRatio = yLabelRatio;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            YLabelData that = (YLabelData) o;

            if (Float.compare(that.yLabelRatio, yLabelRatio) != 0) return false;
            return yLabel.equals(that.yLabel);
        }

        @Override
        public int hashCode() {
            int result = yLabel.hashCode();
            result = 31 * result + (yLabelRatio != +0.0f ? Float.floatToIntBits(yLabelRatio) : 0);
            return result;
        }
    }

    /**
     * Bundles the label lists with the max and metric context they were built for; in this class
     * only the two lists are read.
     */
    public static class LabelRenderingData {
        public final float maxY;
        public final List<XLabelData> xLabelDataList;
        public final List<YLabelData> yLabelDataList;
        public final AggregationMetric aggregationMetric;
        public final String currencyCode;

        public LabelRenderingData(float maxY, List<XLabelData> xLabelDataList,
                                  List<YLabelData> yLabelDataList,
                                  AggregationMetric aggregationMetric,
                                  String currencyCode) {
            this.maxY = maxY;
            this.xLabelDataList = xLabelDataList;
            this.yLabelDataList = yLabelDataList;
            this.aggregationMetric = aggregationMetric;
            this.currencyCode = currencyCode;
        }
    }
}
