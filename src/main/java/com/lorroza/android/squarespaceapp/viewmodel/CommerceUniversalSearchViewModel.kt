/*
 * Tracks whether a universal search is active and forwards search events to the commerce event
 * logger. searchInProgress stays at its last value until startUniversalSearch or
 * clearUniversalSearch sets it again.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger
import com.lorroza.android.tracking.product.commerce.UniversalSearchTab
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CommerceUniversalSearchViewModel @Inject constructor(
    private val productEventLogger: CommerceProductEventLogger
) : BaseRoutingViewModel<Router>() {

    /**
     * Holds no value until one of the two setters is first called, so observers receive nothing
     * before then.
     */
    private val _searchInProgress = MutableLiveData<Boolean>()
    val searchInProgress: LiveData<Boolean> = _searchInProgress

    fun startUniversalSearch() {
        _searchInProgress.value = true
    }

    fun clearUniversalSearch() {
        _searchInProgress.value = false
    }

    /**
     * Both logging methods only forward the tab to the logger's search events and leave
     * searchInProgress unchanged.
     */
    fun onUserSearchesStore(searchTab: UniversalSearchTab) {
        productEventLogger.search().onUserSearchesStore(searchTab)
    }

    fun onUserChangesSearchTab(searchTab: UniversalSearchTab) {
        productEventLogger.search().onUserChangesSearchTab(searchTab)
    }
}
