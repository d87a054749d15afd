package com.lorroza.android.inventory.legacy.product

/**
 * A tag or category shown as a token. Two tokens are equal when their text is, whatever their
 * selection, so a token can be found and removed in a set after it was selected or deselected.
 */
class TagToken(val text: String, var isSelected: Boolean = false) {

    override fun equals(other: Any?): Boolean = other is TagToken && other.text == text

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = text
}
