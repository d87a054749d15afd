/*
 * Shows sales totals in an overview card as three subcards for revenue, units and orders. init
 * inflates the line-chart card layout, registers its parts with the base card with no subtitle,
 * and sets the fixed title; onAttachedToWindow links the presenter. render either shows the empty
 * state or gives each subcard its value, then handles the footer and clears the animation flag.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.content.Context;
import dagger.hilt.android.AndroidEntryPoint;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.databinding.ViewLineChartCardBinding;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.CommerceOverviewCardPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.CommerceOverviewCardViewModel;
import com.lorroza.android.analytics.ui.views.BaseDataView;

import javax.inject.Inject;

@AndroidEntryPoint(BaseOverviewCardView.class)
public class CommerceOverviewCardView extends Hilt_CommerceOverviewCardView<CommerceOverviewCardViewModel>
        implements BaseDataView<CommerceOverviewCardViewModel> {

    @Inject CommerceOverviewCardPresenter presenter;

    private ViewLineChartCardBinding binding;

    public CommerceOverviewCardView(Context context) {
        super(context);
        init(context);
    }

    public CommerceOverviewCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        binding = ViewLineChartCardBinding.inflate(LayoutInflater.from(context), this);
        bind(binding.cardTitle, null, binding.empty, binding.loading, binding.error, binding.footer);
        cardTitle.setText(R.string.sales_overview);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.setView(this);
    }

    @Override
    public void renderViewModel(CommerceOverviewCardViewModel model) {
        super.renderViewModel(model);
    }

    private void renderData(CommerceOverviewCardViewModel model) {
        // Each subcard receives the same shouldAnimate flag, so all three animate together or not
        // at all.
        binding.subcardOne.render(model.getRevenue(), shouldAnimate);
        binding.subcardTwo.render(model.getUnits(), shouldAnimate);
        binding.subcardThree.render(model.getOrders(), shouldAnimate);
    }

    @Override
    public void renderError() {
        // Base error handling runs first, then each subcard is emptied so no old values remain
        // next to the error view.
        super.renderError();
        shouldAnimate = true;
        binding.subcardOne.renderEmpty();
        binding.subcardTwo.renderEmpty();
        binding.subcardThree.renderEmpty();
    }

    @Override
    public void renderEmpty() {
        // The base empty message is shown, and each subcard is cleared as well.
        super.renderEmpty();
        shouldAnimate = true;
        binding.subcardOne.renderEmpty();
        binding.subcardTwo.renderEmpty();
        binding.subcardThree.renderEmpty();
    }

    @Override
    protected BaseDataPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void render(CommerceOverviewCardViewModel model) {
        if (model.isEmpty()) {
            renderEmpty();
        } else {
            renderData(model);
        }

        if (model.getTimestamp() != null) {
            showFooter(model.getTimestamp());
        } else {
            hideFooter();
        }

        // Cleared after every render, including the empty branch, so the next model draws without
        // animation until loading, error or empty sets the flag again.
        shouldAnimate = false;
    }

    @Override
    protected void onCardClicked() {
        presenter.onCardClicked();
    }

}
