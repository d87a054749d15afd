/*
 * Shows a keyword bar-chart card that switches between a connect prompt, an awaiting-verification
 * prompt, an empty state and chart data, based on flags in its view model. onBind inflates the
 * layout and passes the shared title, subtitle, empty, loading, error and footer views to the base
 * through bind, then calls super.onBind. render clears earlier state, draws exactly one state,
 * then shows or hides the footer. The injected presenter receives this view on attach and gets the
 * card, connect and learn-more clicks.
 */
package com.lorroza.android.analytics.ui.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ViewGoogleSearchCardBinding
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.overview.GoogleSearchCardPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.GoogleBarChartCardViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseBarChartCardView::class)
class GoogleSearchCardView : Hilt_GoogleSearchCardView<GoogleBarChartCardViewModel>,
  BaseDataView<GoogleBarChartCardViewModel> {
  private lateinit var binding: ViewGoogleSearchCardBinding

  @Inject internal lateinit var presenter: GoogleSearchCardPresenter

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  /**
   * The checks run in order, so a disconnected account shows the connect prompt even when
   * isAwaitingVerification or isEmpty is also true. Chart data is drawn only when all three checks
   * fail. shouldAnimate is cleared after each render, so a later chart render passes false unless
   * something sets it again.
   */
  override fun render(renderable: GoogleBarChartCardViewModel) {
    super.resetViews()
    when {
      !renderable.isAccountConnected -> renderConnect()
      renderable.isAwaitingVerification -> renderAwaitingVerification()
      renderable.isEmpty -> renderEmpty()
      else -> renderData(renderable)
    }

    // A null timestamp hides the footer, and any other value is passed to showFooter.
    renderable.timestamp?.let { showFooter(it) } ?: hideFooter()
    shouldAnimate = false
  }

  /**
   * Hides the two panels this card adds, on top of whatever the base class resets.
   */
  override fun resetViews() {
    super.resetViews()

    binding.connect.cardGoogleSearchConnect.visibility = View.GONE
    binding.verification.cardAwaitingVerification.visibility = View.GONE
  }

  override fun onBind(context: Context) {
    // Passing this as the parent attaches the inflated layout directly to this card.
    binding = ViewGoogleSearchCardBinding.inflate(LayoutInflater.from(context), this)
    val title = binding.cardTitle
    val subTitle = binding.cardSubtitle
    val empty = binding.empty
    val loading = binding.loading
    val error = binding.error

    bind(title, subTitle, empty, loading, error, binding.footer)
    super.onBind(context)
  }

  /**
   * The presenter gets this view again on every attach.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.setView(this)
  }

  override fun getTitleResource(): Int = R.string.google_search_keywords

  override fun getPresenter(): BaseDataPresenter<out BaseDataView<*>, *, *> =
    presenter

  override fun onCardClicked() = presenter.onCardClicked()

  /**
   * cardSubtitle is nullable, so the metric label is shown only when the base class holds a
   * subtitle view.
   */
  private fun renderData(renderable: GoogleBarChartCardViewModel) {
    cardSubtitle?.apply {
      visibility = View.VISIBLE
      setText(renderable.chart.metricLabel)
    }
    binding.content.barChart.apply {
      visibility = View.VISIBLE
      renderViewModel(renderable.chart, shouldAnimate)
    }
  }

  /**
   * Fades the panel to full opacity over 200 ms. Each call sets new click listeners, which replace
   * the ones set by earlier renders.
   */
  private fun renderConnect() {
    binding.connect.cardGoogleSearchConnect.apply {
      visibility = View.VISIBLE
      animate().alpha(1f).setDuration(200).start()
    }
    binding.connect.connectButton.setOnClickListener { presenter.onConnectClicked() }
    binding.connect.learnMoreConnectButton.setOnClickListener { presenter.onLearnMoreClicked() }
  }

  /**
   * Uses the same 200 ms fade as the connect panel. Learn-more here calls the same presenter
   * method as the connect panel's button.
   */
  private fun renderAwaitingVerification() {
    binding.verification.cardAwaitingVerification.apply {
      visibility = View.VISIBLE
      animate().alpha(1f).setDuration(200).start()
    }
    binding.verification.learnMoreAwaitingVerificationButton.setOnClickListener {
      presenter.onLearnMoreClicked()
    }
  }
}
