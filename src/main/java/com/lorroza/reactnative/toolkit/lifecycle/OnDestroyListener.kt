/*
 * Lets implementers handle only host destruction by giving empty defaults for pause and resume.
 */
package com.lorroza.reactnative.toolkit.lifecycle

import com.facebook.react.bridge.LifecycleEventListener

interface OnDestroyListener : LifecycleEventListener {

    override fun onHostPause() {
    }

    override fun onHostResume() {
    }
}
