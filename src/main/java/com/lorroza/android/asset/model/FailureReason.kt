/*
 * Gives each failure reason a fixed string value to match against.
 */
package com.lorroza.android.asset.model

enum class FailureReason(val value: String) {
    /**
     * Only one reason is defined.
     */
    LIBRARY_LIMIT_EXCEEDED("LibraryLimitExceeded")
}
