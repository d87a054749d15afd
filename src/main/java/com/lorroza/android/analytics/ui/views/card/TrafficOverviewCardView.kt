/*
 * A line-chart card with three subcards for visitors, visits and views, plus a footer that shows
 * anomaly text. Both constructors inflate the layout and register its title, empty, loading, error
 * and footer views with the base class. The presenter gets this view on attach and drives render,
 * renderEmpty and renderError. The shouldAnimate flag is cleared at the end of every render and
 * set again by renderError and renderEmpty. So a data render right after an error animates, and
 * later data renders do not.
 */
package com.lorroza.android.analytics.ui.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ViewLineChartCardBinding
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.overview.TrafficOverviewCardPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficOverviewCardViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseOverviewCardView::class)
class TrafficOverviewCardView : Hilt_TrafficOverviewCardView<TrafficOverviewCardViewModel>,
    BaseDataView<TrafficOverviewCardViewModel> {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private lateinit var binding: ViewLineChartCardBinding

    @Inject
    lateinit var presenter: TrafficOverviewCardPresenter

    fun init(context: Context) {
        // Binding must exist before bind and before any render, which is why both constructors
        // call this.
        binding = ViewLineChartCardBinding.inflate(LayoutInflater.from(context), this)
        // The second argument is passed as null; the others are the layout's state views, handed
        // to the base card.
        bind(
            binding.cardTitle,
            null,
            binding.empty,
            binding.loading,
            binding.error,
            binding.footer
        )
        cardTitle.setText(R.string.traffic_overview)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
    }

    private fun renderData(renderable: TrafficOverviewCardViewModel) {
        binding.subcardOne.render(renderable.visitors, shouldAnimate)
        binding.subcardTwo.render(renderable.visits, shouldAnimate)
        binding.subcardThree.render(renderable.views, shouldAnimate)
        // For example, anomalyText "spike" shows the footer and null hides it.
        binding.footer.footerContainer.visibility = if (renderable.anomalyText != null) VISIBLE else GONE
        binding.footer.footerText.setText(renderable.anomalyText)
        // The listener is set again on every data render; a second call replaces the first.
        binding.footer.footerContainer.setOnClickListener { presenter.onFooterClicked() }
    }

    /**
     * Subcards are cleared and the footer hidden. shouldAnimate is set so the next data render
     * animates.
     */
    override fun renderError() {
        super.renderError()
        shouldAnimate = true
        binding.subcardOne.renderEmpty()
        binding.subcardTwo.renderEmpty()
        binding.subcardThree.renderEmpty()
        binding.footer.footerContainer.visibility = GONE
    }

    override fun renderEmpty() {
        super.renderEmpty()
        shouldAnimate = true
        binding.subcardOne.renderEmpty()
        binding.subcardTwo.renderEmpty()
        binding.subcardThree.renderEmpty()
        binding.footer.footerContainer.visibility = GONE
    }

    override fun getPresenter(): BaseDataPresenter<*, *, *> {
        return presenter
    }

    override fun render(renderable: TrafficOverviewCardViewModel) {
        // renderEmpty called from here sets shouldAnimate to true, but the last line of this
        // method clears it again.
        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            renderData(renderable)
        }

        // Handle footer visibility based on whether timestamp is available
        val timestamp = renderable.timestamp
        // The timestamp footer is handled on both the empty and the data paths.
        if (timestamp != null) {
            showFooter(timestamp)
        } else {
            hideFooter()
        }
        shouldAnimate = false
    }

    override fun onCardClicked() {
        presenter.onCardClicked()
    }
}
