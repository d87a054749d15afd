/*
 * Handles the back and logout actions of the sites toolbar, with the same back rule as
 * SitesListPresenter.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar

import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.toolbar.SitesToolbarView

import javax.inject.Inject

class SitesToolbarPresenter @Inject constructor(private val router: Router) : BasePresenter<SitesToolbarView>() {

    /**
     * When true, back shows the logout dialog rather than closing; with no view attached it then
     * does nothing.
     */
    var clearStack = false

    fun onBackClicked() {
        if (clearStack) {
            doIfViewNotNull {
                it.showLogOutDialog()
            }
        }
        else {
            router.closeScreen()
        }
    }

    fun logOut() {
        router.startWelcomeScreen()
    }
}
