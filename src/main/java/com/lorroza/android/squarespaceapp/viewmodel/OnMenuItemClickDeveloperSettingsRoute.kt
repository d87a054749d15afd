/*
 * When invoked with a Router, it asks that router to open developer settings and does nothing
 * else.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.squarespaceapp.ui.router.Router

object OnMenuItemClickDeveloperSettingsRoute : (Router) -> Unit {
    override fun invoke(router: Router) {
        router.startDeveloperSettings()
    }
}
