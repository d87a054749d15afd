package com.lorroza.android.onboarding.views

import androidx.annotation.StringRes

/**
 * Renderable data for onboarding view button.
 */
data class ButtonRenderable(
    val isVisible: Boolean,
    @StringRes val text: Int? = null
) {

    /**
     * Outside equals and copy; must be set before first click.
     */
    lateinit var onButtonClicked: () -> Unit
}
