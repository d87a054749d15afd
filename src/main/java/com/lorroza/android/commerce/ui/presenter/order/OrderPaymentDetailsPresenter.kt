/*
 * Shows the payment details of one order, identified by the injected ORDER_ID. start fetches the
 * order, maps it into payment view models and renders them, and stop disposes that subscription.
 * The mapper receives callbacks, so tapping an address opens the map, long-pressing it copies the
 * address and confirms with a toast, and tapping a charge opens its receipt URL in the browser.
 * Fetch and mapping errors are logged and then shown as a generic server error.
 */
package com.lorroza.android.commerce.ui.presenter.order

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.order.OrderRepository
import com.lorroza.android.commerce.common.util.Clipboard
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.di.qualifier.IoThreaded
import com.lorroza.android.commerce.di.qualifier.UiThreaded
import com.lorroza.android.commerce.model.order.Order
import com.lorroza.android.commerce.ui.contract.order.OrderPaymentDetailsContract
import com.lorroza.android.commerce.ui.conversion.OrderPaymentMapper
import com.lorroza.android.commerce.ui.viewmodel.order.OrderPaymentViewModel
import com.lorroza.android.core.extensions.disposeSafely
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named

class OrderPaymentDetailsPresenter @Inject constructor(
    private val view: OrderPaymentDetailsContract.View,
    @IoThreaded private val subscribeOnScheduler: Scheduler,
    @UiThreaded private val observeOnScheduler: Scheduler,
    @Named("ORDER_ID") private var orderId: String,
    val orderRepository: OrderRepository,
    private val orderConverter: OrderPaymentMapper,
    private val clipboard: Clipboard,
    private val router: Router,
    loggerFactory: Logger.Factory

) : OrderPaymentDetailsContract.Presenter {
    private val logger = loggerFactory.create(this)
    /**
     * Holds the subscription made in start and stays null until start runs.
     */
    private var disposable: Disposable? = null

    override fun start() {
        // Because observeOn comes before subscribeOn, only the fetch runs on the io scheduler,
        // while logging, mapping and rendering run on the UI scheduler. A fetch error passes both
        // doOnError steps and is logged under both messages, whereas a mapping error is logged
        // only under the second.
        disposable = orderRepository
            .fetchOrderById(orderId = orderId)
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .doOnError { logger.error(it, "Error fetching order") }
            .map { convert(order = it) }
            .doOnError { logger.error(it, "Error mapping payment") }
            .subscribe(
                { view.renderOrderPaymentView(orderPayments = it) },
                { onOrderFetchError() }
            )
    }

    override fun stop() {
        // Disposing stops the render and error callbacks from reaching the view after stop.
        disposable.disposeSafely()
    }

    /**
     * Only the lambdas are handed over here, and the mapper decides when each one fires.
     */
    private fun convert(order: Order): List<OrderPaymentViewModel> =
        orderConverter.toPaymentViewModel(
            order = order,
            onAddressClicked = { address -> router.showMap(address = address) },
            onAddressLongClicked = { address -> onAddressLongClicked(address) },
            onChargeClicked = { paypalReceiptUrl -> router.showBrowser(url = paypalReceiptUrl) }
        )

    private fun onAddressLongClicked(address: String) {
        clipboard.copyText(address)
        view.showToast(message = R.string.order_payments_address_copied_success)
    }

    /**
     * The throwable is dropped here because the doOnError steps have already logged it.
     */
    private fun onOrderFetchError() {
        view.showErrorMessage(R.string.sqsp_server_error_message)
    }
}
