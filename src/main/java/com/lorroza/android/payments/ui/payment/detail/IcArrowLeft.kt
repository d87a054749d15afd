/*
 * Composable wrapper around one drawable resource that passes the caller's description through
 * unchanged.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.lorroza.android.payments.R

/**
 * Left-pointing arrow icon, tinted with the current content colour.
 */
@Composable
internal fun IcArrowLeft(contentDescription: String?) {
    // Icon treats a null contentDescription as decorative, so pass null only where the arrow means
    // nothing on its own to accessibility services.
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_left),
        contentDescription = contentDescription,
        tint = LocalContentColor.current
    )
}
