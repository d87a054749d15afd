/*
 * Shows a purchase funnel card. Each constructor inflates the layout and binds the title, empty,
 * loading, error and footer views, passing no subtitle. render makes the funnel visible, then
 * either draws a non-empty model or switches to the empty state. renderError and renderEmpty hide
 * the funnel before the base class shows its own state views. The presenter receives this view
 * when the card attaches.
 */
package com.lorroza.android.analytics.ui.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.lorroza.android.analytics.databinding.ViewPurchaseFunnelCardBinding
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.overview.PurchaseFunnelCardPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.PurchaseFunnelCardViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseOverviewCardView::class)
class PurchaseFunnelCardView : Hilt_PurchaseFunnelCardView<PurchaseFunnelCardViewModel>,
  BaseDataView<PurchaseFunnelCardViewModel> {
  @Inject lateinit var presenter: PurchaseFunnelCardPresenter

  constructor(context: Context) : super(context) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    super(context, attrs, defStyleAttr) {
    init(context)
  }

  /**
   * Assigned by init, which every constructor calls, so it is set before any render or state call.
   */
  private lateinit var binding: ViewPurchaseFunnelCardBinding

  private fun init(context: Context) {
    binding = ViewPurchaseFunnelCardBinding.inflate(LayoutInflater.from(context), this)
    // Null stands in for the subtitle view, because this layout has none.
    bind(binding.cardTitle, null, binding.empty, binding.loading, binding.error, binding.footer)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.setView(this)
  }

  /**
   * Also clears the stored view model, so no model stays held after an error.
   */
  override fun renderError() {
    this.viewModel = null
    binding.funnelView.visibility = View.GONE
    super.renderError()
  }

  override fun renderEmpty() {
    binding.funnelView.visibility = View.GONE
    super.renderEmpty()
  }

  override fun renderViewModel(renderable: PurchaseFunnelCardViewModel) {
    super.renderViewModel(renderable)
  }

  override fun getPresenter(): BaseDataPresenter<*, *, *> {
    return presenter
  }

  override fun onCardClicked() = presenter.onCardClicked()

  /**
   * A null model returns right after the funnel is made visible, leaving shouldAnimate and the
   * footer unchanged. An empty model goes through renderEmpty, which hides the funnel again. Any
   * non-null model clears shouldAnimate, so only the first drawn funnel can animate unless the
   * flag is set again.
   */
  override fun render(viewModel: PurchaseFunnelCardViewModel?) {
    binding.funnelView.visibility = View.VISIBLE
    if (viewModel == null) return
    if (viewModel.isEmpty()) {
      renderEmpty()
    } else {
      binding.funnelView.renderViewModel(viewModel.funnelCardViewModel, shouldAnimate)
    }
    shouldAnimate = false
    viewModel.timestamp?.let { showFooter(it) } ?: hideFooter()
  }
}
