/*
 * Wraps a checkbox with a title and an optional subtitle in one clickable row that implements
 * Checkable. Clicks on the row toggle the checkbox, and clicks on either the row or the box reach
 * the caller's click listener with the row as the view. Each change to the box's checked state
 * reaches onInputChangedListener through one shared listener. Setting the subtitle also sets its
 * visibility and the row's minimum height, which starts at the single-line value.
 */
package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.Checkable
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.ViewCheckBoxInputNewBinding
import com.lorroza.android.inventory.util.getTextColorPrimary
import com.lorroza.android.inventory.util.getTextColorSecondary
import com.lorroza.android.inventory.util.setCheckedWithoutCallbacks
import com.lorroza.android.inventory.util.setMinHeightFromDimen

/**
 * View for handling [CheckBox] with a [TextView] title and subtitle.
 *
 * You can bind listeners to either the parent view, or the [CheckBox].
 */
class CheckBoxInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    private val binding = ViewCheckBoxInputNewBinding.inflate(LayoutInflater.from(context), this)
        .apply {
            // Runs while the binding is being built, before any subtitle is set, so the row starts
            // at the single-line minimum height.
            updateMinHeight(showSubtitle = false)
        }

    private var consumerOnClickListener: OnClickListener? = null

    /**
     * Kept in a field so the same instance can be attached to the checkbox and handed to
     * setCheckedWithoutCallbacks.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        onInputChangedListener?.invoke(isChecked)
    }

    /**
     * Listeners are attached before the XML attributes are applied below.
     */
    init {
        // Forward click events on the parent to the checkbox
        super.setOnClickListener { view ->
            binding.checkBoxInputCheckBox.toggle()
            consumerOnClickListener?.onClick(view)
        }
        binding.checkBoxInputCheckBox.apply {
            // Forward click events on the checkbox to the consumer's onClick, if it exists
            setOnClickListener {
                // The checkbox toggles itself on click, so only the caller is notified here, with
                // the row rather than the box as the view.
                consumerOnClickListener?.onClick(this@CheckBoxInputView)
            }
            setOnCheckedChangeListener(onCheckedChangeListener)
        }
        // Missing attributes fall back to unchecked, no title or subtitle, and the theme's primary
        // and secondary text colors; the typed array is recycled once they are read.
        context.obtainStyledAttributes(attrs, R.styleable.CheckBoxInputView, defStyleAttr, 0)
            .apply {
                checked = getBoolean(R.styleable.CheckBoxInputView_android_checked, false)
                title = getString(R.styleable.CheckBoxInputView_android_title)
                titleTextColor = getColor(
                    R.styleable.CheckBoxInputView_android_titleTextColor,
                    context.getTextColorPrimary()
                )
                subtitle = getString(R.styleable.CheckBoxInputView_android_subtitle)
                subtitleTextColor = getColor(
                    R.styleable.CheckBoxInputView_android_subtitleTextColor,
                    context.getTextColorSecondary()
                )
            }
            .recycle()
    }

    // Checkable

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun toggle() {
        checked = !checked
    }

    /**
     * Callers' listeners are stored rather than set on the view, so row clicks still toggle the
     * box first.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        consumerOnClickListener = listener
    }

    // XML Attributes

    var checked: Boolean
        /**
         * The JVM names keep this Kotlin property's accessors from clashing with Checkable's
         * setChecked(Boolean) overridden above.
         */
        @JvmName("getCheckedKt")
        get() = binding.checkBoxInputCheckBox.isChecked
        @JvmName("getCheckedKt")
        set(value) {
            binding.checkBoxInputCheckBox.setCheckedWithoutCallbacks(
                value,
                onCheckedChangeListener
            )
        }

    var title: CharSequence?
        get() = binding.checkBoxInputTitle.text
        set(value) {
            binding.checkBoxInputTitle.text = value
        }

    @get:ColorInt
    var titleTextColor: Int
        get() = binding.checkBoxInputTitle.currentTextColor
        set(@ColorInt value) {
            binding.checkBoxInputTitle.setTextColor(value)
        }

    var subtitle: CharSequence?
        get() = binding.checkBoxInputSubtitle.text
        set(value) {
            binding.checkBoxInputSubtitle.apply {
                text = value
                // A null or empty subtitle hides the line; for example, setting "" makes it GONE
                // and drops the row back to the single-line minimum height.
                visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
                updateMinHeight(showSubtitle = visibility == VISIBLE)
            }
        }

    @get:ColorInt
    var subtitleTextColor: Int
        get() = binding.checkBoxInputSubtitle.currentTextColor
        set(@ColorInt value) {
            binding.checkBoxInputSubtitle.setTextColor(value)
        }

    /**
     * Receives the new state on each checked change of the checkbox.
     */
    var onInputChangedListener: ((isChecked: Boolean) -> Unit)? = null

    // Util

    private fun updateMinHeight(showSubtitle: Boolean) {
        val minHeightDimen = if (showSubtitle) {
            R.dimen.min_height_two_line_with_extra
        } else {
            R.dimen.min_height_single_line_with_extra
        }
        setMinHeightFromDimen(minHeightDimen)
    }

    /**
     * Goes through the title property setter after resolving the string resource.
     */
    fun setTitle(@StringRes stringId: Int) {
        title = context.getString(stringId)
    }

    /**
     * Goes through the subtitle setter, so visibility and minimum height update as well.
     */
    fun setSubtitle(@StringRes stringId: Int) {
        subtitle = context.getString(stringId)
    }
}
