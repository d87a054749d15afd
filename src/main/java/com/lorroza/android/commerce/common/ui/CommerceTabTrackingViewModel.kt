/*
 * Emits LiveData events naming the commerce tab being viewed, only while the screen is visible.
 * trackTabView and onVisibleChange set two observed properties, and either change can route
 * through onTabSelected to the event for that tab. A tab chosen while hidden is remembered and
 * reported once visibility turns true.
 */
package com.lorroza.android.commerce.common.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.lorroza.android.lifecycle.SingleLiveEvent

import javax.inject.Inject

import kotlin.properties.Delegates
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CommerceTabTrackingViewModel @Inject constructor() : ViewModel() {
    private val _onOrderListView = SingleLiveEvent<Unit>()
    val onOrderListView: LiveData<Unit> = _onOrderListView

    private val _onInventoryListView = SingleLiveEvent<Unit>()
    val onInventoryListView: LiveData<Unit> = _onInventoryListView

    private val _onDiscountListView = SingleLiveEvent<Unit>()
    val onDiscountListView: LiveData<Unit> = _onDiscountListView

    private val _onPaymentListView = SingleLiveEvent<Unit>()
    val onPaymentListView: LiveData<Unit> = _onPaymentListView

    private val _onPayoutListView = SingleLiveEvent<Unit>()
    val onPayoutListView: LiveData<Unit> = _onPayoutListView

    /**
     * Setting the same tab again emits nothing; a tab set while tracking is off is only stored.
     */
    private var selectedTab: TrackingCommerceTab? by Delegates.observable<TrackingCommerceTab?>(null) { _, oldTab, newTab ->
        if (oldTab != newTab && tabTrackingEnabled) {
            onTabSelected(newTab)
        }
    }

    /**
     * Each set to true, even when already true, re-reports the stored tab, so regaining visibility
     * counts as a new view.
     */
    private var tabTrackingEnabled: Boolean by Delegates.observable(false) { _, _, hasFocus ->
        if (hasFocus) selectedTab?.let(onTabSelected)
    }

    /**
     * Each tab posts Unit to its own stream; observers care only that it fired.
     */
    private val onTabSelected: (TrackingCommerceTab?) -> Unit = { tab ->
        when(tab) {
            TrackingCommerceTab.ORDERS -> _onOrderListView.value = Unit
            TrackingCommerceTab.INVENTORY -> _onInventoryListView.value = Unit
            TrackingCommerceTab.DISCOUNTS -> _onDiscountListView.value = Unit
            TrackingCommerceTab.PAYMENTS -> _onPaymentListView.value = Unit
            TrackingCommerceTab.PAYOUTS -> _onPayoutListView.value = Unit
            null -> throw IllegalArgumentException("Unexpected tab selected $tab")
        }
    }

    fun onVisibleChange(isVisible: Boolean) {
        tabTrackingEnabled = isVisible
    }

    fun trackTabView(selectedTab: TrackingCommerceTab) {
        this.selectedTab = selectedTab
    }
}
