/*
 * Base for overview cards that show a bar chart, an optional subtitle and a timestamp footer. Each
 * constructor calls init, which inflates the card layout into this view and passes its title,
 * subtitle, empty, loading, error and footer views to the parent's bind. It then sets the title
 * from the subclass's getTitleResource. render, renderEmpty and renderError show or hide the chart
 * and subtitle, then leave shared state handling to the parent.
 */
package com.lorroza.android.analytics.ui.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.lorroza.android.analytics.databinding.ViewBarCardBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.BaseBarChartCardViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView

abstract class BaseBarChartCardView<V : BaseBarChartCardViewModel> : BaseOverviewCardView<V>, BaseDataView<V> {

    constructor(context: Context)
            : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet)
            : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Runs from every constructor, so getTitleResource is called before a subclass's own property
     * initializers run; overrides must return a constant rather than read subclass fields.
     */
    fun init(context: Context) {
        onBind(context)
        cardTitle.setText(getTitleResource())
    }

    abstract fun getTitleResource(): Int

    private lateinit var binding: ViewBarCardBinding

    /**
     * An override must still assign binding and call bind, because init reads cardTitle and render
     * reads binding.content right after this returns.
     */
    open fun onBind(context: Context) {
        binding = ViewBarCardBinding.inflate(LayoutInflater.from(context), this)
        val cardTitle = binding.cardTitle
        val cardSubtitle = binding.cardSubtitle
        val empty = binding.empty
        val loading = binding.loading
        val error = binding.error
        val footer = binding.footer
        bind(cardTitle, cardSubtitle, empty, loading, error, footer)
    }

    override fun render(renderable: V) {
        super.resetViews()
        if (renderable.isEmpty()) {
            renderEmpty()
        } else {
            cardSubtitle?.visibility = View.VISIBLE
            cardSubtitle?.setText(renderable.chart.metricLabel)
            binding.content.barChart.visibility = View.VISIBLE
            binding.content.barChart.renderViewModel(renderable.chart, shouldAnimate)
        }

        if (renderable.timestamp != null) {
        showFooter(renderable.timestamp)
        } else {
            hideFooter()
        }

        // Clears the flag so renders after this one draw the chart without animation.
        shouldAnimate = false
    }

    override fun renderEmpty() {
        binding.content.barChart.renderEmpty()
        binding.content.barChart.visibility = View.GONE
        cardSubtitle?.visibility = View.GONE
        super.renderEmpty()
    }

    override fun renderError() {
        binding.content.barChart.renderEmpty()
        binding.content.barChart.visibility = View.GONE
        cardSubtitle?.visibility = View.GONE
        super.renderError()
    }
}
