/*
 * Holds what PosActionButton displays, plus two click callbacks that must be assigned before any
 * click.
 */
package com.lorroza.android.commerce.common.ui.view

data class PosActionButtonRenderable(
    val actionButtonText: String,
    val actionButtonEnabled: Boolean,
    val removeButtonVisible: Boolean,
    val errorText: String? = null,
    val errorTextEnabled: Boolean = false
) {

    /**
     * These sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    lateinit var onActionButtonClicked: () -> Unit
    lateinit var onRemoveButtonClicked: () -> Unit
}
