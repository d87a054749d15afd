/*
 * Shows a paged list of activity-log entries inside a FrameLayout and asks for more entries as the
 * user scrolls. Attaching gives this view to the presenter and activates it, and detaching
 * deactivates it. Each renderViewModel puts the model into the adapter, clears the pending-page
 * flag, records whether more pages exist and builds a new scroll listener. The listener asks for
 * the next page once the first visible row passes the trigger index. pageRequestPending then
 * blocks further requests until the next render.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.content.Context;
import dagger.hilt.android.AndroidEntryPoint;
import android.widget.FrameLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroza.android.analytics.databinding.ViewIpDetailsViewBinding;
import com.lorroza.android.analytics.ui.adapters.ip.IpDetailsAdapter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.IpDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel;
import com.lorroza.android.analytics.ui.views.BaseDataView;

import javax.inject.Inject;

@AndroidEntryPoint(FrameLayout.class)
public class IpDetailsView extends Hilt_IpDetailsView implements BaseDataView<ActivityLogListViewModel> {

    @Inject IpDetailsPresenter presenter;

    private ViewIpDetailsViewBinding binding;
    private IpDetailsAdapter adapter;
    /**
     * This is true from the moment a page is requested until the next renderViewModel.
     */
    private boolean pageRequestPending;
    /**
     * It starts as false, so no page is requested before the first model arrives.
     */
    private boolean hasMore;
    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener onScrollListener;

    /**
     * This is the number of rows from the end of the loaded list at which the next page is
     * requested. For example, with 60 rows loaded the trigger index is 40.
     */
    private static final int SCROLL_TRIGGER_ITEM = 20;

    public IpDetailsView(Context context) {
        super(context);
        init(context);
    }

    public IpDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        binding = ViewIpDetailsViewBinding.inflate(LayoutInflater.from(context), this);
        layoutManager = new LinearLayoutManager(context);
        binding.logList.setLayoutManager(layoutManager);
        adapter = new IpDetailsAdapter();
        binding.logList.setAdapter(adapter);
        setUpScrollListener();
    }

    private void setUpScrollListener() {
        // The old listener is removed before a new one is added, so listeners do not pile up
        // across renders.
        binding.logList.removeOnScrollListener(onScrollListener);
        onScrollListener = new RecyclerView.OnScrollListener() {
            // The trigger is fixed when the listener is built, from the adapter count at that
            // moment, which is why the listener is rebuilt after each render. With only 15 rows it
            // is -5, so even position 0 passes the check.
            private final int TRIGGER_ITEM = adapter.getItemCount() - SCROLL_TRIGGER_ITEM;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (hasMore && !pageRequestPending) {
                    // The first visible position is compared, not the last, so the request fires
                    // once the top row passes the trigger index.
                    if (layoutManager.findFirstVisibleItemPosition() > TRIGGER_ITEM) {
                        // The flag is set before the request so that further scroll callbacks do
                        // not send duplicate requests.
                        pageRequestPending = true;
                        presenter.requestNextPage();
                    }
                }
            }
        };
        binding.logList.addOnScrollListener(onScrollListener);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.setView(this);
        // activate is paired with deactivate in onDetachedFromWindow, so each time the view is
        // attached again the presenter is activated again.
        presenter.activate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.deactivate();
    }

    @Override
    public void renderViewModel(ActivityLogListViewModel viewModel) {
        adapter.setData(viewModel);
        // Clearing this flag on every render means any response unblocks the next page request.
        pageRequestPending = false;
        adapter.setData(viewModel);
        // When this is false, the listener stops requesting until a model with more data arrives.
        hasMore = viewModel.isHasMore();
        // The listener is rebuilt after the adapter gets new data, so its trigger reflects the new
        // row count.
        setUpScrollListener();
    }

    @Override
    public void renderError() {

    }

    public void renderEmpty() {

    }

    @Override
    public void renderLoading() {

    }
}
