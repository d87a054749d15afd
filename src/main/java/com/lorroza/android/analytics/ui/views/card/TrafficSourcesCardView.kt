/*
 * A bar-chart card that shows traffic sources, using the shared bar-chart card base. Each
 * constructor only forwards to the generated base. The injected presenter receives this view every
 * time the card is attached to a window. It is also returned to the base through getPresenter. The
 * title string comes from getTitleResource, and card taps are passed on to the presenter.
 */
package com.lorroza.android.analytics.ui.views.card

import android.content.Context
import android.util.AttributeSet
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.overview.TrafficSourcesCardPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseBarChartCardView::class)
class TrafficSourcesCardView : Hilt_TrafficSourcesCardView<BarChartCardViewModel>, BaseDataView<BarChartCardViewModel> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    @Inject
    internal lateinit var presenter: TrafficSourcesCardPresenter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching again calls setView again with the same view.
        presenter.setView(this)
    }

    override fun getTitleResource(): Int {
        return R.string.traffic_sources
    }

    override fun getPresenter(): BaseDataPresenter<*, *, *> {
        return presenter
    }
    override fun onCardClicked() {
        presenter.onCardClicked()
    }
}
