/*
 * Shows the platform time picker dialog, starting at a time taken from the fragment arguments, and
 * reports the chosen hour and minute as a Joda LocalTime to a callback. The callback can be handed
 * straight to show, which sets it before the fragment attaches. Otherwise onAttach looks one up
 * from the parent fragment or the host context. onDetach clears it, so a recreated instance
 * depends on that lookup.
 */
package com.lorroza.android.core.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.core.fragment.styleButtons
import com.lorroza.android.core.util.VisualUtils
import org.joda.time.LocalTime

class TimePickerFragment : androidx.fragment.app.DialogFragment() {

    private var callback: TimePickerFragmentCallback? = null

    /**
     * Read on first use in onCreateDialog, so a fragment built without create fails there with
     * IllegalArgumentException.
     */
    val startTime by lazy {
        val date = arguments?.getSerializable(ARG_START_TIME)
        return@lazy date as LocalTime?
                ?: throw IllegalArgumentException("startTime can not be null, please use static create")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val context = requireContext()
        // The resulting LocalTime has zero seconds, because the picker yields only the hour and
        // minute.
        val dialogListener = android.app.TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            callback?.onTimePicked(LocalTime(hourOfDay, minute))
        }
        val dialog = android.app.TimePickerDialog(
                context,
                dialogListener,
                startTime.hourOfDay,
                startTime.minuteOfHour,
                android.text.format.DateFormat.is24HourFormat(context)
        )
        dialog.setOnShowListener {
            (dialog as AlertDialog).styleButtons(context)
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            VisualUtils.applyWidthToDialog(dialog, it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The guard keeps a callback passed through show from being replaced by the parent or host
        // lookup.
        if (callback == null) {
            callback = (parentFragment?.castOrThrow() ?: context.castOrThrow())
        }
    }

    private fun Any.castOrThrow() = (this as? TimePickerFragmentCallback) ?:
            throw ClassCastException("${toString()} must implement ${TimePickerFragmentCallback::class.java.simpleName}")

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    /**
     * The callback lives only in the field, not in the arguments, so it is not restored when the
     * fragment is recreated.
     */
    fun show(manager: FragmentManager, tag: String, callback: TimePickerFragmentCallback) {
        this.callback = callback
        show(manager, tag)
    }

    companion object {

        val TAG: String = TimePickerFragment::class.java.simpleName

        private const val ARG_START_TIME = "start_time"

        @JvmStatic
        @JvmOverloads
        fun create(startTime: LocalTime = LocalTime.now()): TimePickerFragment {
            return TimePickerFragment().apply {
               // Only the hour and minute of this value are used to seed the picker.
               putArgument(ARG_START_TIME, startTime)
            }
        }
    }

    /**
     * An interface to be implemented by fragment which launches this or by
     * activity this is attached to if this doesn't have a parental fragment.
     */
    interface TimePickerFragmentCallback {

        /**
         * Called when a time is picked.
         */
        fun onTimePicked(time: LocalTime)
    }
}
