/*
 * Keeps no state beyond two Unit events; a call to onAddMore or onDone sets a new value on the
 * matching LiveData for its observers.
 */
package com.lorroza.android.asset.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lorroza.android.lifecycle.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Relays the "add more" and "done" events to its observers.
 */
@HiltViewModel
class AssetUploadCoordinatorViewModel @Inject constructor() : ViewModel() {
    private val _onAddMore = SingleLiveEvent<Unit>()
    val onAddMore: LiveData<Unit> = _onAddMore

    private val _onDone = SingleLiveEvent<Unit>()
    val onDone: LiveData<Unit> = _onDone

    fun onAddMore() {
        _onAddMore.value = Unit
    }

    fun onDone() {
        _onDone.value = Unit
    }
}
