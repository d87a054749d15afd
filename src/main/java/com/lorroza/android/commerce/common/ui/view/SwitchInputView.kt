package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.content.textColorPrimary
import com.lorroza.android.commerce.common.extensions.android.content.textColorSecondary
import com.lorroza.android.commerce.common.extensions.android.support.constraint.setMinHeightFromDimen
import com.lorroza.android.commerce.common.extensions.android.widget.setCheckedWithoutCallbacks
import com.lorroza.android.commerce.databinding.ViewSwitchInputBinding

/**
 * A switch with a title and an optional subtitle, laid out as an input row.
 */
class SwitchInputView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {
    private val binding = ViewSwitchInputBinding.inflate(LayoutInflater.from(context), this)

    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        onInputChangedListener?.invoke(isChecked)
    }

    init {
        // Start at the single-line minimum height; the subtitle setter below resets it once the
        // attribute is read.
        updateMinHeight(isSummaryShowing = false)

        // Click listeners:
        // ----------------
        // Tapping anywhere in this view toggles the switch and notifies the consumer's
        // click listener...
        super.setOnClickListener {
            // The switch's own toggle() fires onCheckedChangeListener, so a tap on the row reaches
            // onInputChangedListener like a tap on the switch.
            binding.switchInputSwitch.toggle()
            // Calls the stored consumer listener; the overridden setOnClickListener never replaces
            // this internal one.
            consumerOnClickListener?.onClick(it)
        }
        // ...and a tap directly on the switch notifies the consumer's click listener as well,
        // reporting this view as the clicked one.
        binding.switchInputSwitch.setOnClickListener {
            // The switch has already toggled itself by this point, so only the consumer is
            // notified here.
            consumerOnClickListener?.onClick(this)
        }

        // Callback handlers:
        // ------------------
        // The change listener reports user-driven changes of the switch. Setting [checked]
        // programmatically goes through `setCheckedWithoutCallbacks` so that it isn't invoked.
        binding.switchInputSwitch.setOnCheckedChangeListener(onCheckedChangeListener)

        // Custom view attribute handling:
        // -------------------------------
        context.obtainStyledAttributes(attrs, R.styleable.SwitchInputView, defStyleAttr, 0).apply {
            // No listeners are set yet during init, and the checked setter suppresses the change
            // callback anyway.
            checked = getBoolean(R.styleable.SwitchInputView_android_checked, false)
            title = getString(R.styleable.SwitchInputView_android_title)

            val colorPrimary = context.textColorPrimary
            // Falls back to the theme's primary text color when the attribute is absent.
            titleTextColor = getColor(R.styleable.SwitchInputView_android_titleTextColor, colorPrimary)

            // Goes through the subtitle setter, so an absent or empty attribute also hides the
            // subtitle and keeps the single-line height.
            subtitle = getString(R.styleable.SwitchInputView_android_subtitle)

            val colorSecondary = context.textColorSecondary
            subtitleTextColor = getColor(R.styleable.SwitchInputView_android_subtitleTextColor, colorSecondary)

            // The TypedArray must not be read after this.
            recycle()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public APIs
    ///////////////////////////////////////////////////////////////////////////

    override fun isChecked(): Boolean {
        return checked
    }

    // Delegates to checked, so Checkable callers never trigger onInputChangedListener.
    override fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    /**
     * In addition to updating the value of the input view, invoke any change listeners
     * that have been set.
     */
    fun setCheckedWithCallbacks(checked: Boolean) {
        this.checked = checked
        // Called once per call even when the value did not change, because the setter above
        // suppresses the switch's own callback.
        onInputChangedListener?.invoke(checked)
    }

    var checked: Boolean
        @JvmName("getCheckedKt")
        get() = binding.switchInputSwitch.isChecked
        @JvmName("getCheckedKt")
        set(value) {
            // Passes the same listener instance registered in init, which is why it is held in a
            // field.
            binding.switchInputSwitch.setCheckedWithoutCallbacks(value, onCheckedChangeListener)
        }

    var title: CharSequence?
        get() = binding.switchInputTitle.text
        set(value) {
            binding.switchInputTitle.text = value
        }

    var titleTextColor: Int
        @ColorInt
        get() = binding.switchInputTitle.currentTextColor
        set(value) {
            binding.switchInputTitle.setTextColor(value)
        }

    var subtitle: CharSequence?
        get() = binding.switchInputSubtitle.text
        set(value) {
            binding.switchInputSubtitle.apply {
                text = value
                // Both null and an empty string hide the subtitle.
                isVisible = !value.isNullOrEmpty()
                // isVisible here is the subtitle view's, so the two-line minimum height applies
                // only while it is shown.
                updateMinHeight(isVisible)
            }
        }

    var subtitleTextColor: Int
        @ColorInt
        get() = binding.switchInputSubtitle.currentTextColor
        set(value) {
            binding.switchInputSubtitle.setTextColor(value)
        }

    fun setTitle(@StringRes stringId: Int) {
        title = context.getString(stringId)
    }

    fun setSubtitle(@StringRes stringId: Int) {
        subtitle = context.getString(stringId)
    }

    /**
     * A convenience method that triggers exactly the same behavior as calling
     * `[checked] = ![checked]`.
     */
    override fun toggle() {
        // Unlike a tap on the row, this does not notify onInputChangedListener.
        checked = !checked
    }

    ///////////////////////////////////////////////////////////////////////////
    // Listeners
    ///////////////////////////////////////////////////////////////////////////

    /**
     * A callback that will be invoked whenever the check state of this view changes.
     */
    @Suppress("UNUSED")
    var onInputChangedListener: ((newValue: Boolean) -> Unit)? = null

    private var consumerOnClickListener: View.OnClickListener? = null

    override fun setOnClickListener(externalOnClickListener: View.OnClickListener?) {
        // Only stores the listener; passing null clears the consumer's listener while the row
        // still toggles on tap.
        this.consumerOnClickListener = externalOnClickListener
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private helpers
    ///////////////////////////////////////////////////////////////////////////

    private fun updateMinHeight(isSummaryShowing: Boolean) {
        val lookup = if (isSummaryShowing) {
            R.dimen.min_height_two_line_with_extra
        } else {
            R.dimen.min_height_single_line_with_extra
        }
        setMinHeightFromDimen(lookup)
    }
}
