package com.lorroza.android.analytics.ui.views

import com.lorroza.android.analytics.ui.mvp.viewmodel.TabViewModel

/**
 * One tab of the metric selector, drawn from its view model.
 */
interface MetricTabInterface {
    fun render(renderable: TabViewModel)
}
