/*
 * Pairs each feedback choice with a numeric code and a display label.
 */
package com.lorroza.android.commerce.business.feedback

enum class FeedbackOption(val code: Int, val label: String) {
    MENU(0, "Menu"),
    BAD(1, "Not Good"),
    MEH(2, "Good"),
    GOOD(3, "Excellent");

    companion object {
        fun fromCode(code: Int): FeedbackOption {
            // first throws NoSuchElementException when no constant has the code, for example 4 or
            // -1.
            return FeedbackOption.values().first {
                it.code == code
            }
        }
    }
}
