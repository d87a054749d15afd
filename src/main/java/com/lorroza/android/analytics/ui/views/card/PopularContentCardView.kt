/*
 * Adds a popular-content bar-chart card to its bar-chart base class, supplying only a title
 * string, the presenter and click handling, with no rendering code of its own. Hilt injects the
 * presenter, and the card hands itself to the presenter each time it is attached to a window. Card
 * clicks go straight to the presenter.
 */
package com.lorroza.android.analytics.ui.views.card

import android.content.Context
import android.util.AttributeSet
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.overview.PopularContentCardPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseBarChartCardView::class)
class PopularContentCardView : Hilt_PopularContentCardView<BarChartCardViewModel>,
  BaseDataView<BarChartCardViewModel> {
  @Inject internal lateinit var presenter: PopularContentCardPresenter

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.setView(this)
  }

  /**
   * The wildcard return type lets the base class use this presenter without knowing its view or
   * model types.
   */
  override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

  override fun onCardClicked() {
    presenter.onCardClicked()
  }

  override fun getTitleResource(): Int = R.string.popular_content
}
