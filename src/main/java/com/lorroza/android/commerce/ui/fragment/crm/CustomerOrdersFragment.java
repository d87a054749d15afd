/*
 * Shows one customer's orders in a list with pull-to-refresh and scroll-driven paging. The
 * presenter fetches the orders. On resume the fragment attaches itself to the presenter and resets
 * the paging state kept in preferences. It then requests the first page. The presenter reports
 * back through showRemoteSearchedOrders, which saves the next-page position and asks the presenter
 * for local results. Those arrive in showOrders, which stops the refresh spinner. Later pages are
 * requested by the scroll listener from the stored position. On pause the fragment detaches from
 * the presenter.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorroza.android.commerce.business.PaginationUtils;
import com.lorroza.android.commerce.business.crm.CustomerObjectType;
import com.lorroza.android.commerce.business.crm.CustomerProductPage;
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.FragmentKt;
import com.lorroza.android.commerce.common.ui.adapters.supplementary.RecyclerViewPaginationLegacyScrollListener;
import com.lorroza.android.commerce.databinding.FragmentCustomerOrdersBinding;
import com.lorroza.android.commerce.external.api.model.order.CommerceOrder;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.tracking.EventTracker;
import com.lorroza.android.commerce.tracking.ProductArea;
import com.lorroza.android.commerce.ui.adapter.order.OrderListAdapter;
import com.lorroza.android.commerce.ui.fragment.BusFragment;
import com.lorroza.android.commerce.ui.presenter.order.OrderSearchPresenter;
import com.lorroza.android.commerce.ui.util.ToastUtils;
import com.lorroza.android.commerce.ui.view.presenter.order.OrderSearchView;
import com.lorroza.android.commerce.ui.viewmodel.order.OrdersListViewModel;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.RangePager;
import com.lorroza.android.squarespaceapi.model.PageResponse;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Hilt injects the presenter, preferences and tracker through the Hilt_ base class, which extends
 * BusFragment, so these fields are set before onCreate reads anything.
 */
@AndroidEntryPoint(BusFragment.class)
public class CustomerOrdersFragment extends Hilt_CustomerOrdersFragment implements OrderSearchView {

    private static final Logger LOG = new Logger(CustomerOrdersFragment.class);
    public static final String TAG = CustomerOrdersFragment.class.getSimpleName();

    /**
     * Start offset written to preferences whenever a fresh search begins, so paging always
     * restarts from the first record.
     */
    private static final String INITIAL_START_PAGE = "0";
    /**
     * Indicator codes handed to the presenter: the first page of a search asks for the full-screen
     * progress view, and later pages ask for the footer one.
     */
    private static final int SHOW_PROGRESS_VIEW = 0;
    private static final int SHOW_FOOTER_PROGRESS_VIEW = 1;
    /**
     * Passed to the pagination scroll listener as the trigger index at which it asks for more
     * items.
     */
    private static final int TRIGGER_INDEX = 5;

    @Inject OrderSearchPresenter customerOrdersPresenter;
    @Inject PreferenceAccessor prefs;
    @Inject EventTracker eventTracker;

    private FragmentCustomerOrdersBinding binding;
    private OrderListAdapter orderListAdapter;

    private String customerId;

    public static CustomerOrdersFragment create(String customerId) {
        CustomerOrdersFragment customerOrdersFragment = new CustomerOrdersFragment();
        FragmentKt.putArgument(customerOrdersFragment, "CUSTOMER_ID", customerId);
        return customerOrdersFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id that create stored under the same key, so the fragment must be built
        // through create for the arguments to hold it.
        customerId = getArguments().getString("CUSTOMER_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCustomerOrdersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpRecycler();
        binding.customerOrdersPullToRefresh.setOnRefreshListener(new RefreshListener());
        eventTracker.view(ProductArea.CUSTOMERS, CustomerProductPage.CUSTOMER_ORDERS, CustomerObjectType.SCREEN);
    }

    private void setUpRecycler() {
        RecyclerView recyclerView = binding.recyclerView;
        orderListAdapter = new OrderListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(orderListAdapter);
        // The load-more callback runs only while preferences report another customer-order page.
        // It builds a pager from the stored start, sorted on SUBMITTED_ON, and asks for the footer
        // indicator. It returns Unit when a request was made and null when the list is exhausted.
        recyclerView.addOnScrollListener(new RecyclerViewPaginationLegacyScrollListener(
            layoutManager,
            orderListAdapter,
            TRIGGER_INDEX, () -> {
                if (prefs.hasNextCustomerOrderPage()) {
                    String pageOffset = prefs.getNextCustomerOrdersPageStart();
                    // Logs each page request with its start offset.
                    LOG.error("Pulling next page of search orders with start: " + pageOffset);
                    nextPage(customerId, PaginationUtils.nextPager(CommerceOrder.SUBMITTED_ON, pageOffset, false), SHOW_FOOTER_PROGRESS_VIEW);
                    return Unit.INSTANCE;
                }
                return null;
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached before the search starts, so the presenter has a target for the
        // results it delivers.
        customerOrdersPresenter.attachView(this);
        customerOrdersPresenter.activate();
        // Every resume runs a new search, so the list is reloaded from the first page after
        // returning to the screen.
        performRemoteSearch(customerId);
    }

    void performRemoteSearch(String query) {
        // TextUtils.isEmpty is true for both null and "", so no request is made without a customer
        // id.
        if (!TextUtils.isEmpty(query)) search(query, null);
    }

    private void search(String query, RangePager pager) {
        // Clears the has-next flag and resets the start offset before the first page is requested,
        // so paging state from an earlier search does not carry into this one.
        prefs.setCustomerOrdersPagination(false, INITIAL_START_PAGE);
        nextPage(query, pager, SHOW_PROGRESS_VIEW);
    }

    private void nextPage(String query, RangePager pager, int showFooterProgressBar) {
        // A null pager means a first-page request: PAGE_SIZE items sorted on SUBMITTED_ON with the
        // same flag the scroll listener uses for later pages.
        final RangePager searchPager = pager != null ? pager : RangePager.firstPage(PaginationUtils.PAGE_SIZE, CommerceOrder.SUBMITTED_ON, false);
        customerOrdersPresenter.getRemoteSearchOrders(query, searchPager, showFooterProgressBar);
    }

    private void setPagination(PageResponse<Order> response) {
        // Advances the search-order offset by the number of results received. For example, a
        // stored start of 20 and a response with 10 orders give 30.
        int nextRequestPageStart = prefs.getNextSearchOrderPageStart() + response.getResults().size();
        prefs.setSearchOrderPagination(response.isHasNextPage(), nextRequestPageStart);

        // The customer-order state that the scroll listener reads uses the response's own
        // next-page start, not the count computed above.
        prefs.setCustomerOrdersPagination(response.isHasNextPage(), response.getNextPageStart());
    }

    @Override
    public void onPause() {
        super.onPause();
        customerOrdersPresenter.deactivate();
        customerOrdersPresenter.detachView();
    }

    @Override
    public void showErrorMessage(int errorMessageId) {
        ToastUtils.show(getContext(), errorMessageId);
    }

    @Override
    public void showRemoteSearchedOrders(PageResponse<Order> orderPageResponse) {
        // Paging state is saved before local results are requested, so it is current by the time
        // the list can scroll.
        setPagination(orderPageResponse);
        customerOrdersPresenter.getLocalSearchOrders();
    }

    @Override
    public void showOrders(OrdersListViewModel orders) {
        // Ends the pull-to-refresh spinner once the presenter delivers the list, for both a swipe
        // refresh and a resume load.
        setRefreshComplete();
    }

    @Override
    public void showProgressView() {
        binding.progress.progressContainer.fadeIn();
    }

    @Override
    public void hideProgressView() {
        binding.progress.progressContainer.fadeOut();
    }

    @Override
    public void showNoResults() {
    }

    @Override
    public void showFooterProgressView() {
    }

    @Override
    public void hideFooterProgressView() {
    }

    private void setRefreshComplete() {
        binding.customerOrdersPullToRefresh.setRefreshing(false);
    }

    /**
     * A swipe re-runs the full search for the same customer, so refreshing also resets paging to
     * the first page.
     */
    private final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            performRemoteSearch(customerId);
        }
    }
}
