/*
 * Hosts React Native content in a native view group and bridges its touches to the JS responder
 * system. Every touch, whether intercepted or delivered here, goes through handleTouchEvent to a
 * JSTouchDispatcher, which needs the UIManagerModule's event dispatcher. When that module is
 * absent, touches and native-gesture notices are dropped silently. Size changes are reported to
 * the UI manager for the first child's tag.
 */
package com.lorroza.reactnative.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.facebook.react.bridge.GuardedRunnable
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.JSTouchDispatcher
import com.facebook.react.uimanager.RootView
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.views.view.ReactViewGroup
import com.lorroza.reactnative.navigation.views.PanelHostView

/**
 * Root view for React Native content. This view ties together the JS responder system with
 * the Android's native one. More details in [JSTouchDispatcher].
 */
class RemoteRootViewGroup(context: Context) : ReactViewGroup(context), RootView {

    private val mJSTouchDispatcher = JSTouchDispatcher(this)
    var onBackListener: PanelHostView.OnBackListener? = null
    var canGoBack: Boolean = false

    /**
     * Cast on each access, so a context that is not a ReactContext throws ClassCastException here.
     */
    private val reactContext: ReactContext
        get() = context as ReactContext

    /**
     * Looked up on every access, so it yields null whenever UIManagerModule is not registered.
     */
    private val eventDispatcher: EventDispatcher?
        get() {
            val uiManager = reactContext.getNativeModule(
                    UIManagerModule::class.java
            )
            return uiManager?.eventDispatcher
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the first child's tag is resized; with no children nothing is sent.
        if (childCount > 0) {
            val tag = getChildAt(0).id
            val reactContext = reactContext
            // The update runs on the native modules queue thread, and GuardedRunnable routes any
            // thrown error to the React context's exception handling.
            reactContext.runOnNativeModulesQueueThread(
                    object : GuardedRunnable(reactContext) {
                        override fun runGuarded() {
                            val uiManager = reactContext.getNativeModule(
                                    UIManagerModule::class.java
                            )
                            uiManager?.updateNodeSize(tag, w, h)
                        }
                    }
            )
        }
    }

    override fun handleException(t: Throwable) {
        reactContext.handleException(RuntimeException(t))
    }

    /**
     * Each event is shown to JS, but the superclass still decides interception.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        handleTouchEvent(event)
        return super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleTouchEvent(event)
        super.onTouchEvent(event)
        // Returning true keeps this view receiving the rest of the gesture stream.
        return true
    }

    private fun handleTouchEvent(event: MotionEvent) {
        val eventDispatcher = eventDispatcher ?: return
        mJSTouchDispatcher.handleTouchEvent(event, eventDispatcher)
    }

    override fun onChildStartedNativeGesture(androidEvent: MotionEvent) {
        val eventDispatcher = eventDispatcher ?: return
        mJSTouchDispatcher.onChildStartedNativeGesture(androidEvent, eventDispatcher)
    }

    override fun onChildStartedNativeGesture(child: View, androidEvent: MotionEvent) {
        val eventDispatcher = eventDispatcher ?: return
        mJSTouchDispatcher.onChildStartedNativeGesture(androidEvent, eventDispatcher)
    }

    override fun onChildEndedNativeGesture(child: View, androidEvent: MotionEvent) {
        val eventDispatcher = eventDispatcher ?: return
        mJSTouchDispatcher.onChildEndedNativeGesture(androidEvent, eventDispatcher)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Do nothing, we are never interested in new touch targets within the subview
    }
}
