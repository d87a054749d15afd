/*
 * Turns commerce rankings into a bar chart view model and into table rows. Bars take the first
 * count entries and size each one against the largest value shown. Table rows list every entry
 * with its share of the sum of all values. MetricLabeler supplies the value strings and the metric
 * label, and PercentageUtil supplies the ratios.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.commerce.CommerceRankDivision;
import com.lorroza.android.analytics.model.commerce.CommerceRankItem;
import com.lorroza.android.analytics.model.commerce.CommerceTops;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel;

import java.util.List;

public class BarChartConversionUtils {

    public static final int CARD_SUMMARIES_COUNT = 4;

    public static BarChartViewModel getBarChart(
            CommerceTops commerceTops, AggregationMetric aggregationMetric, String currencyCode,
            CommerceRankDivision division, int count, boolean shortMetricLabel) {

        List<CommerceRankItem> rankings = commerceTops.getRanking(aggregationMetric, division);
        // Math.min keeps the end index in range when count exceeds the ranking size, and a
        // negative count would make subList throw.
        List<CommerceRankItem> limitedList = rankings.subList(0, Math.min(count, rankings.size()));
        // The max is taken from the limited list, so the top bar spans the full scale. With values
        // 50, 25 and 10 and a count of 2, bars are made for 50 and 25, both scaled against 50.
        List<BarStepItemViewModel> steps = convertRanking(limitedList, getMax(limitedList), aggregationMetric, currencyCode);
        // The flag only chooses between the truncated and the long label for the same metric.
        int metricLabel = shortMetricLabel ? MetricLabeler.Companion.getTruncatedLabel(aggregationMetric) : MetricLabeler.Companion.getLongLabel(aggregationMetric);

        return new BarChartViewModel(metricLabel, steps);
    }

    private static List<BarStepItemViewModel> convertRanking(
            List<CommerceRankItem> rankings, Number max, AggregationMetric aggregationMetric, String currencyCode) {
        return Stream.of(rankings)
                .map((item) -> {
                    String label = item.getLabel();

                    Number metricValue = item.getValue();
                    String metricString = MetricLabeler.Companion.getValueString(metricValue, aggregationMetric, currencyCode);
                    Float percentage = PercentageUtil.calcPercentage(metricValue, max);

                    return new BarStepItemViewModel(label, metricString, percentage);
                })
                .collect(Collectors.toList());
    }

    public static List<TableItemViewModel> getRows(
            CommerceTops commerceTops, AggregationMetric metric, String currencyCode, CommerceRankDivision division, boolean showDetail) {

        List<CommerceRankItem> rankings = commerceTops.getRanking(metric, division);
        // The total covers the whole ranking, not a top slice, so with values 50, 25 and 10 the
        // rows show shares of 50, 25 and 10 out of 85.
        Number total = getTotal(rankings);

        return Stream.of(rankings)
                .map((item) -> {
                    String label = item.getLabel();
                    Number metricValue = item.getValue();
                    String metricString = MetricLabeler.Companion.getValueString(metricValue, metric, currencyCode);
                    Float percentage = PercentageUtil.calcPercentage(metricValue, total);
                    return new TableItemViewModel(label, metricString, null, FormatUtils.formatPercentage(percentage),
                            TableViewModel.LinkType.NONE, label, showDetail);
                })
                .collect(Collectors.toList());
    }

    private static Number getTotal(List<CommerceRankItem> rankings) {
        // summingDouble gives a Double, 0.0 for an empty list, and each value is widened to double
        // before it is summed.
        return Stream.of(rankings)
                .collect(Collectors.summingDouble((value) -> value.getValue().doubleValue()));
    }

    private static Number getMax(List<CommerceRankItem> rankings) {
        // This early return gives 0 for an empty list, so the max(...).get() below never meets an
        // empty Optional.
        if (rankings.isEmpty()) {
            return 0;
        }
        return Stream.of(rankings)
                .map((value) -> value.getValue().doubleValue())
                .max(Double::compare)
                .get();
    }
}
