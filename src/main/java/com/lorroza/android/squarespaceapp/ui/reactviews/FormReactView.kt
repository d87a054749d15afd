/*
 * Hilt-injected view that, on its first attachment to a window, checks that a form configuration
 * was set and then initializes the underlying JSF React view with the injected view registry and
 * React instance manager.
 */
package com.lorroza.android.squarespaceapp.ui.reactviews

import android.content.Context
import android.util.AttributeSet
import com.facebook.react.ReactInstanceManager
import com.lorroza.android.squarespaceapp.extensions.name
import com.lorroza.reactnative.jsf.JsfFormConfiguration
import com.lorroza.reactnative.jsf.JsfReactView
import com.lorroza.reactnative.toolkit.ReactViewRegistry
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Reusable custom View for rendering a JSF form.
 */
@AndroidEntryPoint(JsfReactView::class)
class FormReactView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_FormReactView(context, attributeSet, defStyleAttr) {

    @Inject
    lateinit var instanceManager: ReactInstanceManager

    @Inject
    lateinit var viewRegistry: ReactViewRegistry

    /**
     * Stays true after the first attach, so a detach and reattach does not initialize again.
     */
    private var hasInitialized = false

    override fun onAttachedToWindow() {
        if (!hasInitialized) {
            // Throws IllegalArgumentException when formConfiguration is still null at first
            // attach.
            require(formConfiguration != null) {
                """
          A ${JsfFormConfiguration::class.name} is required prior to using this view.
          Did you remember to set this view's `formConfiguration` prior to rendering?
        """.trimIndent()
            }
            initialize(
                viewRegistry,
                instanceManager,
                true
            )
            hasInitialized = true
        }

        // Runs on every attach, always after initialization.
        super.onAttachedToWindow()
    }
}
