/*
 * Shows the platform date picker dialog, starting at a date taken from the fragment arguments, and
 * hands the chosen day to a callback as a Joda LocalDate. create stores the start date and the
 * optional bounds in the arguments bundle, and lazy properties read them back when onCreateDialog
 * builds the dialog. onAttach resolves the callback and onDetach clears it. The platform picker
 * counts months from zero while LocalDate counts from one, so both conversions shift the month by
 * one.
 */
package com.lorroza.android.core.ui.dialog

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.core.fragment.styleButtons
import com.lorroza.android.core.util.VisualUtils
import org.joda.time.LocalDate

class DatePickerFragment : androidx.fragment.app.DialogFragment() {

    private var callback: DatePickerFragmentCallback? = null

    /**
     * Read on first use in onCreateDialog, so a fragment built without create fails there with
     * IllegalArgumentException.
     */
    val startDate by lazy {
        val date = arguments?.getSerializable(ARG_START_DATE)
        return@lazy date as LocalDate?
                ?: throw IllegalArgumentException("startDate can not be null, please use static create")
    }

    val minDate by lazy {
        arguments?.getSerializable(ARG_MIN_DATE) as LocalDate?
    }

    val maxDate by lazy {
        arguments?.getSerializable(ARG_MAX_DATE) as LocalDate?
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val context = requireContext()
        // For example, a picked month index of 2 becomes LocalDate month 3. A pick made while no
        // callback is attached is dropped.
        val dialogListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            callback?.onDatePicked(LocalDate(year, monthOfYear+1, dayOfMonth))
        }
        val dialog = android.app.DatePickerDialog(
                context,
                dialogListener,
                startDate.year,
                startDate.monthOfYear-1,
                startDate.dayOfMonth
        )
        // The buttons are styled in the show listener, once the dialog's buttons exist.
        dialog.setOnShowListener {
            (dialog as AlertDialog).styleButtons(context)
        }
        // A bound becomes epoch millis at the start of that day in the default time zone, so the
        // whole bound day stays selectable.
        minDate?.run {
            dialog.datePicker.minDate = toDateTimeAtStartOfDay().millis
        }
        maxDate?.run {
            dialog.datePicker.maxDate = toDateTimeAtStartOfDay().millis
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // context is null once the fragment is detached, and then the width is left unchanged.
        context?.let {
            VisualUtils.applyWidthToDialog(dialog, it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If there is a parent fragment, it must implement the callback or a ClassCastException is
        // thrown. The host context is checked only when there is no parent fragment.
        callback = (parentFragment?.castOrThrow() ?: context.castOrThrow())
    }

    private fun Any.castOrThrow() = (this as? DatePickerFragmentCallback) ?:
            throw ClassCastException("${toString()} must implement ${DatePickerFragmentCallback::class.java.simpleName}")

    override fun onDetach() {
        super.onDetach()
        // Clearing the callback drops the reference to the host, and any later pick is ignored
        // through the safe call.
        callback = null
    }

    companion object {

        val TAG: String = DatePickerFragment::class.java.simpleName

        private const val ARG_START_DATE = "start_date"
        private const val ARG_MIN_DATE = "min_date"
        private const val ARG_MAX_DATE = "max_date"

        /**
         * JvmOverloads generates the Java overloads for the default parameters. Null bounds are
         * not stored, so minDate or maxDate reads null and no limit is applied.
         */
        @JvmStatic
        @JvmOverloads
        fun create(startDate: LocalDate = LocalDate.now(), minDate: LocalDate? = null,
                   maxDate: LocalDate? = null): DatePickerFragment {
            return DatePickerFragment().apply {
               putArgument(ARG_START_DATE, startDate)
                if (minDate != null) putArgument(ARG_MIN_DATE, minDate)
                if (maxDate != null) putArgument(ARG_MAX_DATE, maxDate)
            }
        }
    }

    /**
     * An interface to be implemented by fragment which launches this or by
     * activity this is attached to if this doesn't have a parental fragment.
     */
    interface DatePickerFragmentCallback {

        /**
         * Called when a date is picked.
         */
        fun onDatePicked(date: LocalDate)
    }
}
