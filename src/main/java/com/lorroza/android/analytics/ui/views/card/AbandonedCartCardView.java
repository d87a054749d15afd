/*
 * Shows abandoned-cart data as a funnel inside an overview card, with its states driven by the
 * injected presenter. init inflates the layout and hands its title, empty, loading, error and
 * footer parts to the base card, and onAttachedToWindow then links the presenter. The base
 * renderViewModel calls render, which picks one of three outcomes: an invalid-period message, the
 * empty state, or the funnel drawn from the model. The funnel view is hidden on every path except
 * valid, non-empty data.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.content.Context;
import dagger.hilt.android.AndroidEntryPoint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.databinding.ViewAbandonedCartCardBinding;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.AbandonedCartCardPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.AbandonedCartCardViewModel;
import com.lorroza.android.analytics.ui.views.BaseDataView;

import javax.inject.Inject;

@AndroidEntryPoint(BaseOverviewCardView.class)
public class AbandonedCartCardView extends Hilt_AbandonedCartCardView<AbandonedCartCardViewModel> implements BaseDataView<AbandonedCartCardViewModel> {

    @Inject
    AbandonedCartCardPresenter presenter;

    private ViewAbandonedCartCardBinding binding;

    public AbandonedCartCardView(Context context) {
        super(context);
        init(context);
    }

    public AbandonedCartCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbandonedCartCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = ViewAbandonedCartCardBinding.inflate(LayoutInflater.from(context), this);
        // Passes null for the subtitle, so the base class skips its subtitle steps for this card.
        bind(binding.cardTitle, null, binding.empty, binding.loading, binding.error, binding.footer);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super runs first and pushes true to the visibility relay, so the presenter hears that
        // change before this call links the view.
        presenter.setView(this);
    }

    @Override
    public void renderError() {
        viewModel = null;
        // The funnel is hidden before the base shows the error view, so old stages don't stay
        // visible under it.
        binding.funnelView.setVisibility(View.GONE);
        super.renderError();
    }

    @Override
    public void renderEmpty() {
        binding.funnelView.setVisibility(View.GONE);
        super.renderEmpty();
    }

    @Override
    public void renderViewModel(AbandonedCartCardViewModel viewModel) {
        super.renderViewModel(viewModel);
    }

    private void renderInvalid() {
        hideLoadingView();
        binding.funnelView.setVisibility(View.GONE);
        // Reuses the empty layout's message with its own text. Only the message is shown and faded
        // in, after the loading view is hidden.
        binding.empty.cardEmptyMessage.setText(R.string.abandoned_cart_invalid_time_period);
        binding.empty.cardEmptyMessage.setVisibility(VISIBLE);
        binding.empty.cardEmptyMessage.animate()
                .alpha(1f)
                .setDuration(ANIM_DURATION)
                .start();
    }

    @Override
    protected BaseDataPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void render(AbandonedCartCardViewModel model) {

        // Shown first, so only the invalid and empty branches need to hide it again.
        binding.funnelView.setVisibility(View.VISIBLE);

        // Validity is checked before emptiness, so an invalid period shows its own message even
        // when the model is also empty.
        if (!model.isValid()) {
            renderInvalid();
        } else {
            if (model.isEmpty()) {
                renderEmpty();
            } else {
                binding.funnelView.renderViewModel(model.getFunnelCardViewModel(), shouldAnimate);
            }
        }

        // Cleared after each render, so later models draw the funnel without animation until the
        // base class sets the flag again on loading, error or empty.
        shouldAnimate = false;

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
