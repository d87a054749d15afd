package com.lorroza.android.commerce.mvvm.orderdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorroza.android.lifecycle.SingleLiveEvent
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Barcode viewmodel.
 *
 * Helps control the state of when a [scanRequestReceived] has been fired.
 */
@HiltViewModel
class ScanBarCodeViewModel @Inject constructor() : ViewModel() {

    /**
     * Helps control if a scan request has been received
     */
    private val _scanRequestReceived = SingleLiveEvent<Unit>()
    /**
     * A SingleLiveEvent, so each scan request is treated as a one-off signal rather than retained
     * state.
     */
    val scanRequestReceived = _scanRequestReceived as LiveData<Unit>

    fun onScanRequestReceived() {
        _scanRequestReceived.value = Unit
    }

    private val _trackingNumber = MutableLiveData<String>()
    /**
     * Plain LiveData, so the last tracking number is kept and redelivered to new observers.
     */
    val trackingNumber = _trackingNumber as LiveData<String>

    fun onTrackingNumberReceived(trackingNumber: String) {
        _trackingNumber.value = trackingNumber
    }
}
