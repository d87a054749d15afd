/*
 * Exposes NavigationItemView to JavaScript as SQNavigationItem, passing the title and bar-button
 * props to the view and sending toolbar button presses back as BarButtonEvent events. Each view is
 * built with the manager's shared ToolbarButtonCreator and the toolbar theme attribute. Presses
 * reach JavaScript only after addEventEmitters has set the click listener, which needs the
 * UIManagerModule's event dispatcher.
 */
package com.lorroza.reactnative.navigation.viewmanagers

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.lorroza.reactnative.navigation.BarButtonEvent
import com.lorroza.reactnative.navigation.R
import com.lorroza.reactnative.navigation.ToolbarButtonCreator
import com.lorroza.reactnative.navigation.views.NavigationItemView
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import java.util.logging.Logger

@ReactModule(name = NavigationItemManager.REACT_CLASS)
class NavigationItemManager(
  private val toolbarButtonCreator: ToolbarButtonCreator
) : ViewGroupManager<NavigationItemView>() {

  private val logger = Logger.getLogger("javaClass")

  override fun getName(): String {
    return REACT_CLASS
  }

  override fun createViewInstance(context: ThemedReactContext): NavigationItemView {
    return NavigationItemView(context, R.attr.rn_native_navigation_toolbar_theme, toolbarButtonCreator = toolbarButtonCreator)
  }

  @ReactProp(name = "title")
  fun setTitle(view: NavigationItemView, title: String?) {
    // A null or removed title is passed on as an empty string, so the view never receives null.
    view.setTitle(title ?: "")
  }

  @ReactProp(name = "leftBarButton")
  fun setLeftBarButton(view: NavigationItemView, readableMap: ReadableMap?) {
    view.setLeftBarButton(readableMap)
  }

  @ReactProp(name = "rightBarButtons")
  fun setRightBarButtons(view: NavigationItemView, readableArray: ReadableArray?) {
    // A missing array is replaced with a new empty array, so removing the prop gives the view zero
    // buttons instead of null.
    view.setRightBarButtons(readableArray ?: ArgumentUtils.createArray())
  }

  override fun addEventEmitters(reactContext: ThemedReactContext, view: NavigationItemView) {
    val uiManagerModule = reactContext.getNativeModule(UIManagerModule::class.java)
    // Without the module, no listener is set on this view, so no BarButtonEvent is dispatched for
    // it.
    if (uiManagerModule == null) {
      logger.warning("Unable to retrieve native module, while attempting to add on-back pressed listeners")
      return
    }
    val eventDispatcher = uiManagerModule.eventDispatcher

    view.setOnToolbarButtonClickedListener(object : NavigationItemView.OnToolbarButtonClickedListener {
      override fun onPress(buttonId: String) {
        // view.id is read when the press happens, so the event targets the view's React tag, and
        // buttonId tells which button was pressed.
        eventDispatcher.dispatchEvent(BarButtonEvent(view.id, buttonId))
      }
    })
  }

  override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
    // Maps the native event name onPressBarButtonKey to the onPressBarButton JavaScript prop, so
    // this name must match the one BarButtonEvent reports.
    return MapBuilder.builder<String, Any>()
      .put("onPressBarButtonKey", MapBuilder.of<String, Any>("registrationName", "onPressBarButton"))
      .build();
  }

  override fun needsCustomLayoutForChildren(): Boolean {
    return true
  }

  companion object {
    const val REACT_CLASS = "SQNavigationItem"
  }

}
