/*
 * Shows the platform time picker dialog, starting from a LocalTime stored in the fragment
 * arguments, and passes the chosen hour and minute to a callback. Callers build it with create,
 * which stores the start time, and then call the three-argument show, which keeps the callback
 * before showing. onCreateDialog builds the dialog, onStart sizes it and recolours its buttons,
 * and onDetach drops the callback.
 */
package com.lorroza.android.commerce.ui.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lorroza.android.commerce.R
import com.lorroza.android.core.util.VisualUtils
import com.lorroza.android.platform.fragment.putArgument
import org.joda.time.LocalTime

class TimePickerFragment : DialogFragment() {
    /**
     * Read lazily on first use, so a fragment built without create fails only when the dialog is
     * first created.
     */
    val startTime: LocalTime by lazy {
        (arguments?.getSerializable(ARG_START_TIME) as LocalTime?)
            ?: throw IllegalArgumentException("startTime can not be null, please use static create")
    }

    /**
     * Kept only in memory, not in the arguments, so a fragment the system recreates has no
     * callback and a picked time goes nowhere.
     */
    private var callback: ((LocalTime) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        requireContext().let {
            return TimePickerDialog(
                it,
                { _, hourOfDay, minute ->
                    callback?.invoke(LocalTime(hourOfDay, minute))
                },
                startTime.hourOfDay,
                startTime.minuteOfHour,
                DateFormat.is24HourFormat(it)
            ).apply {
                setCanceledOnTouchOutside(true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (dialog ?: throw IllegalStateException("Dialog cannot be null!")).also { dialog ->
            VisualUtils.applyWidthToDialog(dialog, requireContext())
        }
        // The dialog's buttons exist only after super.onStart has shown it, which is why they are
        // recoloured here rather than in onCreateDialog.
        val textColor = requireContext().getColor(R.color.gray_100)
        (requireDialog() as TimePickerDialog).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(textColor)
        (requireDialog() as TimePickerDialog).getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(textColor)
        (requireDialog() as TimePickerDialog).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(textColor)
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    fun show(manager: FragmentManager, tag: String, callback: (LocalTime) -> Unit) {
        this.callback = callback
        super.show(manager, tag)
    }

    companion object {
        private const val ARG_START_TIME = "start_time"

        val TAG: String = TimePickerFragment::class.java.simpleName

        @JvmStatic
        @JvmOverloads
        fun create(startTime: LocalTime = LocalTime.now()): TimePickerFragment {
            return TimePickerFragment().apply { putArgument(ARG_START_TIME, startTime) }
        }
    }
}
