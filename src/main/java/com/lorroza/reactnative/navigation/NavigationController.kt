package com.lorroza.reactnative.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.facebook.react.ReactRootView
import com.lorroza.reactnative.navigation.views.StackLayout
import kotlin.properties.Delegates

/**
 * A custom [StackLayout] that manages the navigation stack and back presses.
 */
internal class NavigationController @JvmOverloads constructor(
    context: Context,
    private val attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StackLayout<ViewGroup>(context, attr, defStyleAttr) {
    var onBottomBarVisibilityChanged: ((Boolean) -> Unit)? = null

    /**
     * Runs on every assignment; true means at most one view is stacked, e.g. sizes 0 and 1 show
     * the bar and 2 hides it.
     */
    override var stackSize: Int by Delegates.observable(0) { _, _, newValue ->
        onBottomBarVisibilityChanged?.invoke(newValue <= 1)
    }

    fun interface OnUpListener {
        fun onUpPressed()
    }

    var onUpListener: OnUpListener? = null

    val reactRootView: ReactRootView
        get() {
            // Only a ReactRootView at the first position is reused; otherwise a new one is created
            // and pushed.
            return firstOrNull?.let {
                if (it is ReactRootView) {
                    // Resets the existing rootView's id before reusing it.
                    it.id = View.NO_ID
                    it
                } else {
                    null
                }
            } ?: ReactRootView(context, attr).also { rootView ->
                push(rootView)
            }
        }

    fun onBackPressed(): Boolean {
        val rootViewGroup = peek() as? RemoteRootViewGroup
        val canGoBack = rootViewGroup?.canGoBack ?: false

        // A local copy means the null check and the call both see the same listener.
        val existingUpListener = onUpListener
        // An up listener takes precedence over back navigation inside the RN view, even when
        // canGoBack is true.
        if (existingUpListener != null) {
            existingUpListener.onUpPressed()
        } else if (canGoBack) {
            rootViewGroup?.onBackListener?.onBack()
        }

        // If the controller had an onUp listener or can go back within the
        // RN environment then treat this onBackPressed as handled.
        return existingUpListener != null || canGoBack
    }

    // Clear all the rootViews within the StackLayout.
    fun clearAllViews() {
        super.clear()
    }
}
