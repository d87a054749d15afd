/*
 * Builds the order list for one customer subscription and hands it to the view. start() runs two
 * repository calls together: one for the active subscription's next order, and one for a
 * plural-aware header followed by the past order summaries. The calls run on the io-qualified
 * scheduler and deliver on the ui-qualified one. The returned Disposable is kept so stop() can
 * cancel it. Tapping a past order routes to its detail screen, and a failure of either call logs
 * the error and shows a generic server message.
 */
package com.lorroza.android.commerce.ui.presenter.crm

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.crm.CustomerRepository
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.di.qualifier.IoThreaded
import com.lorroza.android.commerce.di.qualifier.UiThreaded
import com.lorroza.android.commerce.model.crm.CustomerActiveSubscription
import com.lorroza.android.commerce.model.crm.CustomerSubscriptionOrderSummary
import com.lorroza.android.commerce.ui.contract.crm.CustomerSubscriptionOrderSummariesContract
import com.lorroza.android.commerce.ui.conversion.CustomerMapper
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionOrderSummariesViewModel
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.disposeSafely
import com.lorroza.android.core.util.TransitionType
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named

class CustomerSubscriptionOrderSummariesPresenter @Inject constructor(
    private val view: CustomerSubscriptionOrderSummariesContract.View,
    private val customerRepository: CustomerRepository,
    private val customerMapper: CustomerMapper,
    private val stringResolver: StringResolver,
    @IoThreaded
    private val subscribeOnScheduler: Scheduler,
    @UiThreaded
    private val observeOnScheduler: Scheduler,
    @Named("CUSTOMER_ID")
    private var customerId: String,
    @Named("CustomerSubscriptionsOrderSummariesActivityExtras_subscriptionId")
    private var subscriptionId: String,
    private val router: Router
) : CustomerSubscriptionOrderSummariesContract.Presenter {
    companion object {
        private val LOG = Logger(CustomerSubscriptionOrderSummariesPresenter::class)
    }

    /**
     * Holds the load started by start() so that stop() can cancel it. It stays null until start()
     * runs.
     */
    private var disposable: Disposable? = null

    private fun fetchPastOrders(): Single<List<CustomerSubscriptionOrderSummariesViewModel>> {
        return customerRepository.pullSubscriptionOrderSummaries(customerId, subscriptionId)
            .map { onCustomerPastSubscriptionsFetched(it) }
    }

    /**
     * When the repository completes with no value, toSingle emits an empty list. A customer
     * without an active subscription then adds no entry instead of failing the zip.
     */
    private fun fetchActiveSubscriptions(): Single<List<CustomerSubscriptionOrderSummariesViewModel>> {
        return customerRepository.fetchCustomerSubscription(customerId, subscriptionId)
            .map { listOf(it) }
            .toSingle(emptyList())
            .map { onCustomerActiveSubscriptionsFetched(it) }
    }

    override fun start() {
        // Zip waits for both calls, and an error from either skips rendering. The active entry
        // comes first: one active subscription and 3 past orders give next order, header and 3
        // rows, 5 items in all.
        disposable = Single.zip(
            fetchPastOrders(),
            fetchActiveSubscriptions(), { orderHistoryList, activeSubscription ->
                activeSubscription + orderHistoryList
            })
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({ view.renderOrderSummaries(it) }, { onOrderSummariesFetchedFailed(it) })
    }

    private fun onCustomerPastSubscriptionsFetched(
        pastSubscriptionList: List<CustomerSubscriptionOrderSummary>
    ): List<CustomerSubscriptionOrderSummariesViewModel> {
        // The header is built from the past-order count, so it is emitted even for 0 orders.
        // Wrapping the single string in a list lets it be concatenated with the rows.
        val header = listOf(
            stringResolver.getQuantityString(
                R.plurals.customer_subscription_order_summaries_order_header,
                pastSubscriptionList.size)
        ).map {
            CustomerSubscriptionOrderSummariesViewModel.Header(it)
        }
        // The mapper receives clickedOrderSummary as the row callback, which is how a tap reaches
        // the router.
        val pastOrders = customerMapper
            .toCustomerSubscriptionPastOrderSummariesViewModel(
                pastSubscriptionList,
                this::clickedOrderSummary
            )

        return header + pastOrders
    }

    private fun onCustomerActiveSubscriptionsFetched(
        activeSubscriptionList: List<CustomerActiveSubscription>
    ) : List<CustomerSubscriptionOrderSummariesViewModel>{
        // Only the first element is read. fetchActiveSubscriptions passes a list of at most one.
        val activeSubscription = activeSubscriptionList.firstOrNull()
        return if (activeSubscription != null) {
            listOf(
                customerMapper.toCustomerSubscriptionNextOrderViewModel(
                    activeSubscription.subtotal,
                    activeSubscription.subscribableName,
                    activeSubscription.billingPeriod,
                    activeSubscription.numBillingCycles,
                    activeSubscription.numCompletedBillingCycles,
                    activeSubscription.renewsOn
                )
            )
        } else {
            emptyList()
        }

    }

    /**
     * Navigates by the summary's id with a fade transition.
     */
    private fun clickedOrderSummary(item: CustomerSubscriptionOrderSummary) {
        router.showOrderDetail(item.id, TransitionType.FADE_IN_FADE_OUT)
    }

    /**
     * Cancels the load begun in start(). A result arriving after this no longer reaches the view.
     */
    override fun stop() {
        disposable.disposeSafely()
    }

    /**
     * The log keeps the full throwable, while the user sees only the generic server error text,
     * whichever call failed.
     */
    private fun onOrderSummariesFetchedFailed(throwable: Throwable) {
        LOG.error("Customer fetching failed", throwable)
        view.showErrorMessage(stringResolver.getString(R.string.sqsp_server_error_message))
    }
}
