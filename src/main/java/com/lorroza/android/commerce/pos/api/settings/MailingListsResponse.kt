/*
 * Wraps one page of mailing lists, where hasNextPage tells the caller whether more pages follow.
 */
package com.lorroza.android.commerce.pos.api.settings

data class MailingListsResponse(
        val results: List<MailingListResponse>,
        val hasNextPage: Boolean
)
