/*
 * Shows details for a single conversion by turning Conversions data into a details view model. The
 * conversion step picks a converter from the screen parameters: a form ID selects the form
 * converter, otherwise a button ID selects the button converter. Attaching a view also logs a
 * details-view event.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.ProductEventLogger
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.repositoryrelay.ConversionsRepositoryRelay
import com.lorroza.android.analytics.tracking.ContentType
import com.lorroza.android.analytics.ui.conversion.details.ButtonConversionsSingleDetailsConverter
import com.lorroza.android.analytics.ui.conversion.details.FormConversionsSingleDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsSingleDetailsViewModel
import com.lorroza.android.analytics.ui.util.Params
import com.lorroza.android.analytics.ui.views.details.FormConversionsSingleDetailsView

import javax.inject.Inject

class FormConversionsSingleDetailsPresenter @Inject constructor(
        dataRelay: ConversionsRepositoryRelay,
        private val formConverter: FormConversionsSingleDetailsConverter,
        private val buttonConverter: ButtonConversionsSingleDetailsConverter,
        private val params: Params,
        private val productEventLogger: ProductEventLogger
) : BaseDataPresenter<FormConversionsSingleDetailsView, Conversions, ConversionsSingleDetailsViewModel>(dataRelay, formConverter) {

    override fun convert(data: Conversions, timestamp: String?): ConversionsSingleDetailsViewModel {
        // The form ID is checked first, so it wins when both IDs are present; a non-String value
        // under either key throws ClassCastException from the cast.
        val formId = params.values["FORM_ID"] as String?
        if (formId != null) return formConverter.convert(data, timestamp, formId)

        val buttonId = params.values["BUTTON_ID"] as String?
        if (buttonId != null) return buttonConverter.convert(data, timestamp, buttonId)

        // Reached only when neither ID is set.
        throw IllegalArgumentException("Activity started without Form or Button ID")
    }

    override fun setView(view: FormConversionsSingleDetailsView) {
        super.setView(view)
        // Logged on every setView call, after the base class has handled the view.
        productEventLogger.details().onView(ContentType.FORM_CONVERSIONS_DETAILS)
    }
}
