/*
 * Holds the prompt state, plus click callbacks that must be assigned before use.
 */
package com.lorroza.android.commerce.pos.aftersale.mailinglist

data class MailingListPromptRenderable(
    val promptText: String,
    val isJoinButtonEnabled: Boolean,
    val emailText: String
) {
    lateinit var onJoinNewsletterClicked: () -> Unit
    lateinit var onSkipClicked: () -> Unit
}
