/*
 * Looks up the activity's ViewModelStore at call time, which throws if the activity is not yet
 * attached to its application.
 */
package com.lorroza.android.commerce.pos

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

class ViewModelStoreProvider11(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
