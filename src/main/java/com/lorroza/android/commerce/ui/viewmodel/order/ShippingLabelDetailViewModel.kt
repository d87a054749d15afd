/*
 * Shows the details of one shipping label for an order and handles the user's actions on it. The
 * screen must call start first: it stores the order id and status, loads the label and its
 * printable asset, and logs the view. When both loads succeed, the label's address, first parcel,
 * rate and tracking are formatted into LiveData fields, and the raw asset is sent as a one-shot
 * event. Tap handlers copy the address, open tracking in a browser or cancel the label, and each
 * logs an analytics event with the stored order id and status. Failed loads or actions log the
 * error and emit a no-connection message.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.shipping.labels.ShippingLabelsRepository
import com.lorroza.android.commerce.common.util.Clipboard
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.external.api.shipping.labels.Label
import com.lorroza.android.commerce.external.api.shipping.labels.Parcel
import com.lorroza.android.commerce.external.api.shipping.labels.Price
import com.lorroza.android.commerce.external.api.shipping.labels.Rate
import com.lorroza.android.commerce.external.api.shipping.labels.ShippingLabel
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.android.commerce.tracking.OrderEventLogger
import com.lorroza.android.commerce.tracking.ShippingLabelTapType
import com.lorroza.android.commerce.ui.fragment.order.ShippingLabelAddressFormatter
import com.lorroza.android.commerce.ui.fragment.order.ShippingLabelParcelFormatter
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.lifecycle.SingleLiveEvent
import com.lorroza.android.money.format
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.squarespaceapi.inventory.model.Money
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.math.BigDecimal

import javax.inject.Inject

import okhttp3.ResponseBody
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Each Rx subscription is added to this view model with addTo, which ties its disposal to the view
 * model.
 */
@HiltViewModel
class ShippingLabelDetailViewModel @Inject constructor(
    private val addressFormatter: ShippingLabelAddressFormatter,
    private val parcelFormatter: ShippingLabelParcelFormatter,
    private val shippingLabelsRepository: ShippingLabelsRepository,
    private val orderEventLogger: OrderEventLogger,
    private val clipboard: Clipboard,
    private val schedulerProvider: SchedulerProvider,
    loggerFactory: Logger.Factory
    ) : BaseRoutingViewModel<Router>() {

    /**
     * This is set only in start. The fetch error message and every analytics call read it, so
     * calling any of them before start throws.
     */
    private lateinit var orderId: String

    /**
     * Like orderId, this is lateinit and must be set by start before any tracking method runs.
     */
    private lateinit var orderStatus: Status

    private val logger = loggerFactory.create(this)

    private val _address = MutableLiveData<String>()
    val address: LiveData<String> = _address

    private val _dimensions = MutableLiveData<String>()
    val dimensions: LiveData<String> = _dimensions

    private val _mass = MutableLiveData<String>()
    val mass: LiveData<String> = _mass

    private val _rate = MutableLiveData<ShippingLabelRate>()
    val rate: LiveData<ShippingLabelRate> = _rate

    private val _price = MutableLiveData<String>()
    val price: LiveData<String> = _price

    private val _tracking = MutableLiveData<ShippingLabelTracking>()
    val tracking: LiveData<ShippingLabelTracking> = _tracking

    /**
     * This is a SingleLiveEvent, so a success is delivered once and is not replayed to an observer
     * that subscribes again.
     */
    private val _labelCancellationSuccess = SingleLiveEvent<Unit>()
    val labelCancellationSuccess: LiveData<Unit> = _labelCancellationSuccess

    private val _errorFetchingLabel = SingleLiveEvent<TextRenderable>()
    val errorFetchingLabel: LiveData<TextRenderable> = _errorFetchingLabel

    private val _errorPerformingActionOnLabel = SingleLiveEvent<TextRenderable>()
    val errorPerformingActionOnLabel: LiveData<TextRenderable> = _errorPerformingActionOnLabel

    private val _addressCopiedToClipboard = SingleLiveEvent<TextRenderable>()
    val addressCopiedToClipboard: LiveData<TextRenderable> = _addressCopiedToClipboard

    /**
     * The raw asset body is delivered once. The observer is left to read and close it.
     */
    private val _labelAsset = SingleLiveEvent<ResponseBody>()
    val labelAsset: LiveData<ResponseBody> = _labelAsset

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Both ids are assigned before the fetch and trackView, because both read them.
     */
    fun start(orderId: String, orderStatus: Status, labelId: String) {
        this.orderId = orderId
        this.orderStatus = orderStatus
        fetchShippingLabel(labelId)
        trackView()
    }

    /**
     * zip emits only when both the label and its asset succeed. If either request fails, the error
     * branch runs and no field is emitted. The loading flag is set on subscribe and cleared on
     * success or error.
     */
    private fun fetchShippingLabel(labelId: String) {
        Single.zip(
            shippingLabelsRepository.getShippingLabel(labelId),
            shippingLabelsRepository.getShippingLabelAsset(labelId),
            BiFunction { label: ShippingLabel, asset: ResponseBody -> label to asset }
        ).subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .doOnSubscribe { _isLoading.value = true }
            .doOnTerminate { _isLoading.value = false }
            .subscribe({ (label, asset) ->
                label.apply {
                    emitAddress(this)
                    // Only the first parcel is shown, so a label with several parcels shows the
                    // dimensions and mass of parcels[0] alone.
                    emitDimensions(parcels[0])
                    emitMass(parcels[0])
                    // Inside apply, rate resolves to the ShippingLabel's own rate and not to this
                    // view model's rate LiveData, because the closest implicit receiver wins.
                    emitRate(rate)
                    // this is required here because the destructured local named label (the
                    // ShippingLabel) would shadow the receiver's label property.
                    emitTracking(this.label)
                }
                emitShippingLabelAsset(asset)
            }, { e ->
                logger.error(e) { "Error fetching shipping label and asset for orderId $orderId and labelId $labelId" }
                _errorFetchingLabel.value = TextRenderable.StringRes(R.string.error_no_connection)
            }).addTo(this)
    }

    fun copyAddressToClipboard(address: String) {
        clipboard.copyText(address)
        _addressCopiedToClipboard.value =
            TextRenderable.StringRes(R.string.address_copied_to_clipboard)
        orderEventLogger.onShippingLabelItemClicked(
            orderId,
            orderStatus,
            ShippingLabelTapType.ADDRESS
        )
    }

    fun openTrackingUrl() {
        // This does nothing, and logs no tap, until emitTracking has set a value. That happens
        // only when both the tracking number and the URL were non-blank.
        tracking.value?.trackingUrl?.let { trackingUrl ->
            orderEventLogger.onShippingLabelItemClicked(
                orderId,
                orderStatus,
                ShippingLabelTapType.TRACKING_NUMBER
            )
            route { showBrowser(trackingUrl) }
        }
    }

    fun trackPrintShippingLabelClick() {
        orderEventLogger.onShippingLabelItemClicked(
            orderId,
            orderStatus,
            ShippingLabelTapType.PRINT_LABEL
        )
    }

    fun trackCancelShippingLabelClick() {
        orderEventLogger.onShippingLabelItemClicked(
            orderId,
            orderStatus,
            ShippingLabelTapType.CANCEL_PRINT_LABEL
        )
    }

    /**
     * The confirmation event is logged before the request, so it is recorded even when the refund
     * then fails.
     */
    fun refundLabel(labelId: String) {
        trackCancelShippingLabelConfirmed()
        shippingLabelsRepository.refundLabel(labelId)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe({
                logger.info { "Success canceling label" }
                _labelCancellationSuccess.value = Unit
            }, { e ->
                logger.error(e, "Failure canceling label")
                _errorPerformingActionOnLabel.value =
                    TextRenderable.StringRes(R.string.error_no_connection)
            }).addTo(this)
    }

    /**
     * The view model does no printing itself. The caller reports a print failure here so it is
     * logged and shown like other action errors.
     */
    fun onPrintLabelFailed(throwable: Throwable, labelId: String) {
        logger.error(throwable) { "Failure printing label for orderId $orderId and labelId $labelId" }
        _errorPerformingActionOnLabel.value = TextRenderable.StringRes(R.string.error_no_connection)
    }

    private fun trackCancelShippingLabelConfirmed() {
        orderEventLogger.onShippingLabelCancelConfirmed(orderId, orderStatus)
    }

    private fun emitAddress(shippingLabel: ShippingLabel) {
        _address.value = addressFormatter.formatForDisplay(shippingLabel.destinationAddress)
    }

    private fun emitDimensions(parcel: Parcel) {
        _dimensions.value = parcelFormatter.formatDimensionForDisplay(parcel)
    }

    private fun emitMass(parcel: Parcel) {
        _mass.value = parcelFormatter.formatMassForDisplay(parcel)
    }

    private fun emitRate(rate: Rate) {
        // The displayed price is built by the file-level Price.format, which converts the price to
        // Money before formatting it.
        _rate.value = ShippingLabelRate(
            rate.carrier,
            rate.serviceLevelName,
            rate.price.format()
        )
    }

    /**
     * Tracking is emitted only when both the number and the URL are non-null and non-blank. For
     * example, a number "1Z9" with a blank URL leaves _tracking unset, and the tracking link stays
     * inactive.
     */
    private fun emitTracking(label: Label) {
        label.trackingNumber?.let {
            if (it.isNotBlank()) {
                label.trackingUrl?.let { url ->
                    if (url.isNotBlank()) {
                        _tracking.value = ShippingLabelTracking(it, url)
                    }
                }
            }
        }
    }

    private fun emitShippingLabelAsset(asset: ResponseBody) {
        _labelAsset.value = asset
    }

    private fun trackView() {
        orderEventLogger.onShippingLabelsView(orderId, orderStatus)
    }
}

/**
 * This wraps the price's value in a BigDecimal, pairs it with its currency as Money, and uses
 * Money's formatter for display.
 */
private fun Price.format(): String = Money(currency, BigDecimal(value)).format()
