/*
 * Converts popular-content summaries into table rows and bar steps for display. Percentages arrive
 * as strings with a percent sign, and getPercentage parses them to fractions. Bar lengths are
 * those fractions divided by the largest one, which callers obtain from getMaxPercentage and pass
 * into getSteps.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.model.popularcontent.PopularContentSummary;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel;

import java.util.ArrayList;
import java.util.List;

public class PopularContentConversionUtils {

    /**
     * Returns rows from startIndex inclusive to endIndex exclusive, clipped to the list size: with
     * 7 items, 5 and 10 give rows for items 5 and 6.
     */
    public static List<TableItemViewModel> getRows(List<PopularContentSummary> popularContentSummaries, int startIndex, int endIndex, boolean useHorizontalPadding) {

        List<TableItemViewModel> rows = new ArrayList<>();
        // A start past the end yields an empty, mutable list.
        if (startIndex >= popularContentSummaries.size()) {
            return rows;
        }

        for (int i = startIndex; i < popularContentSummaries.size() && i < endIndex; ++i) {

            PopularContentSummary summary = popularContentSummaries.get(i);
            TableItemViewModel row = new TableItemViewModel(summary.getPage(),
                    FormatUtils.formatLongWithRules(summary.getCount()), null,
                    summary.getPercentage(), TableViewModel.LinkType.EXTERNAL, summary.getPath(), useHorizontalPadding);

            rows.add(row);
        }
        return rows;
    }

    public static List<BarStepItemViewModel> getSteps(List<PopularContentSummary> popularContentSummaries, float maxPercentage, int maxBars) {

        List<BarStepItemViewModel> barSteps = new ArrayList<>();

        // Only the first maxBars summaries become steps, in list order.
        for (int i = 0; i < popularContentSummaries.size() && i < maxBars; ++i) {

            PopularContentSummary summary = popularContentSummaries.get(i);
            String label = summary.getPage();
            String percentage = summary.getPercentage();
            String displayValue = FormatUtils.formatLongWithRules(summary.getCount());
            // Scales against the supplied maximum, e.g. "25%" with a maximum of 0.5 gives 0.5; a
            // zero maximum gives 0.
            Float barPercentage = PercentageUtil.calcPercentage(getPercentage(percentage), maxPercentage);
            BarStepItemViewModel step = new BarStepItemViewModel(label, displayValue, barPercentage);
            barSteps.add(step);
        }
        return barSteps;
    }

    public static float getMaxPercentage(List<PopularContentSummary> contentSummaries) {

        // Starting at 0 means an empty list returns 0.
        float max = 0;
        for (PopularContentSummary summary : contentSummaries) {
            String percentage = summary.getPercentage();
            max = Math.max(getPercentage(percentage), max);
        }
        return max;
    }

    private static float getPercentage(String percentageString) {

        if (percentageString == null) {
            return 0f;
        }
        // All percent signs are stripped and the value is divided by 100, so "12.5%" becomes
        // 0.125; text that is not a number after stripping makes Float.valueOf throw
        // NumberFormatException.
        String percentage = percentageString.replace("%", "");
        return Float.valueOf(percentage) / 100f;
    }

}
