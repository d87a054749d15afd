/*
 * Fills a vertical card from a SubcardViewModel: a title, a value, an optional comparison row with
 * a color-coded change indicator, and a spark chart that receives the model's line data and
 * metric. The layout views come from a binding inflated once per instance. render either fills
 * them or hands off to renderEmpty when the model reports itself empty. Comparison colors are read
 * from theme attributes, so they follow whatever theme the context carries.
 */
package com.lorroza.android.analytics.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.databinding.ViewSubcardBinding;
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubcardViewModel;
import com.lorroza.android.analytics.ui.util.UIUtils;

public class OverviewSubCardView extends LinearLayout {

    private ViewSubcardBinding binding;

    public OverviewSubCardView(Context context) {
        super(context);
        init(context);
    }

    public OverviewSubCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Passing this as parent attaches the inflated layout directly into this LinearLayout, so
        // the binding's views become its children.
        binding = ViewSubcardBinding.inflate(LayoutInflater.from(context), this);
        setOrientation(VERTICAL);
    }

    public void render(SubcardViewModel viewModel, boolean animate) {
        if (viewModel.isEmpty()) {
            renderEmpty();
        } else {
            binding.subcardTitle.setText(viewModel.getLabel());
            binding.subcardValue.setText(viewModel.getValue());
            SubcardViewModel.ComparisonViewModel comparisonViewModel = viewModel.getComparison();
            // A null comparison hides the whole percentage row, and the block below only runs when
            // a comparison is present.
            binding.percentageContainer.setVisibility(comparisonViewModel == null ? View.GONE :
                    View.VISIBLE);
            if (comparisonViewModel != null) {
                binding.percentageText.setText(comparisonViewModel.getPercentageChange());
                boolean positiveChange = comparisonViewModel.isPositiveChange();
                int indicatorColor = getComparisonColor(positiveChange, comparisonViewModel.getHasChange());
                binding.changeIndicator.setPositive(positiveChange);
                if (comparisonViewModel.getHasChange()) {
                    binding.changeIndicator.setVisibility(View.VISIBLE);
                } else {
                    binding.changeIndicator.setVisibility(View.GONE);
                }
                binding.percentageText.setTextColor(indicatorColor);
                binding.typeText.setTextColor(indicatorColor);
                binding.typeText.setText(comparisonViewModel.getComparisonTypeResource());
            }
            binding.subcardSparkchart.render(viewModel.getLineChartData(), viewModel.getMetric(), animate);
        }
    }

    /**
     * No change takes priority over direction: with hasChanged false the neutral color is returned
     * even if positiveChange is true.
     */
    private int getComparisonColor(boolean positiveChange, boolean hasChanged) {
        if (!hasChanged) {
            return UIUtils.getThemeColor(getContext(), R.attr.neutralChange);
        }

        if (positiveChange) {
            return UIUtils.getThemeColor(getContext(), R.attr.positiveChange);
        }
        return UIUtils.getThemeColor(getContext(), R.attr.negativeChange);
    }

    /**
     * Clears the value, the comparison texts and the chart, but leaves the title and the change
     * indicator as they were.
     */
    public void renderEmpty() {
        binding.subcardSparkchart.renderEmpty();
        binding.subcardValue.setText("");
        binding.percentageContainer.setVisibility(View.GONE);
        binding.percentageText.setText("");
        binding.typeText.setText("");
    }
}
