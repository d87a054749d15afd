/*
 * Reports the start, success and failure of a file pick to the injected OpEventLogger, always
 * under the same feature and action tags, with a failure's reason prefixed by "error ".
 */
package com.lorroza.android.media.picker

import com.lorroza.android.tracker.operational.OpEventLogger

class PickerOpLogger(private val opEventLogger: OpEventLogger) {

    companion object {
        private const val FEATURE_PICKER = "file_picker"
        private const val ACTION_PICK = "pick"
    }

    fun pickStart() {
        opEventLogger.start(feature = FEATURE_PICKER, action = ACTION_PICK)
    }

    fun pickSuccess() {
        opEventLogger.success(feature = FEATURE_PICKER, action = ACTION_PICK)
    }

    fun pickFail(reason: String) {
        opEventLogger.fail(feature = FEATURE_PICKER, action = ACTION_PICK, error = "error $reason")
    }

}
