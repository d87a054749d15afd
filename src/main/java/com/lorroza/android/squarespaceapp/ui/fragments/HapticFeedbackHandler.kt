/*
 * Ignores the Unit it receives and triggers the fragment's long-press haptic feedback.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

class HapticFeedbackHandler(private val fragment: EditorFragment): (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.performHapticFeedback()
    }
}
