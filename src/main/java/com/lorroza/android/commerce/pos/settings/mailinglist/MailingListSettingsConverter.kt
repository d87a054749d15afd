/*
 * Maps mailing list settings between the domain model and the Room entity stored per website.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist

import javax.inject.Inject

class MailingListSettingsConverter @Inject constructor() {

    /**
     * Adds the website id that keys the stored entity.
     */
    fun convertToEntity(
        websiteId: String,
        isEnabled: Boolean,
        selectedMailingListId: String,
    ) = MailingListSettingsEntity(
        websiteId = websiteId,
        isEnabled = isEnabled,
        selectedMailingListId = selectedMailingListId
    )

    /**
     * Drops the website id and keeps only the two settings fields.
     */
    fun convertToMailingListSettings(entity: MailingListSettingsEntity) = MailingListSettings(
        isEnabled = entity.isEnabled,
        selectedMailingListId = entity.selectedMailingListId
    )
}
