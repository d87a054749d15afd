/*
 * Shows the platform time picker seeded from a Joda LocalTime argument written by create and
 * passes the chosen hour and minute to a callback. The clock style follows the device's 24-hour
 * setting. The callback can be handed to the show overload, and onAttach then keeps it; otherwise
 * it is looked up from the parent fragment or the host context. onDetach clears it.
 */
package com.lorroza.android.commerce.common.ui.dialogs

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lorroza.android.commerce.common.extensions.putArgument
import com.lorroza.android.core.util.VisualUtils
import org.joda.time.LocalTime

class TimePickerFragment : DialogFragment() {

    /**
     * Read lazily and throws when the argument is missing, so instances must come from create.
     */
    val startTime: LocalTime by lazy {
        arguments?.getSerializable(ARG_START_TIME) as LocalTime? ?: throw IllegalArgumentException("startTime can not be null, please use static create")
    }

    private var callback: TimePickerFragmentCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Hour and minute pass through unchanged in both directions, with the hour in the 0 to 23
        // range.
        return TimePickerDialog(context, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            callback?.onTimePicked(LocalTime(hourOfDay, minute))
        }, startTime.hourOfDay, startTime.minuteOfHour, DateFormat.is24HourFormat(context)).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Skips the width adjustment when the fragment has no context.
        VisualUtils.applyWidthToDialog(dialog, context ?: return)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unless a callback was passed to show, a parent fragment, when present, must implement the callback. It throws even if the host
        // activity implements it, and the context is only used when there is no parent.
        callback = callback ?: parentFragment?.castOrThrow() ?: context.castOrThrow()
    }

    /**
     * Ensures that the self is casted to the type [TimePickerFragmentCallback],
     * otherwise throws [ClassCastException].
     */
    private fun <SELF> SELF.castOrThrow(): TimePickerFragmentCallback {
        return (this as? TimePickerFragmentCallback) ?: throw ClassCastException("$this must implement ${TimePickerFragmentCallback::class.java.simpleName}")
    }

    override fun onDetach() {
        super.onDetach()
        // This also drops a callback given to show, so a later attach, for example after
        // recreation, falls back to the parent or context lookup.
        callback = null
    }

    interface TimePickerFragmentCallback {
        fun onTimePicked(time: LocalTime)
    }

    companion object {

        val TAG: String = TimePickerFragment::class.java.simpleName
        private const val ARG_START_TIME = "start_time"

        @JvmStatic
        @JvmOverloads
        fun create(startTime: LocalTime = LocalTime.now()): TimePickerFragment {
            return TimePickerFragment().apply {
                putArgument(ARG_START_TIME, startTime)
            }
        }
    }

    /**
     * Stores the callback before showing, so the onAttach that follows finds it set and does not
     * look one up.
     */
    fun show(manager: FragmentManager, tag: String, callback: TimePickerFragmentCallback) {
        this.callback = callback
        this.show(manager, tag)
    }
}
