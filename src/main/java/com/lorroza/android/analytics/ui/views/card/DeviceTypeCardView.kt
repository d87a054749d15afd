/*
 * Bar chart card for device types, driven by an injected presenter. The Hilt-generated superclass
 * extends BaseBarChartCardView and fills in the presenter. Each attach to a window gives the
 * presenter this view. Card taps are forwarded to the presenter.
 */
package com.lorroza.android.analytics.ui.views.card

import android.content.Context
import android.util.AttributeSet
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.overview.DeviceTypeCardPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseBarChartCardView::class)
class DeviceTypeCardView : Hilt_DeviceTypeCardView<BarChartCardViewModel>, BaseDataView<BarChartCardViewModel> {

    constructor(context: Context)
            : super(context)

    constructor(context: Context, attrs: AttributeSet)
            : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    @Inject
    internal lateinit var presenter: DeviceTypeCardPresenter

    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    /**
     * Hands this view to the presenter on each attach, once the parent's attach handling has
     * finished.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
    }

    /**
     * Called during base construction, so it returns only a resource constant.
     */
    override fun getTitleResource(): Int = R.string.device_type

    override fun onCardClicked() {
        presenter.onCardClicked()
    }
}
