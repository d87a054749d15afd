/*
 * Loads one customer's subscriptions off the UI thread and turns them into a single list for the
 * view: active rows first, then an optional header, then past rows. start subscribes to the
 * repository and stop disposes that subscription, so the two are meant to be called in pairs. Each
 * mapped row carries a click callback that opens the order summary for that subscription. Any
 * failure is logged, and the view is shown a generic server error message.
 */
package com.lorroza.android.commerce.ui.presenter.crm

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.crm.CustomerRepository
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.di.qualifier.IoThreaded
import com.lorroza.android.commerce.di.qualifier.UiThreaded
import com.lorroza.android.commerce.model.crm.CustomerActiveSubscription
import com.lorroza.android.commerce.model.crm.CustomerPastSubscription
import com.lorroza.android.commerce.ui.contract.crm.CustomerSubscriptionsContract
import com.lorroza.android.commerce.ui.conversion.CustomerMapper
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionsListViewModel
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.disposeSafely

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Named

class CustomerSubscriptionsPresenter @Inject constructor(
    private val view: CustomerSubscriptionsContract.View,
    val customerRepository: CustomerRepository,
    val customerMapper: CustomerMapper,
    @Named("CUSTOMER_ID") private var customerId: String,
    @IoThreaded private val subscribeOnScheduler: Scheduler,
    @UiThreaded private val observeOnScheduler: Scheduler,
    val stringResolver: StringResolver,
    val router: Router
) : CustomerSubscriptionsContract.Presenter {

    /**
     * Holds the subscription made by the latest start call, so stop can cancel it.
     */
    private var disposable: Disposable? = null

    override fun start() {
        // The fetch runs on the IO scheduler. Because observeOn comes before map, both mapping and
        // rendering run on the UI scheduler. An error from either the fetch or the mapping goes to
        // onCustomerFetchedFailed.
        disposable = customerRepository.fetchCustomer(customerId)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .map { onCustomerFetched(it.activeSubscriptions, it.pastSubscriptions) }
                .subscribe(
                        { viewModel -> view.renderSubscription(viewModel) },
                        { throwable -> onCustomerFetchedFailed(throwable) })
    }

    override fun stop() {
        disposable.disposeSafely()
    }

    /**
     * Navigation uses the customerId stored on the clicked item, not the presenter's customerId
     * field.
     */
    private fun clickedActiveSubscription(item: CustomerActiveSubscription) {
        router.showCustomerSubscriptionOrderSummary(item.customerId, item.id, item.subscribableName)
    }

    private fun clickedPastSubscription(item: CustomerPastSubscription) {
        router.showCustomerSubscriptionOrderSummary(item.customerId, item.id, item.subscribableName)
    }

    /**
     * Produces the flat row list that is rendered, with click handlers bound to this presenter.
     */
    private fun onCustomerFetched(activeSubscriptions: List<CustomerActiveSubscription>,
            pastSubscriptions: List<CustomerPastSubscription>): List<CustomerSubscriptionsListViewModel> {
        val activeSubscriptionViewModels = customerMapper.toCustomerActiveSubscriptionsViewModel(
                activeSubscriptions, this@CustomerSubscriptionsPresenter::clickedActiveSubscription)

        val pastSubscriptionViewModels = customerMapper.toCustomerPastSubscriptionsViewModel(
                pastSubscriptions, this@CustomerSubscriptionsPresenter::clickedPastSubscription)

        // The past subscriptions header is only shown when there are past subscriptions
        val headerModels = listOfNotNull(if (pastSubscriptionViewModels.isEmpty()) null else CustomerSubscriptionsListViewModel.Header(
                stringResolver.getString(R.string.customer_profile_past_subscriptions)))

        // With 1 active and 3 past subscriptions this gives 1 + 1 header + 3 = 5 rows. With 2
        // active and 0 past it gives just the 2 active rows and no header.
        return activeSubscriptionViewModels + headerModels + pastSubscriptionViewModels
    }

    /**
     * The logged throwable keeps the detail for debugging, while the user only sees a fixed
     * string.
     */
    private fun onCustomerFetchedFailed(throwable: Throwable) {
        LOG.error("Customer fetching failed", throwable)
        view.showErrorMessage(stringResolver.getString(R.string.sqsp_server_error_message))
    }

    companion object {
        private val LOG = Logger(CustomerSubscriptionsPresenter::class)
    }
}
