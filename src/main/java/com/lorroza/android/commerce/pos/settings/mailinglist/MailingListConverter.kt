/*
 * Turns stored mailing lists and the saved settings into what the settings screen shows: the
 * switch state, the selected list's name and a picker dialog. The selected position is found once
 * by id and is shared by the summary name and the dialog. Callbacks are attached after each
 * renderable is built. Each callback reports the full (enabled, id) pair through
 * onSettingsChanged, taking the unchanged half from the settings passed in.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import javax.inject.Inject

class MailingListConverter @Inject constructor(private val stringResolver: StringResolver) {

	fun convert(
			mailingLists: List<MailingListEntity>,
			mailingListSettings: MailingListSettings,
			onSettingsChanged: (enabled: Boolean, selectedMailingListId: String) -> Unit
	): MailingListsRenderable {

		// This is -1 when no list has the saved id or the list is empty. getOrNull then yields
		// null, so the name falls back to an empty string.
		val selectedMailingListPosition = getSelectedMailingListPosition(mailingLists, mailingListSettings)

		return MailingListsRenderable(
				mailingListSettings.isEnabled,
				mailingLists.getOrNull(selectedMailingListPosition)?.name ?: "",
				getDialogRenderable(mailingLists, mailingListSettings, selectedMailingListPosition, onSettingsChanged)
		)
				.also {
					// A toggle keeps the saved selection id, so only the enabled flag changes.
					it.onSwitchToggled = { enabled -> onSettingsChanged(enabled, mailingListSettings.selectedMailingListId) }
				}
	}

	private fun getSelectedMailingListPosition(mailingLists: List<MailingListEntity>,
	                                           mailingListSettings: MailingListSettings
	): Int {

		// This stays -1 when nothing matches. The break means the first list with a matching id
		// wins over any duplicates.
		var selectedMailingListPosition = -1

		for ((index, mailingList) in mailingLists.withIndex()) {
			if (mailingList.id == mailingListSettings.selectedMailingListId) {
				selectedMailingListPosition = index
				break
			}
		}

		return selectedMailingListPosition
	}

	private fun getDialogRenderable(mailingLists: List<MailingListEntity>,
	                                mailingListSettings: MailingListSettings,
	                                selectedPosition: Int,
	                                onSettingsChanged: (enabled: Boolean, selectedMailingListId: String) -> Unit
	): MailingListDialogRenderable {
		return MailingListDialogRenderable(
				stringResolver.getString(R.string.mailing_list_dialog_title),
				mailingLists.map { itemRenderable(it, mailingListSettings, onSettingsChanged) },
				selectedPosition)
	}

	private fun itemRenderable(mailingList: MailingListEntity,
	                           mailingListSettings: MailingListSettings,
	                           onSettingsChanged: (enabled: Boolean, selectedMailingListId: String) -> Unit
	): MailingListItemRenderable {

		val count = mailingList.count
		// The subscriber count fills the format argument of the localized subtitle string.
		val countSubtitle = stringResolver.getString(R.string.mailing_list_subscribers, count)

		return MailingListItemRenderable(mailingList.id,
				mailingList.name,
				countSubtitle
		)
				.also {
					// Picking a list keeps the enabled flag as it was when convert ran, so only
					// the selected id changes.
					it.onMailingListSelected = { onSettingsChanged(mailingListSettings.isEnabled, mailingList.id) }
				}
	}

}
