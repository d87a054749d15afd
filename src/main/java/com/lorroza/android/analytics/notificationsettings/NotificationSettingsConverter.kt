/*
 * Turns a list of sites into settings rows, one per site and in the same order, each showing the
 * site's title and authentic URL. An empty list gives no rows.
 */
package com.lorroza.android.analytics.notificationsettings

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.notificationsettings.NotificationSettingsRenderable
import com.lorroza.android.squarespaceapi.model.Site
import javax.inject.Inject

class NotificationSettingsConverter @Inject constructor() {

    fun convertNotifications(sites: List<Site>, onClick: (String, String) -> Unit): List<NotificationSettingsRenderable> {
        return sites.map { site ->
            NotificationSettingsRenderable.Site(
                    TextRenderable.Literal(site.title),
                    TextRenderable.Literal(site.authenticUrl)
            ).also {
                // The handler captures this site, so clicking any row passes that row's own title
                // and identifier to the caller's callback.
                it.onClick = { onClick(site.title, site.identifier) }
            }
        }
    }
}
