/*
 * Holds the screen state; onSwitchToggled is declared in the class body, so equals and copy ignore
 * it.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist

data class MailingListsRenderable(
    val isEnabled: Boolean,
    val selectedMailingList: String,
    val dialogRenderable: MailingListDialogRenderable
) {
    lateinit var onSwitchToggled: (Boolean) -> Unit
}
