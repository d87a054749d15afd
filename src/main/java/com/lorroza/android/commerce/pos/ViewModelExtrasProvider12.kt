/*
 * Picks the CreationExtras used to create a ViewModel: the producer's result when a producer
 * exists and returns non-null, otherwise the activity's default extras.
 */
package com.lorroza.android.commerce.pos

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

class ViewModelExtrasProvider12(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
