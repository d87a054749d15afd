/*
 * Exposes RnCoordinatorLayout to JavaScript as SQRootContainer, using the largeTitleDisplayMode
 * prop to set up a collapsable toolbar and cleaning it up when React Native drops the view; the
 * layout also positions its own children.
 */
package com.lorroza.reactnative.navigation.viewmanagers

import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.lorroza.reactnative.navigation.views.RnCoordinatorLayout

@ReactModule(name = RootContainerManager.REACT_CLASS)
class RootContainerManager : ViewGroupManager<RnCoordinatorLayout>() {

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(reactContext: ThemedReactContext): RnCoordinatorLayout {
        return RnCoordinatorLayout(reactContext)
    }

    @Suppress("DEPRECATION")
    @ReactProp(name = "largeTitleDisplayMode")
    fun setLargeTitleDisplayMode(rootContainer: RnCoordinatorLayout, displayLargeTitle: String?) {
        // A null or removed prop skips setupCollapsableToolbar entirely, so only non-null strings
        // reach the view.
        displayLargeTitle?.let { rootContainer.setupCollapsableToolbar(it) }
    }

    override fun onDropViewInstance(view: RnCoordinatorLayout) {
        super.onDropViewInstance(view)
        // This is called after super, so the base teardown finishes before the collapsable view is
        // cleaned up.
        view.cleanUpCollapsableView()
    }

    override fun needsCustomLayoutForChildren(): Boolean {
        return true
    }

    companion object {
        const val REACT_CLASS = "SQRootContainer"
    }

}
