/*
 * Shows an anomaly report as a table under its own toolbar, whose title and subtitle come from
 * each rendered model. On attach, the view is registered with the presenter, which is activated
 * and then asked for data. Detaching deactivates it, so activation follows window attachment.
 * Table item links, helpfulness feedback and back taps all go straight to the presenter.
 */
package com.lorroza.android.analytics.ui.views.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ViewAnomalyReportDetailsBinding
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.details.AnomalyReportDetailsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyReportDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyReportToolbarViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.bar.AnomalyTableView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseDetailsView::class)
class AnomalyReportDetailsView : BaseDataView<AnomalyReportDetailsViewModel>, Hilt_AnomalyReportDetailsView,
    AnomalyTableView.Callbacks {

    @Inject
    lateinit var presenter: AnomalyReportDetailsPresenter

    lateinit var binding: ViewAnomalyReportDetailsBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        binding = ViewAnomalyReportDetailsBinding.inflate(LayoutInflater.from(context), this)
        bind(binding.failed.root, binding.empty.root, binding.swipeLayout)
        // Table selections arrive in onItemSelected and onFeedbackSelected below.
        binding.content.table.callbacks = this

        //self-manage toolbar within views
        binding.anomalyToolbar.leftOption.setImageDrawable(context.getDrawable(R.drawable.left))
        // The back arrow calls the presenter directly, the same call that onBackClicked makes.
        binding.anomalyToolbar.leftOption.setOnClickListener {
            presenter.onBackClicked()
        }
    }

    override fun renderViewModel(renderable: AnomalyReportDetailsViewModel) {
        super.resetViews()
        // The toolbar is filled before the empty check, so the title and subtitle show even when
        // the report has no rows.
        renderToolbar(renderable.toolbarViewModel)
        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            binding.content.table.render(renderable.table)
        }
    }

    fun renderToolbar(renderable: AnomalyReportToolbarViewModel) = with(binding.anomalyToolbar) {
        toolbarTitle.text = renderable.title
        toolbarSubTitle.text = renderable.subtitle
    }

    override fun getPresenter(): BaseDataPresenter<out BaseDataView<*>, *, *> {
        return presenter
    }

    fun onBackClicked() {
        presenter.onBackClicked()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Order matters: the view is set and the presenter activated before onView requests
        // content.
        presenter.setView(this)
        presenter.activate()
        presenter.onView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Paired with activate in onAttachedToWindow, so each attach and detach toggles the
        // presenter.
        presenter.deactivate()
    }

    override fun onItemSelected(link: String) {
        presenter.onItemSelected(link)
    }

    override fun onFeedbackSelected(helpful: Boolean) {
        presenter.onFeedbackSelected(helpful)
    }
}
