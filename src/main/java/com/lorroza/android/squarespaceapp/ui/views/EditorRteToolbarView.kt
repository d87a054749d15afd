/*
 * Toolbar view whose ReactInstanceManager and ReactViewRegistry are injected by Hilt, then passed
 * once to the inherited three-argument initialize when the no-argument initialize is called.
 */
package com.lorroza.android.squarespaceapp.ui.views

import android.content.Context
import android.util.AttributeSet
import com.facebook.react.ReactInstanceManager
import com.lorroza.reactnative.rte.view.RteToolbarView
import com.lorroza.reactnative.toolkit.ReactViewRegistry
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(RteToolbarView::class)
class EditorRteToolbarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_EditorRteToolbarView(context, attributeSet, defStyleAttr) {

    private var hasInitialized = false

    @Inject
    lateinit var instanceManager: ReactInstanceManager

    @Inject
    lateinit var viewRegistry: ReactViewRegistry

    fun initialize() {
        // The flag turns later calls into no-ops, so this method runs the inherited setup at most
        // once per view.
        if (!hasInitialized) {
            initialize(viewRegistry, instanceManager, true)
            hasInitialized = true
        }
    }
}
