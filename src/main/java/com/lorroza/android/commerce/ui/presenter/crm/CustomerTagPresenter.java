/*
 * Loads one customer's tags together with the site's full tag list, marks which site tags the
 * customer already has, and saves an edited tag set. getCustomerTags zips the customer fetch with
 * the site tag fetch on the IO scheduler and delivers a CustomerTagsResult on the UI scheduler to
 * onCustomerTagsFetched; if the fetch fails, the screen is closed through the router. saveTags
 * turns the chosen tokens into plain strings and passes them to the tag repository. Auth and API
 * permission errors on save go to the permission bridge, and any other save error shows a server
 * error message and records a tracking view. Every view call checks isViewAttached first, because
 * results can arrive after the view has gone.
 */
package com.lorroza.android.commerce.ui.presenter.crm;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.business.crm.CustomerConverter;
import com.lorroza.android.commerce.business.crm.CustomerRepository;
import com.lorroza.android.commerce.business.crm.CustomerTagRepository;
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError;
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError;
import com.lorroza.android.commerce.common.util.navigation.Router;
import com.lorroza.android.commerce.di.qualifier.IoThreaded;
import com.lorroza.android.commerce.di.qualifier.UiThreaded;
import com.lorroza.android.commerce.model.crm.TagToken;
import com.lorroza.android.commerce.tracking.CommerceEventTracker;
import com.lorroza.android.commerce.ui.presenter.BasePresenter;
import com.lorroza.android.commerce.ui.presenter.MvpPresenter;
import com.lorroza.android.commerce.ui.view.presenter.crm.CustomerTagsView;
import com.lorroza.android.commons.internal.NetworkConnector;
import com.lorroza.android.squarespaceapi.ApiPermissionException;
import com.lorroza.android.squarespaceapi.SquarespaceAuthException;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CustomerTagPresenter extends BasePresenter<CustomerTagsView> implements MvpPresenter<CustomerTagsView> {
    private final Router router;
    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    private final CustomerRepository customerRepository;
    private final CustomerTagRepository customerTagRepository;
    private final NetworkConnector networkConnector;
    private final CommerceEventTracker commerceEventTracker;

    @Inject
    public CustomerTagPresenter(Router router,
                                @IoThreaded Scheduler subscribeOnScheduler,
                                @UiThreaded Scheduler observeOnScheduler,
                                CustomerRepository customerRepository,
                                CustomerTagRepository customerTagRepository,
                                NetworkConnector networkConnector,
                                CommerceEventTracker commerceEventTracker,
                                ApplicationPermissionErrorBridge permissionBridge) {
        super(permissionBridge);
        this.router = router;
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.customerRepository = customerRepository;
        this.customerTagRepository = customerTagRepository;
        this.networkConnector = networkConnector;
        this.commerceEventTracker = commerceEventTracker;
    }

    /**
     * Shows progress, then waits for both the customer and the site tags. A failed site tag fetch
     * is replaced by an empty list, so the customer's own tags still load. A failed customer fetch
     * fails the whole zip and ends in onCustomerTagsFetchingFailed.
     */
    public void getCustomerTags(String customerId) {
        if (isViewAttached()) {
            getView().showProgress();
        }

        addSubscription(Single.zip(customerRepository.fetchCustomer(customerId),
                customerTagRepository.getSiteTokens()
                        .onErrorResumeNext(Single.just(Collections.<String>emptyList())),
                (customer, strings) -> {
                    if (customer == null) {
                        return null;
                    }

                    // The customer's own tags and the site's tags are converted separately; only
                    // the site list gets selection flags below.
                    final List<TagToken> customerSelectedTags = CustomerConverter.fromCustomerTags(customer.getCustomerTags());
                    final List<TagToken> customerSiteTags = CustomerConverter.fromCustomerStringTags(strings);

                    // Mark the site tags the customer already has as selected
                    for (TagToken tagToken : customerSiteTags) {
                        // contains relies on TagToken's equality. Example: site tags [vip,
                        // wholesale] and customer tags [vip] leave vip selected and wholesale
                        // unselected.
                        if (customerSelectedTags.contains(tagToken)) {
                            tagToken.setSelected(true);
                        }
                    }

                    return new CustomerTagsResult(customerSelectedTags, customerSiteTags);
                })
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(this::onCustomerTagsFetched, this::onCustomerTagsFetchingFailed));
    }

    /**
     * Progress is dismissed before the tags are shown; nothing happens if the view has detached.
     */
    private void onCustomerTagsFetched(CustomerTagsResult result) {
        if (isViewAttached()) {
            final CustomerTagsView view = getView();
            view.dismissProgress();
            view.showTags(result.customerSelectedTags, result.customerSiteTags);
        }
    }


    /**
     * The early exit needs both no network and an attached view. Then the error message is shown
     * and "crmDetailTagsUpdateFailed" is recorded, the same event as the generic save error.
     */
    public void saveTags(Set<TagToken> tokens, String customerId) {
        if (!networkConnector.isConnected() && isViewAttached()) {
            getView().showErrorMessage(R.string.no_network_connection);
            commerceEventTracker.recordView("crmDetailTagsUpdateFailed");
            return;
        }

        if (isViewAttached()) {
            getView().showProgress();
        }

        // Sized to the token count; the strings follow the set's iteration order, and tokens with
        // equal text each add an entry.
        final List<String> tags = new ArrayList<>(tokens.size());

        for (TagToken token: tokens) {
            tags.add(token.getText());
        }

        // The save result has no value; success calls the no-argument onCustomerTagsSaved.
        addSubscription(customerTagRepository.saveTags(tags, customerId)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(this::onCustomerTagsSaved, this::onCustomerTagsSaveError));
    }

    private void onCustomerTagsSaved() {
        if (isViewAttached()) {
            final CustomerTagsView view = getView();
            view.dismissProgress();
            view.showTagsUpdate(R.string.customer_tags_update_success);
        }
    }

    /**
     * Progress is dismissed whatever the error type. SquarespaceAuthException is checked before
     * ApiPermissionException. Only the fallback branch shows a message and records the failure
     * event, and only while a view is attached.
     */
    private void onCustomerTagsSaveError(Throwable throwable) {
        if (isViewAttached()) {
            getView().dismissProgress();
        }

        if (throwable instanceof SquarespaceAuthException) {
            permissionBridge.sendPermissionError(AuthExceptionPermissionError.INSTANCE);
        } else if (throwable instanceof ApiPermissionException) {
            permissionBridge.sendPermissionError(ApiExceptionPermissionError.INSTANCE);
        } else {
            if (isViewAttached()) {
                getView().showErrorMessage(R.string.sqsp_server_error_message);
                commerceEventTracker.recordView("crmDetailTagsUpdateFailed");
            }
        }
    }

    /**
     * The throwable is not inspected; any fetch failure closes the screen, but only while a view
     * is attached.
     */
    private void onCustomerTagsFetchingFailed(Throwable throwable) {
        if (isViewAttached()) {
            getView().dismissProgress();
            closeScreen();
        }
    }

    /**
     * Also used internally after a failed tag fetch.
     */
    public void closeScreen() {
        router.close();
    }

    /**
     * Immutable holder that carries both converted lists out of the zip function to the UI
     * callback.
     */
    private static final class CustomerTagsResult {
        final List<TagToken> customerSelectedTags;
        final List<TagToken> customerSiteTags;

        private CustomerTagsResult(List<TagToken> customerSelectedTags, List<TagToken> customerSiteTags) {
            this.customerSelectedTags = customerSelectedTags;
            this.customerSiteTags = customerSiteTags;
        }
    }
}
