/*
 * Loads one customer's profile and pending-order count for a CustomerProfileView, and turns taps
 * on profile entries into Router navigation. Each load picks its repository call from
 * NetworkConnector connectivity. The work runs on the IO scheduler, results arrive on the UI
 * scheduler, and the subscription is registered through BasePresenter's addSubscription. Results
 * and failures come back through private callbacks that check the view is still attached before
 * touching it. Auth and API permission errors go to the permission bridge handed to the
 * superclass, whether or not a view is attached.
 */
package com.lorroza.android.commerce.ui.presenter.crm;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.crm.CustomerRepository;
import com.lorroza.android.commerce.business.order.OrderRepository;
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.external.api.model.order.CommerceOrder;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.model.order.Status;
import com.lorroza.android.commerce.ui.conversion.CustomerMapper;
import com.lorroza.android.commerce.ui.presenter.BasePresenter;
import com.lorroza.android.commerce.ui.presenter.MvpPresenter;
import com.lorroza.android.commerce.ui.view.presenter.crm.CustomerProfileView;
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerDetailsViewModel;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.RangePager;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.model.PageResponse;

import io.reactivex.Scheduler;

import javax.inject.Inject;

public class CustomerProfilePresenter extends BasePresenter<CustomerProfileView> implements MvpPresenter<CustomerProfileView> {
  private final Router router;
  private final Scheduler subscribeOnScheduler;
  private final Scheduler observeOnScheduler;
  private final NetworkConnector networkConnector;
  private final CustomerRepository customerRepository;
  private final OrderRepository orderRepository;
  private final CustomerMapper customerMapper;

  /**
   * The bridge goes to BasePresenter; the error callbacks below reach it as permissionBridge.
   */
  @Inject
  public CustomerProfilePresenter(Router router, @IoThreaded Scheduler subscribeOnScheduler, @UiThreaded Scheduler observeOnScheduler,
                                  CustomerRepository customerRepository, NetworkConnector networkConnector,
                                  OrderRepository orderRepository, CustomerMapper customerMapper,
                                  ApplicationPermissionErrorBridge permissionBridge) {
    super(permissionBridge);
    this.router = router;
    this.subscribeOnScheduler = subscribeOnScheduler;
    this.observeOnScheduler = observeOnScheduler;
    this.networkConnector = networkConnector;
    this.customerRepository = customerRepository;
    this.orderRepository = orderRepository;
    this.customerMapper = customerMapper;
  }

  /**
   * With silentUpdate true the profile refreshes without a progress view: it is neither shown here
   * nor hidden in the callbacks. The show/hide pair stays balanced because the same flag is
   * threaded through both lambdas.
   */
  public void getCustomer(String customerId, boolean silentUpdate) {
    if (getView() != null && !silentUpdate) {
      getView().showProgressView();
    }

    // Connectivity is read once, at call time: with a connection pullCustomer is used, otherwise
    // fetchCustomer, and both branches map and schedule the same way.
    if (networkConnector.isConnected()) {
      addSubscription(customerRepository.pullCustomer(customerId)
          .map(customerMapper::toCustomerDetailsViewModel)
          .subscribeOn(subscribeOnScheduler)
          .observeOn(observeOnScheduler)
          .subscribe(model -> onCustomerFetched(model, silentUpdate),
              e -> onCustomerFetchingFailed(e, silentUpdate)));
    } else {
      addSubscription(customerRepository.fetchCustomer(customerId)
          .map(customerMapper::toCustomerDetailsViewModel)
          .subscribeOn(subscribeOnScheduler)
          .observeOn(observeOnScheduler)
          .subscribe(model -> onCustomerFetched(model, silentUpdate),
              e -> onCustomerFetchingFailed(e, silentUpdate)));
    }
  }

  /**
   * Reports how many of the customer's orders are pending; offline it shows a no-network message
   * instead and sends no request.
   */
  public void getCustomerPendingOrders(String customerId) {
    if (networkConnector.isConnected()) {
      // Only the first page of 20 orders, keyed on SUBMITTED_ON, is requested, so the count
      // rendered can never exceed 20.
      addSubscription(orderRepository
          .searchCustomerOrders(customerId,
              RangePager.firstPage(20, CommerceOrder.SUBMITTED_ON, true))
          .subscribeOn(subscribeOnScheduler)
          .observeOn(observeOnScheduler)
          .subscribe(this::onCustomerOrdersFetched, this::onCustomerOrdersFetchError));
    } else if (isViewAttached()) {
      getView().showErrorMessage(R.string.no_network_connection);
    }
  }

  private void onCustomerOrdersFetchError(Throwable throwable) {
    // Auth and permission failures go to the bridge even with no view attached; any other error
    // shows the generic server message only when a view is attached.
    if (throwable instanceof SquarespaceAuthException) {
      permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);
    } else if (throwable instanceof ApiPermissionException) {
      permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);
    } else if (isViewAttached()) {
      getView().showErrorMessage(R.string.sqsp_server_error_message);
    }
  }

  /**
   * Counts the orders on the returned page whose status is PENDING, e.g. statuses PENDING,
   * FULFILLED, PENDING give 2; an empty page renders 0.
   */
  private void onCustomerOrdersFetched(PageResponse<Order> response) {
    int numberOfOrders = 0;
    for (Order order : response.getResults()) {
      if (order.getStatus() == Status.PENDING) {
        numberOfOrders++;
      }
    }
    if (isViewAttached()) {
      getView().renderCustomerPendingOrders(numberOfOrders);
    }
  }

  private void onCustomerFetched(CustomerDetailsViewModel customer, boolean silentUpdate) {
    if (isViewAttached()) {
      getView().renderCustomer(customer);
      if (!silentUpdate) {
        getView().hideProgressView();
      }
    }
  }

  private void onCustomerFetchingFailed(Throwable error, boolean silentUpdate) {
    if (error instanceof SquarespaceAuthException) {
      permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);
    } else if (error instanceof ApiPermissionException) {
      permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);
    } else if (isViewAttached()) {
      // A NullPointerException raised anywhere in the chain is shown as missing customer data
      // rather than as a server error.
      if (error instanceof NullPointerException) {
        getView().showErrorMessage(R.string.customer_data_missing);
      } else {
        getView().showErrorMessage(R.string.sqsp_server_error_message);
      }
      if (!silentUpdate) {
        getView().hideProgressView();
      }
    }
  }

  /**
   * Navigation handlers pass their argument straight to Router and need no attached view.
   */
  public void onAddressClicked(String address) {
    router.showMap(address);
  }

  public void showCustomerNotesScreen(String customerId) {
    router.showCustomerNotesList(customerId);
  }

  public void showCustomerTagsScreen(String customerId) {
    router.showCustomerTags(customerId);
  }

  public void showCustomerOrdersScreen(String customerId) {
    router.showCustomerOrders(customerId);
  }

  public void showCustomerSubscriptionScreen(String customerId) {
    router.showCustomerSubscriptions(customerId);
  }

  public void showPhoneDialScreen(String phoneNumber) {
    router.showPhoneDialer(phoneNumber);
  }

  public void showEmailClientScreen(String emailAddress) {
    router.showEmailComposer(emailAddress, "");
  }
}
