/*
 * Shows the popular-content details screen, a titled table filled by the injected presenter
 * through renderViewModel, with the failure, empty and swipe-refresh views handed to the base
 * class. The layout is inflated at construction. Once the view is attached to a window it
 * registers with the presenter. Each render resets the base views, then shows either the empty
 * state or the table with a reveal animation. A timestamp snackbar is added when a timestamp is
 * present, and row and help taps go back to the presenter.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.content.Context;
import dagger.hilt.android.AndroidEntryPoint;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.databinding.ViewPopularContentDetailsBinding;
import com.lorroza.android.mvvm.BaseView;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.PopularContentDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.PopularContentViewModel;
import com.lorroza.android.analytics.ui.router.ActionRouter;
import com.lorroza.android.analytics.ui.views.BaseDataView;
import com.lorroza.android.analytics.ui.views.bar.TableView;
import com.lorroza.android.commons.util.Logger;

import javax.inject.Inject;

@AndroidEntryPoint(BaseDetailsView.class)
public class PopularContentDetailsView extends Hilt_PopularContentDetailsView implements BaseView, BaseDataView<PopularContentViewModel> {

    private static final Logger LOG = new Logger(PopularContentDetailsView.class);

    /**
     * Set by Hilt through the generated base class; besides loading data, it receives the row and
     * help actions from the table callbacks.
     */
    @Inject
    PopularContentDetailsPresenter presenter;
    @Inject
    ActionRouter actionRouter;
    @Inject
    DetailsViewAnimator viewAnimator;

    private ViewPopularContentDetailsBinding binding;

    public PopularContentDetailsView(Context context) {
        super(context);
        init(context);
    }

    public PopularContentDetailsView(Context context, AttributeSet attributes) {
        super(context, attributes);
        init(context);
    }

    private void init(Context context) {
        // Passing this view as the parent attaches the inflated layout to it, so the binding's
        // children live inside this view.
        binding = ViewPopularContentDetailsBinding.inflate(LayoutInflater.from(context), this);

        binding.toolbar.renderTitle(context.getString(R.string.popular_content));
        binding.content.table.setCallbacks(getCallbacks());
        bind(binding.failed.getRoot(), binding.empty.getRoot(), binding.swipeLayout);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setView runs before onView so the presenter already holds this view when it starts its
        // work.
        presenter.setView(this);
        presenter.onView();
    }

    @Override
    public void renderViewModel(PopularContentViewModel viewModel) {
        // Runs before either branch, so every render starts from the base class's reset state.
        super.resetViews();
        if (viewModel.isEmpty()) {
            renderEmpty();
        } else {
            renderData(viewModel);
            // The reveal animation starts only on the data branch; an empty result shows no
            // animation.
            viewAnimator.showDetails(binding.content.popularContentDetailWrapper).start();
        }
        // This check is outside the if/else above, so the snackbar shows for empty results as well
        // as for data.
        if (viewModel.getTimestamp() != null) {
            showTimestampSnackbar(viewModel.getTimestamp());
        }
    }

    private void renderData(PopularContentViewModel viewModel) {
        binding.content.table.render(viewModel.getTable());
    }

    private TableView.Callbacks getCallbacks() {
        return new TableView.Callbacks() {
            @Override
            public void onItemSelected(String partialUrl, String value) {
                // Only the partial URL reaches the presenter; the row's value argument is dropped.
                presenter.onPartialUrlSelected(partialUrl);
            }
            @Override
            public void onHelpSelected() {
                // Help taps are wrapped in the router's throttle instead of calling the presenter
                // directly.
                actionRouter.throttle(() -> {
                    presenter.onHelpLinkSelected();
                });
            }
        };
    }

    @Override
    protected BaseDataPresenter getPresenter() {
        return presenter;
    }
}
