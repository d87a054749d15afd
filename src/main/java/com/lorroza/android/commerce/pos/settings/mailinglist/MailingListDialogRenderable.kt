/*
 * Holds the dialog title, one item per mailing list and the pre-selected index, which is -1 when
 * nothing matches.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist

import com.lorroza.android.commerce.common.ui.adapters.supplementary.TitleSubtitleDialogRenderable

data class MailingListDialogRenderable(
		override val title: String,
		override val items: List<MailingListItemRenderable>,
		override val selectedPosition: Int
) : TitleSubtitleDialogRenderable
