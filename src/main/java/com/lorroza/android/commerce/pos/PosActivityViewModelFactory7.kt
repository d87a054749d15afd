/*
 * Function object that returns the activity's default view-model provider factory, read anew on
 * each call.
 */
package com.lorroza.android.commerce.pos

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PosActivityViewModelFactory7(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = this.thisViewModels.defaultViewModelProviderFactory
}
