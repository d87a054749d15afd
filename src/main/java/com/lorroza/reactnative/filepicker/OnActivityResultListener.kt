/*
 * Supplies an empty onNewIntent, so implementers handle only activity results.
 */
package com.lorroza.reactnative.filepicker

import android.content.Intent
import com.facebook.react.bridge.ActivityEventListener

interface OnActivityResultListener: ActivityEventListener {
  override fun onNewIntent(intent: Intent) {
    // Ignore
  }
}
