/*
 * Function object that produces view-model creation extras for a ComponentActivity.
 */
package com.lorroza.android.commerce.pos

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PosActivityViewModelExtras6(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {
    /**
     * Falls back to the activity's default extras only when no producer was passed.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: this.thisViewModels.defaultViewModelCreationExtras
}
