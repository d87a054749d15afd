/*
 * Emits a single-shot event for the viewed tab, but only while the screen is visible. Two
 * observable properties share state: a tab change emits only while tracking is enabled, and
 * enabling tracking replays the stored tab. The three events are exposed as read-only LiveData.
 */
package com.lorroza.android.commerce.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lorroza.android.lifecycle.SingleLiveEvent
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * [ViewModel] to track associate tab selection with `onVisibleChange`.
 */
class CommerceTabTrackingViewModel @Inject constructor() : ViewModel() {

    /**
     * Runs on every assignment, so calling onVisibleChange(true) twice with tab 1 stored emits the
     * inventory event twice.
     */
    private var tabTrackingEnabled: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue && selectedTabIndex != null) {
            onTabSelected(selectedTabIndex)
        }
    }

    /**
     * Only real changes emit: selecting 1 and then 1 again emits once.
     */
    private var selectedTabIndex: Int? by Delegates.observable(null) { _, old, new ->
        if (old != new && tabTrackingEnabled) {
            onTabSelected(new)
        }
    }

    private val _onOrderListView = SingleLiveEvent<Unit>()
    val onOrderListView = _onOrderListView as LiveData<Unit>

    private val _onInventoryListView = SingleLiveEvent<Unit>()
    val onInventoryListView = _onInventoryListView as LiveData<Unit>

    private val _onDiscountListView = SingleLiveEvent<Unit>()
    val onDiscountListView = _onDiscountListView as LiveData<Unit>

    /**
     * Any index other than 0, 1 or 2 throws. An unknown index stored while hidden throws once the
     * screen becomes visible.
     */
    private val onTabSelected: (Int?) -> Unit = { index ->
        when (index) {
            TAB_INDEX_ORDERS -> _onOrderListView.value = Unit
            TAB_INDEX_INVENTORY -> _onInventoryListView.value = Unit
            TAB_INDEX_DISCOUNTS -> _onDiscountListView.value = Unit
            else -> throw IllegalArgumentException("Unexpected tab selected $index")
        }
    }

    fun onVisibleChange(isVisible: Boolean) {
        tabTrackingEnabled = isVisible
    }

    fun trackTabView(selectedTabIndex: Int) {
        this.selectedTabIndex = selectedTabIndex
    }
}
