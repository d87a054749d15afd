/*
 * Shows the top-products details screen, a table plus a metric selector, filled by the injected
 * presenter through renderViewModel. The view itself is the callback for both the table and the
 * selector. A chosen metric and help taps go to the presenter, while row taps are ignored. It
 * registers with the presenter when attached to a window. Each render resets the base views, then
 * shows the empty state or the data with a reveal animation, plus a timestamp snackbar when one is
 * set.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.content.Context;
import dagger.hilt.android.AndroidEntryPoint;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.databinding.ViewTopProductsDetailsBinding;
import com.lorroza.android.mvvm.BaseView;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.TopProductsDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TopProductsDetailsViewModel;
import com.lorroza.android.analytics.ui.router.ActionRouter;
import com.lorroza.android.analytics.ui.views.BaseDataView;
import com.lorroza.android.analytics.ui.views.MetricSelectorView;
import com.lorroza.android.analytics.ui.views.bar.TableView;

import javax.inject.Inject;

@AndroidEntryPoint(BaseDetailsView.class)
public class TopProductsDetailsView extends Hilt_TopProductsDetailsView
        implements BaseView, MetricSelectorView.Callbacks, BaseDataView<TopProductsDetailsViewModel>, TableView.Callbacks {

    @Inject
    TopProductsDetailsPresenter presenter;
    @Inject
    ActionRouter actionRouter;
    @Inject
    DetailsViewAnimator viewAnimator;

    private ViewTopProductsDetailsBinding binding;

    public TopProductsDetailsView(Context context) {
        super(context);
        init(context);
    }

    public TopProductsDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        binding = ViewTopProductsDetailsBinding.inflate(LayoutInflater.from(context), this);

        // The selector and the table both report back to this view, which is why it implements
        // both of their Callbacks interfaces.
        binding.content.metricSelector.setCallbacks(this);
        binding.toolbar.renderTitle(getString(R.string.top_products_toolbar));
        binding.content.table.setCallbacks(this);
        bind(binding.failed.getRoot(), binding.empty.getRoot(), binding.swipeLayout);
    }

    /**
     * Resolves a string resource through the view's own context.
     */
    private String getString(int resource) {
        return this.getContext().getString(resource);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter must hold this view before onView starts, so these two calls keep this
        // order.
        presenter.setView(this);
        presenter.onView();
    }

    @Override
    public void renderViewModel(TopProductsDetailsViewModel viewModel) {
        // Called before either branch, so each render starts from the base class's reset state.
        super.resetViews();
        if (viewModel.isEmpty()) {
            renderEmpty();
        } else {
            renderData(viewModel);
            viewAnimator.showDetails(binding.content.topProductsDetailWrapper).start();
        }
        // This check sits outside the if/else above, so the snackbar shows for empty results too.
        if (viewModel.getTimestamp() != null) {
            showTimestampSnackbar(viewModel.getTimestamp());
        }
    }

    private void renderData(TopProductsDetailsViewModel viewModel) {
        binding.content.table.render(viewModel.getTable());
        // The metric list comes from the same view model as the table, so both update in one
        // render.
        binding.content.metricSelector.render(viewModel.getMetrics(), true);
    }

    @Override
    public void onItemSelected(String partialUrl, String value) {
        // Selecting a table row does nothing on this screen
    }

    @Override
    public void onMetricSelected(AggregationMetric metric) {
        // Forwarded unchanged; this view keeps no record of the selected metric.
        presenter.onMetricSelected(metric);
    }

    @Override
    protected BaseDataPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onHelpSelected() {
        // The presenter call goes through the router's throttle rather than running directly.
        actionRouter.throttle(() -> {
            presenter.onHelpLinkSelected();
        });
    }
}
