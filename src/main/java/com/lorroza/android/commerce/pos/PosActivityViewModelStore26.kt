/*
 * Function object that returns the activity's view-model store, read from the activity on each
 * call.
 */
package com.lorroza.android.commerce.pos

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PosActivityViewModelStore26(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = this.thisViewModels.viewModelStore
}
