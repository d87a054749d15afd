/*
 * Shows the platform date picker seeded from Joda LocalDate arguments written by create, with
 * optional lower and upper bounds, and passes the chosen date to a callback. The dates live in the
 * fragment arguments, so they survive recreation. onAttach resolves the callback from the parent
 * fragment or else from the host context, and onDetach clears it.
 */
package com.lorroza.android.commerce.common.ui.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.lorroza.android.commerce.common.extensions.putArgument
import com.lorroza.android.core.util.VisualUtils
import org.joda.time.LocalDate

class DatePickerFragment : DialogFragment() {

    /**
     * Read lazily and throws when the argument is missing, which happens when the fragment was
     * built without create.
     */
    val startDate: LocalDate by lazy {
        arguments?.getSerializable(ARG_START_DATE) as LocalDate? ?: throw IllegalArgumentException("startDate can not be null, please use static create")
    }

    val minDate: LocalDate? by lazy {
        arguments?.getSerializable(ARG_MIN_DATE) as LocalDate?
    }

    val maxDate: LocalDate? by lazy {
        arguments?.getSerializable(ARG_MAX_DATE) as LocalDate?
    }

    private var callback: DatePickerFragmentCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Platform months start at 0 and Joda months at 1, so March goes into the dialog as 2 and
        // a picked month of 2 comes back as 3.
        return DatePickerDialog(context, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            // Calendar.JANUARY gives month as 0-indexed
            callback?.onDatePicked(LocalDate(year, monthOfYear+1, dayOfMonth))
            }, startDate.year, startDate.monthOfYear - 1, startDate.dayOfMonth).apply {
                // Joda.JANUARY gives month as 1-indexed
                minDate?.let {
                    // Bounds are the start of that day in the default time zone, given in epoch
                    // milliseconds as DatePicker expects.
                    datePicker.minDate = it.toDateTimeAtStartOfDay().millis
                }
                maxDate?.let {
                    datePicker.maxDate = it.toDateTimeAtStartOfDay().millis
                }
                setCanceledOnTouchOutside(true)
            }
    }

    override fun onStart() {
        super.onStart()
        // Context is null once detached, and in that case the width adjustment is skipped.
        VisualUtils.applyWidthToDialog(dialog, context ?: return)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When a parent fragment exists it must implement the callback and throws otherwise, even
        // if the activity implements it; the context is used only when there is no parent.
        callback = parentFragment?.castOrThrow() ?: context.castOrThrow()
    }

    /**
     * Ensures that the self is casted to the type [DatePickerFragmentCallback],
     * otherwise throws [ClassCastException].
     */
    private fun <SELF> SELF.castOrThrow(): DatePickerFragmentCallback {
        // The safe cast gives null for objects that do not implement the callback, and that null
        // becomes a ClassCastException naming the object.
        return (this as? DatePickerFragmentCallback) ?: throw ClassCastException("$this must implement ${DatePickerFragmentCallback::class.java.simpleName}")
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference stops a detached host from getting picks.
        callback = null
    }

    interface DatePickerFragmentCallback {
        fun onDatePicked(date: LocalDate)
    }

    companion object {

        val TAG: String = DatePickerFragment::class.java.simpleName
        private const val ARG_START_DATE = "start_date"
        private const val ARG_MIN_DATE = "min_date"
        private const val ARG_MAX_DATE = "max_date"

        @JvmStatic
        @JvmOverloads
        fun create(startDate: LocalDate = LocalDate.now(), minDate: LocalDate? = null, maxDate: LocalDate? = null): DatePickerFragment {
            return DatePickerFragment().apply {
                putArgument(ARG_START_DATE, startDate)
                // An absent bound is not stored, so its lazy property reads null and the picker
                // stays unbounded on that side.
                minDate?.let {
                    putArgument(ARG_MIN_DATE, it)
                }
                maxDate?.let {
                    putArgument(ARG_MAX_DATE, it)
                }
            }
        }
    }
}
