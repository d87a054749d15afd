/*
 * Fills an attached view with the stored user's display name and email on activation, and routes
 * the two user actions: choosing a site opens the site chooser, and logging out opens the welcome
 * screen.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.NoPermissionView
import javax.inject.Inject

class NoPermissionsPresenter @Inject constructor(
    val userStore: UserStore,
    val router: Router
) : BasePresenter<NoPermissionView>() {

    override fun activate() {
        super.activate()
        doIfViewNotNull {
            it.setUserInfo(userStore.displayName, userStore.email)
        }
    }

    fun selectASite() {
        router.startSiteChooserScreen(false)
    }

    fun logOut() {
        router.startWelcomeScreen()
    }
}
