/*
 * Ignores its Unit argument and triggers the fragment's haptic feedback on every call.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

internal class HapticFeedbackListener(private val fragment: EditorFragment) : (Unit) -> Unit by { fragment.performHapticFeedback() }
