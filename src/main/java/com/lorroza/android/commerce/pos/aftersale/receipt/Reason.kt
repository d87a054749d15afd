/*
 * Holds what the reason section shows. Halted requires reasonText and shows it by default, with
 * the caller choosing whether the link is visible, while Processed hides everything by default.
 */
package com.lorroza.android.commerce.pos.aftersale.receipt

/**
 * onSquareLinkClicked is declared in the base class body, so data class equals and copy ignore it:
 * a copy() starts without a listener, and calling the listener before it is assigned throws
 * UninitializedPropertyAccessException.
 */
sealed class Reason(
        open val isReasonVisible: Boolean,
        open val reasonText: String? = null,
        open val isSquareLinkVisible: Boolean
) {
    /*
     * The click listener for squareLink; it is set after construction.
     */
    lateinit var onSquareLinkClicked: () -> Unit

    data class Halted(
            override val isReasonVisible: Boolean = true,
            override val reasonText: String,
            override val isSquareLinkVisible: Boolean
    ) : Reason(
            isReasonVisible = isReasonVisible,
            reasonText = reasonText,
            isSquareLinkVisible = isSquareLinkVisible
    )

    data class Processed(
            override val isReasonVisible: Boolean = false,
            override val reasonText: String? = null,
            override val isSquareLinkVisible: Boolean = false
    ) : Reason(
            isReasonVisible = isReasonVisible,
            reasonText = reasonText,
            isSquareLinkVisible = isSquareLinkVisible
    )
}
