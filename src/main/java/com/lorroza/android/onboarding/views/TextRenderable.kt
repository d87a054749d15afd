/*
 * Holds a single visibility flag as an immutable value with structural equality.
 */
package com.lorroza.android.onboarding.views

data class TextRenderable(val isVisible: Boolean)
