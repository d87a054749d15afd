/*
 * Chains GoneVisibility onto the modifier only when isGone is true.
 */
package com.lorroza.android.design.extensions

import androidx.compose.ui.Modifier

fun Modifier.gone(isGone: Boolean): Modifier {
    return when (isGone) {
        true -> this then GoneVisibility
        else -> this
    }
}
