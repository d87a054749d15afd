/*
 * Shows the abandoned-cart detail screen, which is a funnel chart plus an invalid state and the
 * error, empty and loading states that BaseDetailsView provides. Construction inflates the layout
 * and passes the failed, empty and swipe-refresh views to the base class. Attaching to the window
 * gives this view to the injected presenter and calls onView. renderViewModel resets the shared
 * states, picks the invalid, empty or funnel outcome, and then may show a cache snackbar. The help
 * icon reaches the presenter through ActionRouter.throttle.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.content.Context;
import dagger.hilt.android.AndroidEntryPoint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.databinding.ViewAbandonedCartDetailsBinding;
import com.lorroza.android.mvvm.BaseView;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.AbandonedCartDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.AbandonedCartDetailsViewModel;
import com.lorroza.android.analytics.ui.router.ActionRouter;
import com.lorroza.android.analytics.ui.views.BaseDataView;
import com.lorroza.android.commons.util.Logger;

import javax.inject.Inject;

@AndroidEntryPoint(BaseDetailsView.class)
public class AbandonedCartDetailsView extends Hilt_AbandonedCartDetailsView implements BaseView, BaseDataView<AbandonedCartDetailsViewModel> {

    private static final Logger LOG =  new Logger(AbandonedCartDetailsView.class);

    @Inject ActionRouter actionRouter;
    @Inject AbandonedCartDetailsPresenter presenter;
    @Inject DetailsViewAnimator viewAnimator;
    private ViewAbandonedCartDetailsBinding binding;

    public AbandonedCartDetailsView(Context context) {
        super(context);
        init(context);
    }

    public AbandonedCartDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Passing this view as the root attaches the inflated layout directly under this
        // CoordinatorLayout.
        binding = ViewAbandonedCartDetailsBinding.inflate(LayoutInflater.from(context), this);

        binding.toolbar.renderTitle(context.getString(R.string.abandoned_cart_title));
        binding.content.learnMoreIcon.setOnClickListener(v -> onTutorialButtonClicked());

        // bind has to run before any render call, because the base class's reset, empty and error
        // methods use these views.
        bind(binding.failed.getRoot(), binding.empty.getRoot(), binding.swipeLayout);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setView comes before onView so the presenter already has its target when it answers.
        // super runs first, so the base class sends its visibility signal before the presenter has
        // this view.
        presenter.setView(this);
        presenter.onView();
    }

    @Override
    public void renderViewModel(AbandonedCartDetailsViewModel viewModel) {
        // This clears the loading, error and empty states, so only the branch chosen below stays
        // on screen.
        super.resetViews();
        // An invalid model takes priority over an empty one. Only valid models reach the empty
        // check and the data check.
        if (!viewModel.isValid()) {
            showInvalidView();
        } else if (viewModel.isEmpty()) {
            hideInvalidView();
            renderEmpty();
        } else {
            hideInvalidView();
            // The funnel is only drawn here, in the branch for a model that is valid and not
            // empty.
            binding.content.funnelView.renderViewModel(viewModel.getFunnelDetailViewModel(), 250);
            // showDetails returns an object that does nothing until start is called.
            viewAnimator.showDetails(binding.content.abandonedCartDetailWrapper).start();
        }

        // This is checked after every branch, so the snackbar can also appear on top of the
        // invalid or empty views.
        if (viewModel.getTimestamp() != null) {
            showTimestampSnackbar(viewModel.getTimestamp());
        }
    }

    /**
     * The view is made visible before the fade-in starts, because an alpha change on a GONE view
     * is never seen.
     */
    private void showInvalidView() {
        LOG.debug("Showing invalid view");
        binding.invalid.detailInvalid.setVisibility(View.VISIBLE);
        binding.invalid.detailInvalid.animate().alpha(1.0F).setDuration(ANIM_DURATION).start();
    }

    private void hideInvalidView() {
        // The view is hidden only after the fade (ANIM_DURATION, 200 ms) ends, so it does not
        // vanish in mid-fade. The end action runs only if the fade finishes normally.
        binding.invalid.detailInvalid.animate().alpha(0.0F).setDuration(ANIM_DURATION)
                .withEndAction(() -> binding.invalid.detailInvalid.setVisibility(View.GONE)).start();
    }

    /**
     * BaseDetailsView calls this to forward visibility changes, so it has to return the injected
     * presenter.
     */
    @Override
    protected BaseDataPresenter getPresenter() {
        return presenter;
    }

    protected void onTutorialButtonClicked() {
        // The help tap does not call the presenter directly; it is wrapped in the router's
        // throttle call.
        actionRouter.throttle(() -> presenter.onHelpLinkSelected());
    }
}
