/*
 * Exposes PanelHostView to JavaScript as SQPanelHostView, setting its stackIndex and canGoBack
 * props on the view and reporting back requests as BackEvent events to the onBack prop.
 * addEventEmitters sets the view's onBackListener using the UIManagerModule's event dispatcher,
 * and onDropViewInstance calls the view's onDropInstance after the base manager's teardown.
 */
package com.lorroza.reactnative.navigation.viewmanagers

import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.lorroza.reactnative.navigation.BackEvent
import com.lorroza.reactnative.navigation.views.PanelHostView
import java.util.logging.Logger

@ReactModule(name = PanelHostManager.REACT_CLASS)
class PanelHostManager : ViewGroupManager<PanelHostView>() {

    private val logger = Logger.getLogger("javaClass")

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(reactContext: ThemedReactContext): PanelHostView {
        return PanelHostView(reactContext)
    }

    override fun onDropViewInstance(view: PanelHostView) {
        super.onDropViewInstance(view)
        // This runs after super, so the base class finishes its drop handling before the view's
        // own cleanup starts.
        view.onDropInstance()
    }

    @ReactProp(name = "stackIndex")
    fun setStackIndex(view: PanelHostView, stackIndex: Int) {
        view.stackIndex = stackIndex
    }

    @ReactProp(name = "canGoBack")
    fun setCanGoBack(view: PanelHostView, canGoBack: Boolean) {
        view.canGoBack = canGoBack
    }

    override fun addEventEmitters(reactContext: ThemedReactContext, view: PanelHostView) {
        val uiManagerModule = reactContext.getNativeModule(UIManagerModule::class.java)
        // If the module is missing, onBackListener stays unset and no BackEvent is dispatched for
        // this view.
        if (uiManagerModule == null) {
            logger.warning("Unable to retrieve native module, while attempting to add on-back pressed listeners")
            return
        }
        val eventDispatcher = uiManagerModule.eventDispatcher
        view.onBackListener = object : PanelHostView.OnBackListener {
            override fun onBack() {
                eventDispatcher.dispatchEvent(BackEvent(view.id))
            }
        }
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        return MapBuilder.builder<String, Any>()
                .put(BackEvent.EVENT_NAME, MapBuilder.of<String, Any>("registrationName", "onBack"))
                .build()
    }

    companion object {
        const val REACT_CLASS = "SQPanelHostView"
    }

}
