/*
 * Function object that passes each URL, with the held UriHandler, to the openUrl helper.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.compose.ui.platform.UriHandler

internal class OpenUrlClick(
    private val uriHandler: UriHandler
) : (String) -> Unit {
    override fun invoke(url: String) = openUrl(uriHandler, url)
}
