/*
 * Holds the visibility of the email and skip controls in two states: Halted hides both by default
 * and Processed shows both. Either default can be overridden for a single instance.
 */
package com.lorroza.android.commerce.pos.aftersale.receipt

sealed class Email(
        open val isEmailVisible: Boolean,
        open val isSkipVisible: Boolean
) {
    data class Halted(
            override val isEmailVisible: Boolean = false,
            override val isSkipVisible: Boolean = false
    ) : Email(
            isEmailVisible = isEmailVisible,
            isSkipVisible = isSkipVisible
    )

    data class Processed(
            override val isEmailVisible: Boolean = true,
            override val isSkipVisible: Boolean = true
    ) : Email(
            isEmailVisible = isEmailVisible,
            isSkipVisible = isSkipVisible
    )
}
