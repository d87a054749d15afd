/*
 * Runs a remote customer search and then shows the matching customers from CustomerRepository's
 * local search results. A remote request is made only while the network connector reports a
 * connection; when offline, an error message is shown instead. On success, the response body is
 * ignored and the list is reread through fetchCustomerSearch. That list is mapped to a view model
 * whose click callback opens the chosen customer's details through the router. Auth and
 * API-permission failures are forwarded to the shared permission bridge, while other remote
 * failures show a server error on the view.
 */
package com.lorroza.android.commerce.ui.presenter.crm;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.crm.CustomerRepository;
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.ui.conversion.CustomerMapper;
import com.lorroza.android.commerce.ui.presenter.BasePresenter;
import com.lorroza.android.commerce.ui.presenter.MvpPresenter;
import com.lorroza.android.commerce.ui.view.presenter.crm.CustomerSearchView;
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomersViewModel;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import io.reactivex.Scheduler;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Presenter class for {@link CustomerSearchView}.
 */
public class CustomerSearchPresenter extends BasePresenter<CustomerSearchView>
        implements MvpPresenter<CustomerSearchView> {
    private final Router router;
    private final CustomerRepository customerRepository;
    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    private final NetworkConnector networkConnector;
    /**
     * Turns repository results into the view model and attaches the callback that each customer
     * row invokes with its id.
     */
    private final CustomerMapper customerMapper;

    /**
     * Package-private constructor, so it can only be called from this package; the factory next to
     * it uses it.
     */
    @Inject
    CustomerSearchPresenter(final Router router,
                            final @IoThreaded Scheduler subscribeOnScheduler,
                            final @UiThreaded Scheduler observeOnScheduler,
                            final CustomerRepository customerRepository,
                            final NetworkConnector networkConnector,
                            final ApplicationPermissionErrorBridge permissionBridge,
                            final CustomerMapper customerMapper) {
        super(permissionBridge);
        this.router = router;
        this.customerRepository = customerRepository;
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.networkConnector = networkConnector;
        this.customerMapper = customerMapper;
    }

    /**
     * The query, page cursor and offset are passed to the repository unchanged; nothing here
     * checks them for emptiness or range.
     */
    public void getRemoteSearchCustomers(final String query,
                                         final String nextPageStart,
                                         final int offset) {
        // When offline and no view is attached, nothing happens, and no request is queued for
        // later.
        if (networkConnector.isConnected()) {
            // subscribeOn still moves the subscription to the IO scheduler even though it is
            // placed after observeOn, and results are delivered on the UI scheduler.
            addSubscription(customerRepository.searchCustomers(query, nextPageStart, offset)
                    .observeOn(observeOnScheduler)
                    .subscribeOn(subscribeOnScheduler)
                    .subscribe(response -> onRemoteSearchCustomersFetched(),
                            this::onRemoteSearchCustomersError));
        } else if (isViewAttached()) {
            getView().showErrorMessage(R.string.no_network_connection);
            getView().hideProgressView();
        }
    }

    /**
     * The exception types are checked in order, and only the last branch touches the view. In the
     * two permission branches, progress is not hidden here.
     */
    private void onRemoteSearchCustomersError(final Throwable throwable) {
        if (throwable instanceof SquarespaceAuthException) {
            permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);
        } else if (throwable instanceof ApiPermissionException) {
            permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);
        } else if (isViewAttached()) {
            getView().showErrorMessage(R.string.sqsp_server_error_message);
            getView().hideProgressView();
        }
    }

    /**
     * The remote response value is discarded; the list shown always comes from the local search
     * read.
     */
    private void onRemoteSearchCustomersFetched() {
        getLocalSearchCustomers();
    }

    private void onCustomerSelected(final String customerId) {
        router.showCustomerDetails(customerId);
    }

    /**
     * Public, so the local search results can be shown without a network request. The mapper's
     * callback returns Unit.INSTANCE because it expects a function that returns Kotlin's Unit.
     */
    public void getLocalSearchCustomers() {
        addSubscription(customerRepository.fetchCustomerSearch()
                .map(customers -> customerMapper.toCustomersViewModel(customers, customerId -> {
                    onCustomerSelected(customerId);
                    return Unit.INSTANCE;
                }))
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribe(this::onSearchesFetched, this::responseError));
    }

    /**
     * Progress is hidden in both branches before the view chooses between the empty state and the
     * list. If no view is attached, the model is dropped.
     */
    private void onSearchesFetched(final CustomersViewModel customersViewModel) {
        if (isViewAttached()) {
            final CustomerSearchView customersView = getView();
            customersView.hideProgressView();
            if (customersViewModel.isEmpty()) {
                customersView.showNoResults();
            } else {
                customersView.renderSearchedCustomers(customersViewModel);
            }
        }
    }
}
