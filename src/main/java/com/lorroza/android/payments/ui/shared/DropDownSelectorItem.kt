/*
 * Pairs a value of any type with a string resource label.
 */
package com.lorroza.android.payments.ui.shared

import androidx.annotation.StringRes

internal data class DropDownSelectorItem<T>(val data: T, @StringRes val label: Int)
