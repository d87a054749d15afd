/*
 * Shows the customer list for the selected website, pulling it from the network when connected and
 * reading stored customers otherwise, and supports paging and refresh. The remote path checks the
 * site's features for CRM, pulls a sorted first page and maps it to a CustomersViewModel. The
 * local path maps the repository's stored customer info the same way. pullNextPage pulls one more
 * page at the stored start position, then reloads the local list. Each row's click callback routes
 * through onCustomerSelected to the customer details screen. Auth and API permission errors go to
 * the permission bridge, and other errors leave an empty view with a message chosen by
 * connectivity.
 */
package com.lorroza.android.commerce.ui.presenter.crm;

import android.util.Pair;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.crm.CustomerRepository;
import com.lorroza.android.commerce.business.crm.sort.CustomerSortFieldOption;
import com.lorroza.android.commerce.business.features.FeatureRepository;
import com.lorroza.android.commerce.business.sort.SortMapper;
import com.lorroza.android.commerce.business.sort.SortOrderingOption;
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.commerce.model.crm.CustomerInfo;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.ui.conversion.CustomerMapper;
import com.lorroza.android.commerce.ui.presenter.BasePresenter;
import com.lorroza.android.commerce.ui.presenter.MvpPresenter;
import com.lorroza.android.commerce.ui.view.presenter.crm.CustomersView;
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomersViewModel;
import com.lorroza.android.commerce.util.CustomerUtils;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;
import com.lorroza.android.squarespaceapi.model.SortField;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.Collections;

import javax.inject.Inject;

import kotlin.Unit;

public class CustomersPresenter extends BasePresenter<CustomersView> implements MvpPresenter<CustomersView> {
    /**
     * Used only to log failed customer fetches.
     */
    private static final Logger LOG = new Logger(CustomersPresenter.class);

    private final Router router;
    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    private final NetworkConnector networkConnector;
    private final CustomerRepository customerRepository;
    private final FeatureRepository featureRepository;
    private final PreferenceAccessor preferenceAccessor;
    private final CommerceEventTracker commerceEventTracker;
    private final CustomerMapper customerMapper;

    @Inject
    public CustomersPresenter(Router router,
                              @IoThreaded Scheduler subscribeOnScheduler,
                              @UiThreaded Scheduler observeOnScheduler,
                              CustomerRepository customerRepository,
                              NetworkConnector networkConnector,
                              FeatureRepository featureRepository,
                              PreferenceAccessor preferenceAccessor,
                              CommerceEventTracker commerceEventTracker,
                              ApplicationPermissionErrorBridge permissionBridge,
                              CustomerMapper customerMapper) {
        super(permissionBridge);
        this.router = router;
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.networkConnector = networkConnector;
        this.customerRepository = customerRepository;
        this.featureRepository = featureRepository;
        this.preferenceAccessor = preferenceAccessor;
        this.commerceEventTracker = commerceEventTracker;
        this.customerMapper = customerMapper;
    }

    /**
     * Full-screen progress is shown only on the connected path. Offline, stored customers are
     * shown instead, with no progress indicator.
     */
    public void getRemoteCustomers(CustomerSortFieldOption sortBy, SortOrderingOption sortOrder) {
        if (networkConnector.isConnected()) {
            if (isViewAttached()) {
                getView().showProgressView();
            }
            pullFirstPage(sortBy, sortOrder);
        } else {
            getLocalCustomers();
        }
    }

    /**
     * Success passes scrollTop false, so the list keeps its position; the same path runs after a
     * next page has been pulled.
     */
    public void getLocalCustomers() {
        addSubscription(customerRepository.fetchCustomersInfo()
                .map(customers -> {
                    return customerMapper.toCustomersViewModel(
                            customers,
                            id -> {
                                onCustomerSelected(id);
                                return Unit.INSTANCE;
                            }
                    );
                })
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(viewModel -> onCustomersFetched(viewModel, false), this::onCustomerFetchingFailed));
    }

    private void pullFirstPage(CustomerSortFieldOption sortBy, SortOrderingOption sortOrder) {
        // Features are looked up for the website id currently stored in preferences.
        addSubscription(featureRepository.getFeatures(preferenceAccessor.getSelectedWebsiteId())
                .flatMap(featureResponse -> {
                    // When CRM is not enabled, an empty list flows on, and onCustomersFetched
                    // shows the empty view with the no_customers message if still connected.
                    if (CustomerUtils.isCRMEnabled(featureResponse)) {
                        // The sort field and ordering options become a SortField plus an ordering
                        // string, passed as first and second.
                        final Pair<SortField, String> strings = SortMapper.mapToCustomerSortOptions(sortBy, sortOrder);
                        return customerRepository.pullCustomersInfo(strings.first, strings.second);
                    }
                    return Single.just(Collections.<CustomerInfo>emptyList());
                })
                .map(customers -> {
                    return customerMapper.toCustomersViewModel(
                            customers,
                            id -> {
                                onCustomerSelected(id);
                                return Unit.INSTANCE;
                            }
                    );
                })
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(viewModel -> onCustomersFetched(viewModel, true), this::onCustomerFetchingFailed));
    }

    /**
     * Runs only when preferences report a next page and the device is connected. The value
     * returned by pullCustomersInfoPage is discarded. On completion getLocalCustomers reloads the
     * whole list from the repository.
     */
    public void pullNextPage(CustomerSortFieldOption sortBy, SortOrderingOption sortOrder) {
        if (preferenceAccessor.hasNextCustomerPage() && !networkConnector.isNotConnected()) {
            if (isViewAttached()) {
                getView().showFooterProgressView();
            }

            // The page start is read from preferences when the method is called, before the
            // background call starts.
            final String nextPageStart = preferenceAccessor.getNextCustomerPageStart();
            final Pair<SortField, String> strings = SortMapper.mapToCustomerSortOptions(sortBy, sortOrder);
            // fromCallable runs the page pull on the IO scheduler, and anything it throws goes to
            // onCustomerFetchingFailed.
            addSubscription(Completable.fromCallable(() -> customerRepository.pullCustomersInfoPage(strings.first, strings.second, nextPageStart))
                    .subscribeOn(subscribeOnScheduler)
                    .observeOn(observeOnScheduler)
                    .subscribe(this::getLocalCustomers, this::onCustomerFetchingFailed));
        }
    }

    /**
     * Records the cell click before navigating to the chosen customer's details.
     */
    private void onCustomerSelected(String id) {
        commerceEventTracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "crm_customerCell");
        router.showCustomerDetails(id);
    }

    /**
     * Same branching as getRemoteCustomers, but no full-screen progress is shown.
     */
    public void refresh(CustomerSortFieldOption sortBy, SortOrderingOption sortOrder) {
        if (networkConnector.isConnected()) {
            pullFirstPage(sortBy, sortOrder);
        } else {
            getLocalCustomers();
        }
    }

    /**
     * An empty model shows the empty view instead of rendering. A non-empty model is rendered, and
     * while offline a no-network message is added, since the data is then stored data. All three
     * progress indicators are cleared in both cases, so whichever one was shown disappears.
     */
    private void onCustomersFetched(CustomersViewModel viewModel, boolean scrollTop) {
        if (isViewAttached()) {
            final CustomersView view = getView();

            if (!viewModel.isEmpty()) {
                view.renderFetchedCustomers(viewModel);
                view.hideEmptyView();

                if (networkConnector.isNotConnected()) {
                    view.showNoInternetConnectionMessage(R.string.no_network_connection);
                }

                if (scrollTop) {
                    view.scrollToTop();
                }
            } else {
                view.showEmptyView();
                view.setEmptyViewMessage(getCorrectEmptyViewMessage());
            }

            view.hideFooterProgressView();
            view.setPullToRefreshMasterComplete();
            view.hideProgressView();
        }
    }

    /**
     * Every failure is logged first. For the two permission errors the view is left as it was,
     * including any progress indicator.
     */
    private void onCustomerFetchingFailed(Throwable throwable) {
        LOG.error("Customers", throwable);

        if (throwable instanceof SquarespaceAuthException) {
            permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);
        } else if (throwable instanceof ApiPermissionException) {
            permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);
        } else {
            if (isViewAttached()) {
                final CustomersView view = getView();
                view.setPullToRefreshMasterComplete();
                view.showEmptyView();
                view.setEmptyViewMessage(getCorrectEmptyViewMessage());
                view.hideProgressView();
                view.hideFooterProgressView();
            }
        }
    }

    /**
     * Example: connected gives no_customers; not connected gives no_network_connection.
     */
    private int getCorrectEmptyViewMessage() {
        return networkConnector.isConnected() ? R.string.no_customers : R.string.no_network_connection;
    }

}
