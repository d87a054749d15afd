/*
 * Declares a separate injectable type with no members of its own. It therefore behaves exactly
 * like DetailsToolbarPresenter: back navigation, date rendering, permission states, and website
 * titles ignored.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar

import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay
import com.lorroza.android.analytics.repositoryrelay.Refresher
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.shared.ToolbarDateConverter
import com.lorroza.android.analytics.ui.router.Router
import javax.inject.Inject

/**
 * All six dependencies are passed through unchanged and in the same order, so the router ends up
 * in the parent's private property.
 */
class TableToolbarPresenter @Inject constructor(timeHelper: TimeHelper,
                                                refresher: Refresher,
                                                router: Router,
                                                settingsRelay: SettingsRepositoryRelay,
                                                timeSelectionRelay: TimeSelectionRelay,
                                                toolbarDateConverter: ToolbarDateConverter
) : DetailsToolbarPresenter(timeHelper, refresher, router, settingsRelay, timeSelectionRelay, toolbarDateConverter)
