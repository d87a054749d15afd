package com.lorroza.android.commerce.model.crm

/**
 * A customer tag shown as a token. Two tokens are equal when their text is, whatever their
 * selection, so a token can be found and removed in a set after it was selected or deselected.
 */
class TagToken @JvmOverloads constructor(val text: String, var isSelected: Boolean = false) {

    override fun equals(other: Any?): Boolean = other is TagToken && other.text == text

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = text
}
