/*
 * Provides a titled row with a switch that also acts as a Checkable. A click on the row or on the
 * switch flips the value and is then passed on to a consumer's click listener. User changes reach
 * onInputChangedListener through the switch's checked-change listener. Programmatic changes
 * through checkedKt, setChecked and toggle instead hand that listener to
 * setCheckedWithoutCallbacks, and setCheckedWithCallbacks calls it explicitly after setting the
 * value. Whether a subtitle is present decides both its visibility and the row's minimum height.
 */
package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.ViewSwitchInputNewBinding
import com.lorroza.android.inventory.util.getTextColorPrimary
import com.lorroza.android.inventory.util.getTextColorSecondary
import com.lorroza.android.inventory.util.setCheckedWithoutCallbacks
import com.lorroza.android.inventory.util.setMinHeightFromDimen

class SwitchInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    private val binding = ViewSwitchInputNewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept in a field so the same instance can be registered on the switch and also passed to
     * setCheckedWithoutCallbacks. It reads onInputChangedListener only when it fires, so a
     * listener assigned later is still notified.
     */
    private var onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        onInputChangedListener?.invoke(isChecked)
    }

    var onInputChangedListener: ((Boolean) -> Unit)? = null

    override fun isChecked(): Boolean = checkedKt

    override fun setChecked(checked: Boolean) {
        checkedKt = checked
    }

    fun setCheckedWithCallbacks(checked: Boolean) {
        checkedKt = checked
        // The listener is called here explicitly because the checkedKt setter goes through
        // setCheckedWithoutCallbacks.
        onInputChangedListener?.invoke(checked)
    }

    var checkedKt: Boolean
        get() = binding.switchInputSwitch.isChecked
        set(value) {
            binding.switchInputSwitch.setCheckedWithoutCallbacks(value, onCheckedChangeListener)
        }

    var title: CharSequence?
        get() = binding.switchInputTitle.text
        set(value) {
            binding.switchInputTitle.text = value
        }

    @get:ColorInt
    var titleTextColor: Int
        get() = binding.switchInputTitle.currentTextColor
        set(@ColorInt value) {
            binding.switchInputTitle.setTextColor(value)
        }

    var subtitle: CharSequence?
        get() = binding.switchInputSubtitle.text
        set(value) {
            binding.switchInputSubtitle.apply {
                text = value
                visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
                // The row uses the two-line minimum height while a subtitle is shown and the
                // single-line one otherwise.
                updateMinHeight(visibility == VISIBLE)
            }
        }

    @get:ColorInt
    var subtitleTextColor: Int
        get() = binding.switchInputSubtitle.currentTextColor
        set(@ColorInt value) {
            binding.switchInputSubtitle.setTextColor(value)
        }

    fun setTitle(@StringRes stringId: Int) {
        title = context.getString(stringId)
    }

    fun setSubtitle(@StringRes stringId: Int) {
        subtitle = context.getString(stringId)
    }

    override fun toggle() {
        checkedKt = !checkedKt
    }

    private var consumerOnClickListener: OnClickListener? = null

    override fun setOnClickListener(externalOnClickListener: OnClickListener?) {
        // The listener is only stored. The row's own click handler, registered in init through
        // super, stays in place and calls this listener after toggling.
        consumerOnClickListener = externalOnClickListener
    }

    private fun updateMinHeight(isSummaryShowing: Boolean) {
        setMinHeightFromDimen(
            if (isSummaryShowing) {
                R.dimen.min_height_two_line_with_extra
            } else {
                R.dimen.min_height_single_line_with_extra
            }
        )
    }

    init {
        // The row starts at the single-line height, and assigning a non-empty subtitle below
        // switches it to the two-line height.
        updateMinHeight(false)

        /*
         * This view's click handler has two effects:
         *
         * 1. The switch's current value is toggled, which notifies the input changed listener.
         * 2. The click is passed on to the consumer's click listener, if one is set.
         */
        super.setOnClickListener {
            // Toggling the switch fires its checked-change listener, so onInputChangedListener
            // receives the new value before the consumer's click runs.
            binding.switchInputSwitch.toggle()
            consumerOnClickListener?.onClick(it)
        }

        // The switch toggles itself; only forward the click, with this view as its source
        binding.switchInputSwitch.setOnClickListener {
            consumerOnClickListener?.onClick(this)
        }
        binding.switchInputSwitch.setOnCheckedChangeListener(onCheckedChangeListener)

        // Missing colours fall back to the theme's primary and secondary text colours, and
        // android:checked defaults to false. The TypedArray is recycled after all five values are
        // read.
        context.obtainStyledAttributes(attrs, R.styleable.SwitchInputView, defStyleAttr, 0).apply {
            checkedKt = getBoolean(R.styleable.SwitchInputView_android_checked, false)
            title = getString(R.styleable.SwitchInputView_android_title)
            titleTextColor = getColor(R.styleable.SwitchInputView_android_titleTextColor, context.getTextColorPrimary())
            subtitle = getString(R.styleable.SwitchInputView_android_subtitle)
            subtitleTextColor = getColor(R.styleable.SwitchInputView_android_subtitleTextColor, context.getTextColorSecondary())
            recycle()
        }
    }
}
