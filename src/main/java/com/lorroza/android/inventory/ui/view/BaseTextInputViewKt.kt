/*
 * Shared defaults that BaseTextInputView's init block uses as fallbacks for missing styled
 * attributes.
 */
@file:JvmName("BaseTextInputViewKt")

package com.lorroza.android.inventory.ui.view

internal const val DEFAULT_MAX_LINES: Int = 1

// TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_AUTO_CORRECT
internal const val DEFAULT_INPUT_TYPE: Int = 32769

internal const val DEFAULT_ALL_CAPS = false
