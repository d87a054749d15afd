/*
 * Turns the site list into the push settings screen model, with one SitePushSettings entry per
 * site, in the same order, carrying the site's title, authentic URL and identifier.
 */
package com.lorroza.android.analytics.ui.conversion.push

import com.lorroza.android.analytics.model.Sites
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.mvp.viewmodel.PushSettingsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.SitePushSettings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushSettingsConverter @Inject constructor() : Converter<Sites, PushSettingsViewModel> {

    /**
     * The timestamp argument is not used, and an empty site list gives a model with an empty list.
     */
    override fun convert(data: Sites, timestamp: String?): PushSettingsViewModel {
        val siteViewModels = data.sites
                .map { SitePushSettings(it.title, it.authenticUrl, it.identifier) }

        return PushSettingsViewModel(siteViewModels)
    }
}
