/*
 * Shows a paged, sortable list of customers and serves as the view that CustomersPresenter renders
 * into. onViewCreated builds the RecyclerView around a CustomerListAdapter, restores the saved
 * sort field and order, and wires pull-to-refresh. The scroll listener, both sort menu items and
 * the refresh listener all pass the current sortBy and sortOrder to the presenter. onResume
 * activates and attaches the presenter and then chooses between a remote fetch and a local load;
 * onPause detaches and deactivates it. The presenter calls back through the CustomersView methods
 * to fill the adapter and to show or hide the progress, empty and footer views.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.crm.sort.CustomerSortFieldOption;
import com.lorroza.android.commerce.business.sort.SortOrderingOption;
import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.common.ui.adapters.supplementary.RecyclerViewPaginationLegacyScrollListener;
import com.lorroza.android.commerce.databinding.FragmentCustomersBinding;
import com.lorroza.android.commerce.internal.SortPreferenceAccessor;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.ui.adapter.crm.CustomerListAdapter;
import com.lorroza.android.commerce.ui.fragment.BusFragment;
import com.lorroza.android.commerce.ui.presenter.crm.CustomersPresenter;
import com.lorroza.android.commerce.ui.util.ToastUtils;
import com.lorroza.android.commerce.ui.view.presenter.crm.CustomersView;
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomersViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Unit;

@AndroidEntryPoint(BusFragment.class)
public class CustomersFragment extends Hilt_CustomersFragment implements CustomersView {

  public static final String TAG = "CustomersFragment";
  /**
   * Trigger index given to the pagination scroll listener together with the layout manager and
   * adapter; that listener decides when to call back.
   */
  private static final int TRIGGER_INDEX = 5;

  /**
   * Null until setUpRecycler runs, which is why isListShowing and isCustomerListPopulated test it
   * before reading the item count.
   */
  private CustomerListAdapter adapter;
  /**
   * Set from saved preferences in onViewCreated and replaced by handleSort when the user picks a
   * different sort; every fetch reads these two fields at call time.
   */
  private SortOrderingOption sortOrder;
  private CustomerSortFieldOption sortBy;
  /**
   * Starts true so that the first eligible onResume fetches from the remote side. tryRefresh
   * clears it after that fetch, and nothing in this class sets it back to true.
   */
  private boolean shouldRefresh = true;
  /**
   * Holds the layout inflated in onCreateView; every view access in this class goes through it.
   */
  private FragmentCustomersBinding binding;

  @Inject
  CommerceEventTracker tracker;
  @Inject
  CustomersPresenter presenter;
  @Inject
  SortPreferenceAccessor sortPreferenceAccessor;

  @Inject
  StringResolver stringResolver;

  //-- lifecycle

  public static CustomersFragment create() {
    return new CustomersFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, the fragment's onCreateOptionsMenu is not called and the sort menu never
    // appears.
    setHasOptionsMenu(true);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned root view to the
    // container itself.
    binding = FragmentCustomersBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view,
    @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The recycler can be built before the sort fields are read, because the pagination lambda
    // reads sortBy and sortOrder only when it fires, not when it is created.
    setUpRecycler();
    sortOrder = sortPreferenceAccessor.getCustomerSortOrder();
    sortBy = CustomerSortFieldOption.fromValue(sortPreferenceAccessor.getCustomerSortBy());
    binding.customersPullToRefresh.setOnRefreshListener(new RefreshListener());
  }

  private void setUpRecycler() {
    adapter = new CustomerListAdapter();
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    RecyclerView recyclerView = binding.recyclerView;
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(adapter);
    // When the pagination listener asks for more, this lambda requests the next page with the
    // current sort; it returns Unit.INSTANCE because the listener expects a Kotlin function
    // returning Unit.
    recyclerView.addOnScrollListener(new RecyclerViewPaginationLegacyScrollListener(manager, adapter, TRIGGER_INDEX, () -> {
      presenter.pullNextPage(sortBy, sortOrder);
      return Unit.INSTANCE;
    }));
  }

  @Override
  public void onResume() {
    super.onResume();
    // The presenter is activated and given this view before tryRefresh, so results from the fetch
    // started below have a view to render into; onPause undoes both steps in reverse order.
    presenter.activate();
    presenter.attachView(this);
    tracker.recordView("crm");
    tryRefresh();
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu,
    @NonNull MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    inflater.inflate(R.menu.fragment_customers, menu);

    final MenuItem nameMenuItem = menu.findItem(R.id.opt_sort_by_name_customers);
    // Each item pairs a fixed field with a fixed direction: name sorts ascending and last order
    // sorts descending.
    nameMenuItem.setOnMenuItemClickListener(item -> handleSort(nameMenuItem, CustomerSortFieldOption.NAME, SortOrderingOption.ASCENDING));

    final MenuItem lastOrderMenuItem = menu.findItem(R.id.opt_sort_by_last_order_customers);
    lastOrderMenuItem.setOnMenuItemClickListener(item -> handleSort(lastOrderMenuItem, CustomerSortFieldOption.LAST_ORDER_ON, SortOrderingOption.DESCENDING));

    // Only NAME checks the name item; any other value of sortBy, null included, checks the
    // last-order item.
    if (sortBy == CustomerSortFieldOption.NAME) {
      nameMenuItem.setChecked(true);
    } else {
      lastOrderMenuItem.setChecked(true);
    }
  }

  /**
   * Re-sorts only when the chosen field or order differs from the current one. For example, with
   * NAME and ASCENDING already set, tapping the name item again skips the fetch and the preference
   * write, but the two tracking calls at the end still run. Returning true marks the click as
   * handled.
   */
  private boolean handleSort(@NonNull MenuItem item, CustomerSortFieldOption by, SortOrderingOption order) {
    if (shouldSort(by, order)) {
      // The fields are updated before getRemoteCustomers, so this request and any later page pulls
      // use the new sort; saving the preference lets the next onViewCreated restore it.
      sortBy = by;
      sortOrder = order;
      item.setChecked(true);
      presenter.getRemoteCustomers(sortBy, sortOrder);
      sortPreferenceAccessor.setCustomersSort(by, order);
      trackSortItemPressed(by);
    }

    tracker.recordView("crmSort");
    tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "crm_crmSortButton");
    return true;
  }

  private void trackSortItemPressed(CustomerSortFieldOption by) {

    // Any field other than NAME is tracked as the last-order button.
    String viewName = by == CustomerSortFieldOption.NAME ? "crmSort_nameButton" : "crmSort_lastOrderButton";
    tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, viewName);
  }

  /**
   * True when either the field or the direction changed; since each menu item uses a fixed pair, a
   * change here means a change of menu item.
   */
  private boolean shouldSort(CustomerSortFieldOption by, SortOrderingOption order) {
    return sortBy != by || sortOrder != order;
  }

  /**
   * On the first resume the adapter has no items, so isListShowing is false; that gives a remote
   * fetch, and the flag is cleared. Later resumes find the flag false and call getLocalCustomers.
   * If the flag is still true but the list is showing, the local path runs and the flag stays
   * true.
   */
  private void tryRefresh() {
    if (shouldRefresh()) {
      shouldRefresh = false;
      presenter.getRemoteCustomers(sortBy, sortOrder);
    } else {
      presenter.getLocalCustomers();
    }
  }

  private boolean shouldRefresh() {
    return shouldRefresh && !isListShowing();
  }

  /**
   * Needs the fragment to be visible as well as the adapter to hold items, so a hidden fragment
   * counts as not showing even when its list is filled.
   */
  private boolean isListShowing() {
    return isVisible() && adapter != null && adapter.getItemCount() > 0;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Detaches before deactivating, the reverse of onResume, so the presenter drops this view
    // before it stops.
    presenter.detachView();
    presenter.deactivate();
  }

  //-- presenter rendering methods

  @Override
  public void renderFetchedCustomers(CustomersViewModel customersViewModel) {
    adapter.setData(customersViewModel.getList());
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
  public void showNoInternetConnectionMessage(@StringRes int messageId) {
    SwipeRefreshLayout pullToRefresh = binding.customersPullToRefresh;
    // Stops a running pull-to-refresh spinner before showing the toast, so the spinner does not
    // keep turning after this message.
    if (pullToRefresh.isRefreshing()) {
      pullToRefresh.setRefreshing(false);
    }

    ToastUtils.show(getActivity(), messageId);
  }

  @Override
  public void setPullToRefreshMasterComplete() {
    setRefreshComplete();
  }

  @Override
  public void showEmptyView() {
    // Shown only when the adapter is empty, so a call while customers are listed leaves the list
    // uncovered.
    if (!isCustomerListPopulated()) {
      binding.empty.emptyListContainer.setVisibility(View.VISIBLE);
    }
  }

  private boolean isCustomerListPopulated() {
    return adapter != null && adapter.getItemCount() > 0;
  }

  @Override
  public void hideEmptyView() {
    binding.empty.emptyListContainer.setVisibility(View.GONE);
  }

  @Override
  public void setEmptyViewMessage(int messageId) {
    binding.empty.emptyListMessage.setText(messageId);
  }

  @Override
  public void showFooterProgressView() {
    adapter.showFooter(true);
  }

  @Override
  public void hideFooterProgressView() {
    adapter.showFooter(false);
  }

  @Override
  public void scrollToTop() {
    // Position 0 is the first customer row; the scroll is animated rather than a jump.
    binding.recyclerView.smoothScrollToPosition(0);
  }

  @Override
  public void showErrorMessage(int errorMessageId) {
    ToastUtils.show(getActivity(), errorMessageId);
  }

  //-- swipe to refresh

  public void setRefreshComplete() {
    // Public, and also reached through setPullToRefreshMasterComplete; it only stops the refresh
    // indicator.
    binding.customersPullToRefresh.setRefreshing(false);
  }

  /**
   * An inner class, so it reads the fragment's sortBy and sortOrder at the moment of the gesture,
   * not when the listener was attached.
   */
  private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public void onRefresh() {
      presenter.refresh(sortBy, sortOrder);
    }

  }
}
