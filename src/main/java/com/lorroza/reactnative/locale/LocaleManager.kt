/*
 * Native module that hands JavaScript the locale string given at construction, exposed once as a
 * module constant.
 */
package com.lorroza.reactnative.locale

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

class LocaleManager(
  reactContext: ReactApplicationContext,
  private val localeString: String
) : ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    return "LocaleManager"
  }

  /**
   * JavaScript reads the value under the LOCALE key, and it never changes after the module is
   * built.
   */
  override fun getConstants(): Map<String, Any> {
    return mutableMapOf(
      LOCALE to localeString
    )
  }

  companion object {
    const val LOCALE = "LOCALE"
  }
}
