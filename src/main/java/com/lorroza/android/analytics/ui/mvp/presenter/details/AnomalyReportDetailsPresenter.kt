/*
 * Presents an anomaly report with drill-down. Each selected link is pushed onto a stack, and
 * convert builds the view model from the report plus that stack. Back pops a level and asks the
 * relay to replay, or closes the screen when no levels remain. The anomaly's timestamp and sign
 * are read from Params. The timestamp is copied into AnomalyReportCache at construction, and
 * activate uses the timestamp and sign to draw the top-level toolbar.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.traffic.AnomalyReport
import com.lorroza.android.analytics.repositoryrelay.AnomalyReportRepositoryRelay
import com.lorroza.android.analytics.store.AnomalyReportCache
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.ui.conversion.details.AnomalyReportDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyReportDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.util.Params
import com.lorroza.android.analytics.ui.views.details.AnomalyReportDetailsView

import java.util.Deque
import java.util.LinkedList

import javax.inject.Inject

class AnomalyReportDetailsPresenter @Inject constructor(dataRelay: AnomalyReportRepositoryRelay,
                                                        anomalyReportCache: AnomalyReportCache,
                                                        params: Params,
                                                        private val detailsConverter: AnomalyReportDetailsConverter,
                                                        private val router: Router,
                                                        private val productEventLogger: ProductEventLogger) :
        BaseDataPresenter<AnomalyReportDetailsView, AnomalyReport, AnomalyReportDetailsViewModel>(dataRelay, detailsConverter) {

    /**
     * Links the user has drilled into, oldest first; an empty stack means the top level, where
     * back closes the screen.
     */
    private var drillDownStack: Deque<String> = LinkedList()
    /**
     * Both casts throw if the key is missing or holds another type, because a null cannot be cast
     * to the non-null Long or Boolean.
     */
    private val anomalyDate = params.values["selectedAnomalyTimestamp"] as Long
    private val isAnomalyPositive = params.values["selectedAnomalyIsPositive"] as Boolean

    /**
     * Runs after the property initializers above, since Kotlin runs them in declaration order, so
     * anomalyDate is already set here.
     */
    init {
        anomalyReportCache.selectedAnomalyTimeStamp = anomalyDate
    }

    override fun activate() {
        super.activate()
        // The toolbar is drawn only when a view is attached, and only after the base activation
        // has run.
        doIfViewNotNull {
            it.renderToolbar(detailsConverter.convertTopLevelToolbar(isAnomalyPositive, anomalyDate))
        }
    }

    fun onBackClicked() {
        if (drillDownStack.isEmpty()) {
            router.closeScreen()
        } else {
            // add appends at the end, so removeLast undoes the most recent drill-down, and the
            // replay renders the level below it.
            drillDownStack.removeLast()
            dataRelay.replay()
        }
    }

    fun onItemSelected(link: String) {
        drillDownStack.add(link)
        dataRelay.replay()
    }

    fun onFeedbackSelected(helpful: Boolean) {
        router.startAnomalyFeedbackActivity(helpful, anomalyDate)
    }

    fun onView() {
        productEventLogger.details().onView(ContentType.ANOMALY_REPORT_DETAILS)
    }

    /**
     * Overrides the base conversion so the drill-down stack and the anomaly sign go to the
     * converter; the timestamp argument is not passed on.
     */
    override fun convert(data: AnomalyReport, timestamp: String?): AnomalyReportDetailsViewModel {
        return detailsConverter.convert(data, drillDownStack, isAnomalyPositive)
    }
}
