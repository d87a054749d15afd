/*
 * Builds the push settings model for one site by picking that site's entry out of a
 * PushSettingsComposite by identifier and copying its title, identifier and push-enabled flag.
 */
package com.lorroza.android.analytics.ui.conversion.push

import com.lorroza.android.analytics.model.push.PushSettingsComposite
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SingleSitePushSettingsViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SingleSitePushSettingsConverter @Inject constructor() : Converter<PushSettingsComposite,
        SingleSitePushSettingsViewModel> {
    override fun convert(data: PushSettingsComposite, timestamp: String?): SingleSitePushSettingsViewModel {
        throw NotImplementedError()
    }

    fun convertViewModel(data: PushSettingsComposite,
                         siteIdentifier: String): SingleSitePushSettingsViewModel {
        // find takes the first entry whose site identifier matches, so with duplicates the earlier
        // one wins; an identifier absent from the list throws IllegalArgumentException rather than
        // producing an empty model.
        val setting = data.list.find { it.site.identifier == siteIdentifier } ?:
                throw IllegalArgumentException("No site in list with identifier=$siteIdentifier")

        return SingleSitePushSettingsViewModel(
                setting.site.title,
                setting.site.identifier,
                setting.pushEnabled)
    }
}
