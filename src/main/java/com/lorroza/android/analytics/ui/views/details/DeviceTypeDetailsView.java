/*
 * Shows the device-type detail screen as a table, on top of the error, empty and loading states
 * from BaseDetailsView. Construction inflates the layout, registers this view as the table's
 * callbacks and binds the shared state views. Attaching gives this view to the presenter and calls
 * onView. renderViewModel resets the states and then shows either the empty view or the table with
 * an entrance animation, plus a cache snackbar when there is a timestamp. Help taps from the table
 * go through ActionRouter.throttle to the presenter, and item taps are ignored.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.content.Context;
import dagger.hilt.android.AndroidEntryPoint;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.databinding.ViewDeviceTypeDetailsBinding;
import com.lorroza.android.mvvm.BaseView;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.DeviceTypeDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.DeviceTypeDetailsViewModel;
import com.lorroza.android.analytics.ui.router.ActionRouter;
import com.lorroza.android.analytics.ui.views.BaseDataView;
import com.lorroza.android.analytics.ui.views.bar.TableView;

import javax.inject.Inject;

@AndroidEntryPoint(BaseDetailsView.class)
public class DeviceTypeDetailsView extends Hilt_DeviceTypeDetailsView implements BaseView, BaseDataView<DeviceTypeDetailsViewModel>, TableView.Callbacks {

    @Inject ActionRouter actionRouter;
    @Inject DeviceTypeDetailsPresenter presenter;
    @Inject DetailsViewAnimator viewAnimator;
    private ViewDeviceTypeDetailsBinding binding;

    public DeviceTypeDetailsView(Context context) {
        super(context);
        init(context);
    }

    public DeviceTypeDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        binding = ViewDeviceTypeDetailsBinding.inflate(LayoutInflater.from(context), this);
        binding.toolbar.renderTitle(context.getString(R.string.device_type));
        // The table reports help taps and item taps to this view through the callbacks.
        binding.content.table.setCallbacks(this);

        // bind has to run before any render, because resetViews and renderEmpty use these views.
        bind(binding.failed.getRoot(), binding.empty.getRoot(), binding.swipeLayout);
    }

    @Override
    public void onAttachedToWindow() {
        // super runs first, so the base class subscribes again and reports visibility before
        // setView and onView.
        super.onAttachedToWindow();
        presenter.setView(this);
        presenter.onView();
    }

    @Override
    public void renderViewModel(DeviceTypeDetailsViewModel viewModel) {
        super.resetViews();
        // There is no validity check here, so any model that is not empty is drawn as a table.
        if (viewModel.isEmpty()) {
            renderEmpty();
        } else {
            renderData(viewModel);
            // The wrapper is only animated in when there is data to show.
            viewAnimator.showDetails(binding.content.deviceTypeDetailWrapper).start();
        }

        // This is checked for both outcomes, so an empty result can also show the cache snackbar.
        if (viewModel.getTimestamp() != null) {
            showTimestampSnackbar(viewModel.getTimestamp());
        }
    }

    private void renderData(DeviceTypeDetailsViewModel viewModel) {
        binding.content.table.render(viewModel.getTable());
    }

    @Override
    protected BaseDataPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onHelpSelected() {
        actionRouter.throttle(() -> presenter.onHelpLinkSelected());
    }

    @Override
    public void onItemSelected(String key, String url) {}
}
