package com.lorroza.android.onboarding.views

/**
 * Renderable data for onboarding landing screen.
 */
data class LandingRenderable(
    val buttonOneRenderable: ButtonRenderable,
    val buttonTwoRenderable: ButtonRenderable,
    val footerTextRenderable: TextRenderable
) {

    /**
     * Outside equals and copy; must be set before debug clicks.
     */
    lateinit var onDebugButtonClicked: () -> Unit
}
