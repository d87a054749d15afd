/*
 * Builds the custom-range section of the date picker. It produces a start row and an end row, each
 * with a title and a description that is either the formatted stored date or a "select custom
 * date" prompt, plus whether the end row is disabled. It reads the current selection through
 * DatePickerSharedConverter and the stored range from TimeHelper, and it formats dates through
 * DatePickerConverter. The title resources depend on the injected date-in-toolbar flag.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.CustomOption
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerCustomViewModel
import com.lorroza.android.resourcesresolver.StringResolver
import javax.inject.Inject
import javax.inject.Singleton
import com.lorroza.android.analytics.features.flags.AnalyticsDateInToolbarFeatureFlag

@Singleton
class DatePickerCustomConverter @Inject constructor(private val timeHelper: TimeHelper,
                                private val datePickerSharedConverter: DatePickerSharedConverter,
                                private val datePickerConverter: DatePickerConverter,
                                private val stringResolver: StringResolver,
                                @AnalyticsDateInToolbarFeatureFlag private val dateInToolbarFlag: Boolean) {

    fun createCustomViewModels(): DatePickerCustomViewModel {
        val selected = datePickerSharedConverter.resolveTimeOption(TimePeriod.CUSTOM, timeHelper)
        val startDate = timeHelper.startDate
        val endDate = timeHelper.endDate

        val selectCustomString = stringResolver.getString(R.string.date_picker_select_custom_date)

        // True unless the custom option is the resolved selection and a start date is stored; in
        // this code -1L marks an unset date.
        val isFutureDateSelected = selected != CustomOption.CUSTOM.code || startDate == -1L

        // The flag picks between the option-style and the plain title resource, and both branches
        // pick it the same way, so only the description depends on whether a custom start exists.
        val (final_startDateTitleId, final_startDateTitle) =
            if(selected == CustomOption.CUSTOM.code && startDate != -1L ) {
                val startDateTitleId = if(dateInToolbarFlag) {
                    R.string.date_picker_option_start_date
                } else {
                    R.string.date_picker_start_date
                }

                Pair(startDateTitleId, datePickerConverter.formatCustom(startDate))
            } else {
                val startDateTitleId = if(dateInToolbarFlag) {
                    R.string.date_picker_option_start_date
                } else {
                    R.string.date_picker_start_date
                }

                Pair(startDateTitleId, selectCustomString)
            }

        val (final_endDateTitleId, final_endDateTitle) =
            if(selected == CustomOption.CUSTOM.code && startDate != -1L && endDate != -1L ) {
                val endDateTitleId = if(dateInToolbarFlag) {
                    R.string.date_picker_option_end_date
                } else {
                    R.string.date_picker_end_date
                }

                Pair(endDateTitleId,

                    datePickerConverter.formatCustom(TimeHelper.makeEndExclusive(endDate))
                )
            } else {
                val endDateTitleId = if(dateInToolbarFlag) {
                    R.string.date_picker_option_end_date
                } else {
                    R.string.date_picker_end_date
                }

                Pair(endDateTitleId, selectCustomString)
            }

        // The title resources are resolved to strings here. Without a custom start the end entry
        // is disabled.
        return DatePickerCustomViewModel(
            startTitle = stringResolver.getString(final_startDateTitleId),
            startDescription = final_startDateTitle,
            endTitle = stringResolver.getString(final_endDateTitleId),
            endDescription = final_endDateTitle,
            isEndDisabled = isFutureDateSelected
        )
    }

}
