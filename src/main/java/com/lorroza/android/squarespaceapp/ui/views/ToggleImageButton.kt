/*
 * An image button that keeps a checked state and flips it on each click when it is checkable. It
 * adds state_checked to its drawable state so state-based drawables can show the state, and it
 * notifies a listener on each real change. The initial checked and checkable values come from the
 * view's styled attributes at construction. Every state change goes through the _isChecked setter,
 * which ignores writes of the current value.
 */
package com.lorroza.android.squarespaceapp.ui.views

import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton
import com.lorroza.android.squarespaceapp.R
import android.content.Context

class ToggleImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyle), Checkable {

    /**
     * Set only from the styled attribute at construction; when false, clicks don't toggle, but
     * setChecked and toggle still change the state.
     */
    var isCheckable: Boolean = false
        private set

    /**
     * Single backing state for isChecked, setChecked and toggle; calling setChecked(true) twice
     * redraws and fires the listener once.
     */
    private var _isChecked: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                // Makes the view rebuild its drawable state through onCreateDrawableState, so
                // state_checked drawables update.
                refreshDrawableState()
                onCheckedChangeListener?.onCheckedChanged(this, _isChecked)
            }
        }

    var onCheckedChangeListener: OnCheckedChangeListener? = null

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(buttonView: ToggleImageButton, isChecked: Boolean)
    }

    init {
        attrs?.let {
            // Index 0 is read as the initial checked value and index 1 as checkable, both
            // defaulting to false.
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ToggleImageButton)
            _isChecked =
                styledAttrs.getBoolean(0, DEFAULT_CHECKED)
            isCheckable = styledAttrs.getBoolean(
                1,
                DEFAULT_CHECKABLE
            )
            styledAttrs.recycle()
        }
    }

    override fun performClick(): Boolean {
        if (isCheckable) {
            // The state flips before super.performClick, so click listeners already see the new
            // state.
            toggle()
        }
        return super.performClick()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so that merging state_checked fits into the returned array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (_isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun isChecked(): Boolean = _isChecked

    override fun setChecked(checked: Boolean) {
        _isChecked = checked
    }

    override fun toggle() {
        _isChecked = !_isChecked
    }

    /**
     * Wraps a lambda in the fun interface and replaces any previously set listener.
     */
    fun setOnCheckedChangeListener(listener: (view: ToggleImageButton, isChecked: Boolean) -> Unit) {
        this.onCheckedChangeListener = OnCheckedChangeListener { view, isChecked ->
            listener(view, isChecked)
        }
    }

    companion object {
        private const val DEFAULT_CHECKED = false
        private const val DEFAULT_CHECKABLE = false
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
