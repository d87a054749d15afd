/*
 * Shows a subscriber count, an optional percentage change and a date in an overview card. init
 * inflates the layout and registers its title, subtitle and state views with the base card, and
 * onAttachedToWindow links the injected presenter. render sends empty models to renderEmpty and
 * others to renderData, then shows or hides the footer. renderError and renderEmpty blank every
 * text field first, but only renderError also drops the stored model.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.content.Context;
import dagger.hilt.android.AndroidEntryPoint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.databinding.ViewSubscribersCardBinding;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.SubscribersCardPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubscribersCardViewModel;
import com.lorroza.android.analytics.ui.util.UIUtils;
import com.lorroza.android.analytics.ui.views.BaseDataView;

import javax.inject.Inject;

@AndroidEntryPoint(BaseOverviewCardView.class)
public class SubscribersCardView extends Hilt_SubscribersCardView<SubscribersCardViewModel> implements BaseDataView<SubscribersCardViewModel> {

    @Inject SubscribersCardPresenter presenter;

    private ViewSubscribersCardBinding binding;

    public SubscribersCardView(Context context) {
        super(context);
        init(context);
    }

    public SubscribersCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubscribersCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = ViewSubscribersCardBinding.inflate(LayoutInflater.from(context), this);
        bind(binding.cardTitle, binding.cardSubtitle, binding.empty, binding.loading, binding.error, binding.footer);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.setView(this);
    }

    @Override
    public void renderViewModel(SubscribersCardViewModel viewModel) {
        super.renderViewModel(viewModel);
    }

    private void renderData(SubscribersCardViewModel model) {
        binding.subscriberCount.setText(model.getSubscribersCount());

        SubscribersCardViewModel.PercentageChangeViewModel percentageChange = model.getPercentageChange();
        // Without a percentage change the whole container is hidden, leaving only the count and
        // the date.
        if (percentageChange != null) {
            binding.percentageContainer.setVisibility(View.VISIBLE);
            boolean isPositive = percentageChange.isPositiveChange();
            binding.percentageText.setText(percentageChange.getPercentageChangeLabel());
            // The comparison label and the percentage text share one color, picked from the sign
            // of the change.
            int color = getChangeColor(isPositive);
            binding.changeIndicator.setPositive(isPositive);
            binding.typeText.setTextColor(color);
            // The comparison label comes as a string resource id, so setText resolves it from
            // resources.
            binding.typeText.setText(percentageChange.getComparisonLabelResId());
            binding.percentageText.setTextColor(color);
        } else {
            binding.percentageContainer.setVisibility(View.GONE);
        }

        if (cardSubtitle != null) {
            cardSubtitle.setText(model.getDateText());
        }
    }

    /**
     * Resolves the theme's positiveChange or negativeChange color attribute at call time, so the
     * color follows the current theme.
     */
    private int getChangeColor(boolean isPositiveChange) {
        if (isPositiveChange) {
            return UIUtils.getThemeColor(getContext(), R.attr.positiveChange);
        } else {
            return UIUtils.getThemeColor(getContext(), R.attr.negativeChange);
        }
    }

    @Override
    public void renderError() {
        // Fields are cleared before super so stale numbers do not stay behind the error view.
        // viewModel is dropped too, so an equal model sent afterwards redraws them.
        binding.subscriberCount.setText("");
        binding.percentageContainer.setVisibility(View.GONE);
        binding.percentageText.setText("");
        binding.typeText.setText("");
        if (cardSubtitle != null) {
            cardSubtitle.setText("");
        }
        viewModel = null;
        super.renderError();
    }

    @Override
    public void renderEmpty() {
        // Clears the same fields as renderError but keeps viewModel, so an equal model sent later
        // is still skipped by the base class.
        binding.subscriberCount.setText("");
        binding.percentageContainer.setVisibility(View.GONE);
        binding.percentageText.setText("");
        binding.typeText.setText("");
        if (cardSubtitle != null) {
            cardSubtitle.setText("");
        }
        super.renderEmpty();
    }

    @Override
    protected BaseDataPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void render(SubscribersCardViewModel model) {
        // The base renderViewModel calls this after storing the model, so an empty model stays
        // stored while the empty state shows.
        if (model.isEmpty()) {
            renderEmpty();
        } else {
            renderData(model);
        }

        // The footer is handled after either branch, so empty data can still show its refresh
        // time.
        if (model.getTimestamp() != null) {
            showFooter(model.getTimestamp());
        } else {
            hideFooter();
        }
    }

    @Override
    protected void onCardClicked() {
        presenter.onCardClicked();
    }
}
