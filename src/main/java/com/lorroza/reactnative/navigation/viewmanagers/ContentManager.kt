/*
 * Exposes ContentView to JavaScript as SQContent, turning the largeTitleDisplayMode string prop
 * into a LargeTitleDisplayMode stored on the view and telling React Native that the view lays out
 * its own children.
 */
package com.lorroza.reactnative.navigation.viewmanagers

import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.lorroza.reactnative.navigation.LargeTitleDisplayMode
import com.lorroza.reactnative.navigation.views.ContentView

@ReactModule(name = ContentManager.REACT_CLASS)
class ContentManager : ViewGroupManager<ContentView>() {

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(reactContext: ThemedReactContext): ContentView {
        return ContentView(reactContext)
    }

    @Suppress("DEPRECATION")
    @ReactProp(name = "largeTitleDisplayMode")
    fun setLargeTitleDisplayMode(view: ContentView, displayMode: String?) {
        // A null or removed prop sets the mode to null without calling fromString.
        view.largeTitleDisplayMode = displayMode?.let { LargeTitleDisplayMode.fromString(it) }
    }

    override fun needsCustomLayoutForChildren(): Boolean {
        return true
    }

    companion object {
        const val REACT_CLASS = "SQContent"
    }

}
