/*
 * Clickable row that pairs a radio button with a title and an optional subtitle, and acts as a
 * Checkable. A click anywhere on the row toggles the button and then calls the consumer's click
 * listener. A click on the button itself also reaches that listener. Checked-state changes from
 * the button go to onInputChangedListener, while writes to isChecked go through
 * setCheckedWithoutCallbacks. Styled attributes supply the initial checked state, texts and
 * colors. Whether the subtitle shows decides the row's minimum height.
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
import androidx.core.view.isVisible
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.ViewRadioInputNewBinding
import com.lorroza.android.inventory.util.setCheckedWithoutCallbacks
import com.lorroza.android.inventory.util.setMinHeightFromDimen
import com.lorroza.android.inventory.util.getTextColorPrimary
import com.lorroza.android.inventory.util.getTextColorSecondary

class RadioInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Reads and writes go straight to the radio button, so this property keeps no state of its
     * own.
     */
    @get:JvmName("getCheckedKt")
    @set:JvmName("getCheckedKt")
    var isChecked: Boolean
        get() = binding.radioInputRadioButton.isChecked
        set(value) {
            binding.radioInputRadioButton.setCheckedWithoutCallbacks(
                checked = value,
                listener = onCheckedChangeListener
            )
        }

    var title: CharSequence?
        get() = binding.radioInputTitle.text
        set(value) {
            binding.radioInputTitle.text = value
        }

    @get:ColorInt
    @setparam:ColorInt
    var titleTextColor: Int
        get() = binding.radioInputTitle.currentTextColor
        set(value) {
            binding.radioInputTitle.setTextColor(value)
        }

    var subtitle: CharSequence?
        get() = binding.radioInputSubtitle.text
        set(value) {
            binding.radioInputSubtitle.apply {
                text = value
                // A null or empty subtitle hides the line and picks the single-line minimum
                // height; any text shows the line and picks the two-line height.
                isVisible = !value.isNullOrEmpty()
                updateMinHeight(isVisible)
            }
        }

    @get:ColorInt
    @setparam:ColorInt
    var subtitleTextColor: Int
        get() = binding.radioInputSubtitle.currentTextColor
        set(value) {
            binding.radioInputSubtitle.setTextColor(value)
        }

    var onInputChangedListener: ((Boolean) -> Unit)? = null

    private val binding: ViewRadioInputNewBinding

    /**
     * onInputChangedListener is read at each change, so a listener assigned after construction is
     * still called.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        onInputChangedListener?.invoke(isChecked)
    }

    /**
     * Stores whatever is passed to setOnClickListener; the row's real click handler, installed
     * once in init, delegates to it.
     */
    private var consumerOnClickListener: OnClickListener? = null

    init {
        // The binding must be assigned before anything below, because every title, subtitle and
        // checked accessor reads it.
        binding = ViewRadioInputNewBinding.inflate(LayoutInflater.from(context), this)
        // This starting height is recomputed when the subtitle attribute is applied further down.
        updateMinHeight(isSummaryShowing = false)

        // super is called because this class's own setOnClickListener only stores the consumer
        // listener. Toggling an already checked radio button leaves it checked.
        super.setOnClickListener {
            binding.radioInputRadioButton.toggle()
            consumerOnClickListener?.onClick(it)
        }

        // The button toggles itself through its own click handling, so this only notifies the
        // consumer, passing the row as the clicked view.
        binding.radioInputRadioButton.setOnClickListener { consumerOnClickListener?.onClick(this) }
        binding.radioInputRadioButton.setOnCheckedChangeListener(onCheckedChangeListener)

        // Defaults are unchecked and the theme's primary and secondary text colors; a missing
        // subtitle keeps the subtitle line hidden.
        context.obtainStyledAttributes(attrs, R.styleable.RadioInputView, defStyleAttr, 0).apply {
            isChecked = getBoolean(R.styleable.RadioInputView_android_checked, false)

            title = getString(R.styleable.RadioInputView_android_title)
            titleTextColor = getColor(R.styleable.RadioInputView_android_titleTextColor, context.getTextColorPrimary())

            subtitle = getString(R.styleable.RadioInputView_android_subtitle)
            subtitleTextColor = getColor(R.styleable.RadioInputView_android_subtitleTextColor, context.getTextColorSecondary())
        }.recycle()
    }

    override fun isChecked(): Boolean = isChecked

    override fun setChecked(checked: Boolean) {
        isChecked = checked
    }

    /**
     * As with a radio button, toggling only ever checks: an unchecked row becomes checked and a
     * checked row stays checked.
     */
    override fun toggle() {
        if (!isChecked) {
            isChecked = true
        }
    }

    /**
     * Overriding this keeps callers from replacing the internal handler that toggles the button.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        consumerOnClickListener = l
    }

    fun setTitle(@StringRes stringId: Int) {
        title = context.getString(stringId)
    }

    fun setSubtitle(@StringRes stringId: Int) {
        subtitle = context.getString(stringId)
    }

    private fun updateMinHeight(isSummaryShowing: Boolean) {
        val minHeightDimen = when {
            isSummaryShowing -> R.dimen.min_height_two_line_with_extra
            else -> R.dimen.min_height_single_line_with_extra
        }

        setMinHeightFromDimen(minHeightDimen)
    }
}
