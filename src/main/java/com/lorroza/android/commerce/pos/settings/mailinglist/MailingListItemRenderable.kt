/*
 * One mailing list row in the selection dialog, with a selection callback attached after
 * construction.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist

import com.lorroza.android.commerce.common.ui.adapters.supplementary.TitleSubtitleItem

data class MailingListItemRenderable(
    val id: String,
    override val title: String,
    override val subtitle: String?,
) : TitleSubtitleItem {

    /**
     * It is excluded from equals and hashCode, and reading it before assignment throws.
     */
    lateinit var onMailingListSelected: () -> Unit
}
