/*
 * Shows a date-picker dialog set up from fragment arguments and reports the chosen day to a
 * callback as a Joda LocalDate. The create factory stores the start date and the optional min and
 * max dates in the arguments, and lazy properties read them back when onCreateDialog builds the
 * platform DatePickerDialog. The callback is held only in memory: show sets it and onDetach clears
 * it.
 */
package com.lorroza.android.commerce.ui.fragments

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lorroza.android.commerce.R
import com.lorroza.android.core.util.VisualUtils
import com.lorroza.android.platform.fragment.putArgument
import org.joda.time.LocalDate

class DatePickerFragment : DialogFragment() {

    /**
     * Throws when the fragment was built without the start-date argument, for example when it was
     * constructed directly instead of through create.
     */
    val startDate: LocalDate by lazy {
        arguments?.getSerializable(ARG_START_DATE) as LocalDate?
            ?: throw IllegalArgumentException("startDate can not be null, please use static create")
    }

    val minDate: LocalDate? by lazy {
        arguments?.getSerializable(ARG_MIN_DATE) as LocalDate?
    }

    val maxDate: LocalDate? by lazy {
        arguments?.getSerializable(ARG_MAX_DATE) as LocalDate?
    }

    private var callback: ((LocalDate) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The platform picker counts months from 0 while LocalDate counts from 1, hence the -1 for
        // the start date and the +1 in the listener: March is passed as 2 and reported back as 3.
        val dialog = DatePickerDialog(
            requireContext(), R.style.BaseDatePickerCalendarTheme,
            { _, year, month, day -> callback?.invoke(LocalDate(year, month + 1, day)) },
            startDate.year,
            startDate.monthOfYear - 1,
            startDate.dayOfMonth
        )

        minDate?.let {
            // Each bound is the start of that day in the default time zone, given as epoch
            // milliseconds.
            dialog.datePicker.minDate = it.toDateTimeAtStartOfDay().millis
        }
        maxDate?.let {
            dialog.datePicker.maxDate = it.toDateTimeAtStartOfDay().millis
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()

        // apply minimum window to width
        val dialog = dialog ?: throw IllegalStateException("Dialog cannot be null!")
        VisualUtils.applyWidthToDialog(dialog, requireContext())

        // override button color
        val textColor = requireContext().getColor(R.color.gray_100)
        with(requireDialog() as DatePickerDialog) {
            val buttons = listOf(
                getButton(DatePickerDialog.BUTTON_POSITIVE),
                getButton(DatePickerDialog.BUTTON_NEUTRAL),
                getButton(DatePickerDialog.BUTTON_NEGATIVE)
            )

            buttons.forEach { button ->
                button.setTextColor(textColor)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    fun show(manager: FragmentManager, tag: String, callback: (date: LocalDate) -> Unit) {
        this.callback = callback
        show(manager, tag)
        dialog?.setOnDismissListener { }
    }

    companion object {
        private const val ARG_START_DATE = "start_date"
        private const val ARG_MIN_DATE = "min_date"
        private const val ARG_MAX_DATE = "max_date"
        val TAG: String = DatePickerFragment::class.java.simpleName

        @JvmStatic
        @JvmOverloads
        fun create(
            startDate: LocalDate = LocalDate.now(),
            minDate: LocalDate? = null,
            maxDate: LocalDate? = null,

        ) = DatePickerFragment().apply {
            putArgument(ARG_START_DATE, startDate)
            // Missing bounds are not stored, so their lazy properties read null and the picker
            // keeps its default range.
            minDate?.let {
                putArgument(ARG_MIN_DATE, minDate)
            }
            maxDate?.let {
                putArgument(ARG_MAX_DATE, maxDate)
            }
        }
    }
}
