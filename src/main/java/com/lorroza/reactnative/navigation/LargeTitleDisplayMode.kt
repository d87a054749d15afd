package com.lorroza.reactnative.navigation

import android.util.Log

/**
 * Available display modes for the large title.
 *
 * [ALWAYS] means the large title will always be displayed. [NEVER] means the large title
 * will be hidden.
 */
enum class LargeTitleDisplayMode(val value: String) {
  /**
   * These value strings must match what JS sends to fromString.
   */
  ALWAYS("always"),
  NEVER("never");

  companion object {
    private val TAG = LargeTitleDisplayMode::class.java.name

    /**
     * Converts the [string] value to the matching [LargeTitleDisplayMode] type.
     * If an invalid [string] is passed in, this method will return the default
     * display mode, [NEVER].
     */
    fun fromString(string: String): LargeTitleDisplayMode {
      // Matching is exact and case-sensitive, so "Always" falls back to NEVER.
      val displayModeType = values().firstOrNull {
        it.value == string
      }

      if (displayModeType == null) {
        // Just log a warning and return [NEVER] display mode.
        Log.w(TAG, "Unable to find display mode with value: $string. Defaulting to NEVER.")
        return NEVER
      }

      return displayModeType
    }
  }
}
