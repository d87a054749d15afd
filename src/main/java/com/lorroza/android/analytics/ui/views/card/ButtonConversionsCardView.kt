/*
 * Bar chart card for button conversions whose data comes from an injected presenter. Hilt
 * generates the superclass, which extends BaseBarChartCardView and injects the presenter field.
 * Each time the view attaches to a window, it registers itself with the presenter. Card taps go
 * straight to the presenter.
 */
package com.lorroza.android.analytics.ui.views.card

import android.content.Context
import android.util.AttributeSet
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.overview.ButtonConversionsCardPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseBarChartCardView::class)
class ButtonConversionsCardView : Hilt_ButtonConversionsCardView<BarChartCardViewModel>, BaseDataView<BarChartCardViewModel> {

    constructor(context: Context)
            : super(context)

    constructor(context: Context, attrs: AttributeSet)
            : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    @Inject
    internal lateinit var presenter: ButtonConversionsCardPresenter

    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    /**
     * Registers this view with the presenter on every attach, after the parent's attach handling
     * has run.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
    }

    /**
     * Read from the base constructor's init, so it returns a resource constant and touches no
     * fields.
     */
    override fun getTitleResource(): Int = R.string.button_conversions

    override fun onCardClicked() {
        presenter.onCardClicked()
    }
}
