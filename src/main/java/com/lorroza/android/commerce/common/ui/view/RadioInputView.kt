/*
 * Presents a radio button with a title and an optional subtitle as one checkable row, and reads
 * its initial state, text and colors from XML attributes. Clicks on the row and clicks on the
 * button both reach a single consumer click listener. Checked-state changes seen by the button's
 * change listener are forwarded to onInputChangedListener. The row's minimum height follows
 * whether the subtitle is showing.
 */
package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.content.getTextColorPrimary
import com.lorroza.android.commerce.common.extensions.android.content.getTextColorSecondary
import com.lorroza.android.commerce.common.extensions.android.support.constraint.setMinHeightFromDimen
import com.lorroza.android.commerce.common.extensions.android.widget.setCheckedWithoutCallbacks
import com.lorroza.android.commerce.databinding.ViewRadioInputBinding

class RadioInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    Checkable {

    private val binding = ViewRadioInputBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * The same instance is registered on the button in init and passed to
     * setCheckedWithoutCallbacks. It reads onInputChangedListener at call time, so a listener
     * assigned after construction still receives changes.
     */
    private var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            onInputChangedListener?.invoke(isChecked)
        }

    /**
     * Called when the checked state of the radio button changes through its
     * own listener, e.g. on direct input.
     */
    var onInputChangedListener: ((isChecked: Boolean) -> Unit)? =
        null


    override fun isChecked(): Boolean = binding.radioInputRadioButton.isChecked

    override fun setChecked(checked: Boolean) {
        binding.radioInputRadioButton.setCheckedWithoutCallbacks(checked, onCheckedChangeListener)
    }

    // JVM names chosen to avoid clashing with Checkable's isChecked/setChecked.
    var checked: Boolean
        @JvmName("getCheckedKt")
        get() = binding.radioInputRadioButton.isChecked
        @JvmName("getCheckedKt")
        set(value) {
            binding.radioInputRadioButton.setCheckedWithoutCallbacks(value, onCheckedChangeListener)
        }

    var title: CharSequence?
        get() = binding.radioInputTitle.text
        set(value) {
            binding.radioInputTitle.text = value
        }

    var titleTextColor: Int
        get() = binding.radioInputTitle.currentTextColor
        set(value) {
            binding.radioInputTitle.setTextColor(value)
        }

    var subtitle: CharSequence?
        get() = binding.radioInputSubtitle.text
        set(value) {
            binding.radioInputSubtitle.text = value
            // Example: null or "" hides the subtitle and drops the row to the single-line minimum
            // height, while "Free shipping" shows it and applies the two-line minimum.
            binding.radioInputSubtitle.visibility = if (value.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            updateMinHeight(isSummaryShowing = binding.radioInputSubtitle.isVisible)
        }

    var subtitleTextColor: Int
        get() = binding.radioInputSubtitle.currentTextColor
        set(value) {
            binding.radioInputSubtitle.setTextColor(value)
        }

    fun setTitle(@StringRes stringId: Int) {
        title = context.getString(stringId)
    }

    fun setSubtitle(@StringRes stringId: Int) {
        subtitle = context.getString(stringId)
    }

    /**
     * This only ever checks the row, so calling toggle on a checked row does nothing and the row
     * cannot be unchecked this way.
     */
    override fun toggle() {
        if (!checked) {
            checked = true
        }
    }

    /**
     * The consumer is using base setOnClickListener - set it here.
     */
    private var consumerOnClickListener: OnClickListener? = null
    /**
     * The consumer's listener is stored instead of registered, so it cannot replace the row
     * listener set in init that toggles the button. Both click paths call it afterwards.
     */
    override fun setOnClickListener(externalOnClickListener: OnClickListener?) {
        this.consumerOnClickListener = externalOnClickListener
    }

    init {
        // The row starts at the single-line minimum, and the subtitle assignment below recomputes
        // it from the XML value.
        updateMinHeight(isSummaryShowing = false)

        // RadioButton.toggle never unchecks, so a tap on the row only checks the button. That
        // change reaches the registered change listener before the consumer's click callback runs.
        super.setOnClickListener {
            binding.radioInputRadioButton.toggle()

            consumerOnClickListener?.onClick(it)
        }

        // The button handles a direct tap itself, so only the consumer is notified here. The
        // consumer receives this row, not the inner button, as the clicked view.
        binding.radioInputRadioButton.setOnClickListener {
            consumerOnClickListener?.onClick(this)
        }

        binding.radioInputRadioButton.setOnCheckedChangeListener(onCheckedChangeListener)

        // Read XML attributes
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.RadioInputView,
            defStyleAttr,
            0
        )

        // Each attribute goes through its property setter, so the subtitle's visibility and the
        // minimum height are settled here too.
        checked = typedArray.getBoolean(R.styleable.RadioInputView_android_checked, false)
        title = typedArray.getString(R.styleable.RadioInputView_android_title)
        titleTextColor = typedArray.getColor(
            R.styleable.RadioInputView_android_titleTextColor,
            context.getTextColorPrimary()
        )

        subtitle = typedArray.getString(R.styleable.RadioInputView_android_subtitle)
        subtitleTextColor = typedArray.getColor(
            R.styleable.RadioInputView_android_subtitleTextColor,
            context.getTextColorSecondary()
        )
        typedArray.recycle()

    }

    private fun updateMinHeight(isSummaryShowing: Boolean) {
        val minHeightDimension = if (isSummaryShowing) {
            R.dimen.min_height_two_line_with_extra
        } else {
            R.dimen.min_height_single_line_with_extra
        }

        setMinHeightFromDimen(minHeightDimension)
    }
}
