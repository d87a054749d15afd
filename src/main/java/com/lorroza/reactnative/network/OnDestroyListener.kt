/*
 * Gives pause and resume empty defaults so that implementers override only onHostDestroy.
 */
package com.lorroza.reactnative.network

import com.facebook.react.bridge.LifecycleEventListener

interface OnDestroyListener : LifecycleEventListener {
	override fun onHostPause() {}
	override fun onHostResume() {}
}
