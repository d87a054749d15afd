/*
 * A dialog holding a single DatePicker limited to a day range. It works in local time inside and
 * UTC at its edges. The constructor converts the UTC start, min and max to local, then builds the
 * layout before the pickers because initPickers needs the DatePicker that initLayout creates. Both
 * the OK button and any date change in the picker run the same validation. That step clamps
 * out-of-range dates, dismisses the dialog and passes the result back to the listener as UTC.
 */
package com.lorroza.android.analytics.ui.views.datepicker

import android.content.Context
import android.widget.DatePicker
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.ui.extensions.applyFont
import com.lorroza.android.analytics.ui.extensions.forceWidth
import com.lorroza.android.analytics.ui.extensions.setButton
import com.lorroza.android.core.fragment.style
import org.joda.time.DateTime

class DatePickerDayDialog(
    context: Context,
    utcStartDate: DateTime,
    utcMinDate: DateTime,
    utcMaxDate: DateTime,
    private val listener: (DateTime) -> Unit
) : AlertDialog(context) {

    private var localStartDate = TimePeriodUtils.utcTimeToLocalTime(utcStartDate)
    private var localMinDate = TimePeriodUtils.utcTimeToLocalTime(utcMinDate)
    /**
     * Subtracting 1 ms makes the max exclusive. For example, a max at local 00:00 on the 11th
     * becomes 23:59:59.999 on the 10th, so the 10th is the last selectable day.
     */
    private var localMaxDate = TimePeriodUtils.utcTimeToLocalTime(utcMaxDate).minusMillis(1)

    private lateinit var datePicker: DatePicker

    init {
        initLayout()
        initPickers()
    }

    private fun initLayout() {
        val view = layoutInflater.inflate(R.layout.view_date_day_picker, null) as LinearLayout
        setView(view)

        datePicker = DatePicker(context)
        view.addView(datePicker)

        setButton(BUTTON_POSITIVE, context.getString(R.string.date_picker_ok)) { _, _ ->
            validateSelectionAndUpdateListener(datePicker.year, datePicker.month, datePicker.dayOfMonth)
        }
        setButton(BUTTON_NEGATIVE, context.getString(R.string.date_picker_cancel))
    }

    /**
     * The buttons only exist once the dialog is shown, so they are styled after super.show.
     */
    override fun show() {
        super.show()
        datePicker.applyFont()
        datePicker.forceWidth()
        getButton(BUTTON_NEGATIVE).style(context)
        getButton(BUTTON_POSITIVE).style(context)
    }

    private fun initPickers() {

        datePicker.minDate = localMinDate.millis
        datePicker.maxDate = localMaxDate.millis

        // Joda months run 1–12 and DatePicker months run 0–11, so March (3) becomes 2.
        datePicker.init(
            localStartDate.year,
            localStartDate.monthOfYear - 1,
            localStartDate.dayOfMonth,
        ) { _, year, monthOfYear, dayOfMonth ->
            validateSelectionAndUpdateListener(year, monthOfYear, dayOfMonth)
        }
    }

    private fun validateSelectionAndUpdateListener(year: Int, monthOfYear: Int, dayOfMonth: Int) {

        // Undoes the month shift, turning a picker month of 2 back into 3 (March).
        var newSelectedDate = TimePeriodUtils.toLocalTime(
            year,
            monthOfYear + 1,
            dayOfMonth,
        )

        // If user manages to pick somehow invalid dates, return to valid date
        if (newSelectedDate.isBefore(localMinDate)) {
            newSelectedDate = localMinDate
        } else if (newSelectedDate.isAfter(localMaxDate)) {
            // A date past the max is replaced with the start of today in local time, not with the
            // max itself.
            newSelectedDate = TimePeriodUtils.localNow().withTimeAtStartOfDay()
        }

        // The dialog is dismissed before the listener runs, so the callback always sees it closed.
        dismiss()
        val utcNewSelectedDate = TimePeriodUtils.localToUtcTime(newSelectedDate)
        listener(utcNewSelectedDate)
    }
}
