/*
 * Drives an order-search screen. getLocalSearchOrders reads orders from the repository, turns each
 * into a row view model and hands the list to the view. getRemoteSearchOrders shows either a full
 * or a footer spinner, asks the search puller for one page, and forwards the raw page response.
 * Both chains subscribe on the IO-qualified scheduler, observe on the UI-qualified scheduler, and
 * are registered through addSubscription from BasePresenter. One error handler serves both chains,
 * and a row click posts an OrderItemSelectedEvent on the bus, recording the click first if
 * tracking is enabled.
 */
package com.lorroza.android.commerce.ui.presenter.order;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.OrderSearchPuller;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.business.sort.SortOrderingOption;
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError;
import com.lorroza.android.commerce.common.ui.adapters.supplementary.ListItemViewModel;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.model.order.Status;
import com.lorroza.android.commerce.otto.events.OrderItemSelectedEvent;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.ui.presenter.BasePresenter;
import com.lorroza.android.commerce.ui.util.FormatUtils;
import com.lorroza.android.commerce.ui.view.presenter.order.OrderSearchView;
import com.lorroza.android.commerce.ui.viewmodel.order.OrderListItemViewModel;
import com.lorroza.android.commerce.ui.viewmodel.order.OrdersListViewModel;
import com.lorroza.android.money.MoneyExtensionsKt;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.RangePager;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.inventory.model.Money;
import com.lorroza.android.squarespaceapi.model.PageResponse;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class OrderSearchPresenterImpl extends BasePresenter<OrderSearchView>
    implements OrderSearchPresenter {

  private final Scheduler subscribeOnScheduler;
  private final Scheduler observeOnScheduler;
  private final OrderRepository orderRepository;
  private final OrderSearchPuller orderSearchPuller;
  private final CommerceEventTracker tracker;
  private final Bus bus;
  private final SortOrderingOption sortOrder;
  private final boolean shouldTrackClick;

  public OrderSearchPresenterImpl(
      ApplicationPermissionErrorBridge permissionErrorBridge,
      @IoThreaded Scheduler subscribeOnScheduler,
      @UiThreaded Scheduler observeOnScheduler,
      OrderRepository orderRepository,
      OrderSearchPuller orderSearchPuller,
      CommerceEventTracker tracker,
      Bus bus,
      SortOrderingOption sortOrder,
      boolean shouldTrackClick) {

    super(permissionErrorBridge);

    this.subscribeOnScheduler = subscribeOnScheduler;
    this.observeOnScheduler = observeOnScheduler;
    this.orderRepository = orderRepository;
    this.orderSearchPuller = orderSearchPuller;
    this.tracker = tracker;
    this.bus = bus;
    this.sortOrder = sortOrder;
    this.shouldTrackClick = shouldTrackClick;
  }

  @Override
  public void getLocalSearchOrders() {
    // The map to view models sits before observeOn, so it runs before the switch to the UI
    // scheduler. A local failure reuses the same error handler as the remote path.
    addSubscription(orderRepository.fetchOrdersSearch()
        .map(this::toOrdersListViewModel)
        .observeOn(observeOnScheduler)
        .subscribeOn(subscribeOnScheduler)
        .subscribe(this::onSearchesFetched, this::onRemoteSearchOrdersError));
  }

  // One row per stored order; each row's click selects its own order.
  private OrdersListViewModel toOrdersListViewModel(List<Order> orders) {
    List<ListItemViewModel> rows = new ArrayList<>();
    for (Order order : orders) {
      Money total = order.getGrandTotal();
      Status status = order.getStatus();
      // A null number, date or total becomes an empty string so every row has text, while a null
      // status is passed through as null.
      OrderListItemViewModel row = new OrderListItemViewModel(
          order.getNumber() == null ? "" : order.getNumber(),
          order.getSubmittedOn() == null ? "" : FormatUtils.formatOrderListDate(order.getSubmittedOn()),
          total == null ? "" : MoneyExtensionsKt.format(total),
          status == null ? null : status.getValue());
      // The lambda captures this loop's order, so each row reports its own order id; the id
      // argument passed to the callback is ignored.
      row.setOnClick(id -> {
        onItemSelected(order.getId());
        return Unit.INSTANCE;
      });
      rows.add(row);
    }
    return new OrdersListViewModel(rows);
  }

  // Posts the selected order on the bus, recording the click first when tracking is enabled
  private void onItemSelected(String orderId) {
    // The tracking flag is fixed at construction, so one presenter records either every click or
    // none.
    if (shouldTrackClick) {
      tracker.recordInteract(
          CommerceEventTracker.Interaction.CLICK,
          "orderSearch_orderSearchResultCell"
      );
    }
    bus.post(new OrderItemSelectedEvent(orderId));
  }

  @Override
  public void getRemoteSearchOrders(String searchString, RangePager rangePager, int pageOffset) {
    // An offset of 0 marks the first page and uses the full-screen spinner, while any other offset
    // is a later page and uses the footer spinner. With no view attached, no spinner is shown but
    // the request still runs.
    if (isViewAttached()) {
      if (pageOffset == 0) {
        getView().showProgressView();
      } else {
        getView().showFooterProgressView();
      }
    }

    // On success the PageResponse goes to the view unchanged, without the row view-model mapping
    // used on the local path.
    addSubscription(
        orderSearchPuller.searchOrders(searchString, rangePager, pageOffset)
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribe(this::onRemoteSearchOrdersFetched,
                this::onRemoteSearchOrdersError)
    );

  }

  private void onRemoteSearchOrdersFetched(final PageResponse<Order> response) {
    if (isViewAttached()) {
      getView().showRemoteSearchedOrders(response);
    }
  }

  private void onRemoteSearchOrdersError(Throwable error) {
    // Auth and API-permission failures go to the permission bridge even when no view is attached,
    // and they leave the view's spinners as they are. Only other errors touch the view.
    if (error instanceof SquarespaceAuthException) {
      permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);
    } else if (error instanceof ApiPermissionException) {
      permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);
    } else if (isViewAttached()) {
      OrderSearchView view = getView();
      view.hideProgressView();
      view.hideFooterProgressView();
      // Both spinners are hidden because this handler serves first-page, later-page and local
      // loads alike.
      view.showErrorMessage(R.string.sqsp_server_error_message);
    }
  }

  private void onSearchesFetched(OrdersListViewModel viewModel) {
    if (isViewAttached()) {
      OrderSearchView view = getView();
      view.hideProgressView();
      view.hideFooterProgressView();
      // An empty list model shows the no-results state instead of an empty list.
      if (viewModel.isEmpty()) {
        view.showNoResults();
      } else {
        view.showOrders(viewModel);
      }
    }
  }

}
