package com.lorroza.android.analytics.ui.mvp.presenter

import android.view.MenuItem

import com.lorroza.android.renderables.SnackbarRenderable

/**
 * The sealed hierarchy lets a when over these actions be exhaustive.
 */
sealed class AnalyticsOverviewListAction {
    data class MenuItemClicked(
        val item: MenuItem,
    ) : AnalyticsOverviewListAction()

    /**
     * This splits closing the picker into a plain close and a close that also asks for a refresh.
     */
    sealed class CloseDatePicker : AnalyticsOverviewListAction() {
        object Normal : CloseDatePicker()
        object AndRefresh : CloseDatePicker()
    }

    data class ShowSnackBar(
        val snackBarRenderable: SnackbarRenderable,
    ) : AnalyticsOverviewListAction()
}
