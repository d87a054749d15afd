package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.content.getTextColorPrimary
import com.lorroza.android.commerce.common.extensions.android.content.getTextColorSecondary
import com.lorroza.android.commerce.common.extensions.android.support.constraint.setMinHeightFromDimen
import com.lorroza.android.commerce.common.extensions.android.widget.setCheckedWithoutCallbacks
import com.lorroza.android.commerce.databinding.ViewCheckBoxInputBinding

/**
 * CheckBoxInputView is a component used to replicate a checkbox input that has support for a title
 * and a subtitle to help label and provide hints to help users understand what a field is for or
 * what it does.
 *
 * The CheckBoxInputView has a builtin callback that is called when the user has changed/modified
 * the value.
 */
class CheckBoxInputView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    // Kept here instead of handed to super, so the bridging listener set in init stays the one
    // this view holds. Both click targets forward to it.
    private var consumerOnClickListener: OnClickListener? = null

    /**
     * @property onInputChangedListener A function that is called with the new
     * `isChecked` state when the user has changed the value.
     * @param isChecked true if checked else false
     */
    var onInputChangedListener: ((isChecked: Boolean) -> Unit)? = null

    // Inflates with this view as root, so the layout's views become children. It must be
    // initialized before the init block, which uses it throughout.
    private val binding = ViewCheckBoxInputBinding.inflate(LayoutInflater.from(context), this)

    // Assigned in init before the first write to checked, because the checked setter passes it
    // along.
    private var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener

    // Writes go through setCheckedWithoutCallbacks with the change listener, keeping
    // onInputChangedListener for user changes only.
    @get:JvmName("getCheckedKt")
    @set:JvmName("getCheckedKt")
    var checked: Boolean
        get() = binding.checkBoxInputCheckBox.isChecked
        set(checked) = binding.checkBoxInputCheckBox.setCheckedWithoutCallbacks(checked, onCheckedChangeListener)

    override fun isChecked(): Boolean {
        return checked
    }

    // The Checkable methods route through checked, so setChecked and toggle follow the same setter
    // rules.
    override fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    var title: CharSequence?
        get() = binding.checkBoxInputTitle.text
        set(value) {
            binding.checkBoxInputTitle.text = value
        }

    var titleTextColor: Int
        @ColorInt
        get() = binding.checkBoxInputTitle.currentTextColor
        set(@ColorInt value) = binding.checkBoxInputTitle.setTextColor(value)

    var subtitle: CharSequence?
        get() = binding.checkBoxInputSubtitle.text
        set(value) {
            with(binding.checkBoxInputSubtitle) {
                text = value
                // A null or empty subtitle hides the row, and the minimum height drops back to the
                // single-line dimension.
                visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
                updateMinHeight(visibility == VISIBLE)
            }
        }

    var subtitleTextColor: Int
        @ColorInt
        get() = binding.checkBoxInputSubtitle.currentTextColor
        set(@ColorInt value) = binding.checkBoxInputSubtitle.setTextColor(value)

    fun setTitle(@StringRes stringId: Int) {
        title = context.getString(stringId)
    }

    fun setSubtitle(@StringRes stringId: Int) {
        subtitle = context.getString(stringId)
    }

    override fun toggle() {
        checked = !checked
    }

    // Replaces only the consumer callback. Passing null removes it, but tapping the row still
    // toggles the box.
    override fun setOnClickListener(externalOnClickListener: OnClickListener?) {
        consumerOnClickListener = externalOnClickListener
    }

    private fun updateMinHeight(isSummaryShowing: Boolean) {
        setMinHeightFromDimen(if (isSummaryShowing) R.dimen.min_height_two_line_with_extra else R.dimen.min_height_single_line_with_extra)
    }

    init {

        // Notifies onInputChangedListener whenever the check box state changes
        onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked -> onInputChangedListener?.invoke(isChecked) }

        // Starts at single-line height. The subtitle assignment below switches it to two-line when
        // text is present.
        updateMinHeight(false)

        // The binding.checkBoxInputCheckBox and this view are two different click targets. The listeners below bridge them
        super.setOnClickListener { view ->
            binding.checkBoxInputCheckBox.toggle()
            // Called after the toggle, so the consumer sees the new checked state.
            consumerOnClickListener?.onClick(view)
        }

        // A tap on the box toggles it natively, so only the consumer is notified. This view is the
        // source, so both targets report the same view.
        binding.checkBoxInputCheckBox.setOnClickListener { consumerOnClickListener?.onClick(this@CheckBoxInputView) }

        // Row taps call the box's toggle(), which fires this listener, so they reach
        // onInputChangedListener like direct box taps.
        binding.checkBoxInputCheckBox.setOnCheckedChangeListener(onCheckedChangeListener)

        // Read the values that are configurable in the XML
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxInputView, defStyleAttr, 0)

        // Unchecked when the attribute is absent.
        checked = attributes.getBoolean(R.styleable.CheckBoxInputView_android_checked, false)
        title = attributes.getString(R.styleable.CheckBoxInputView_android_title)
        titleTextColor = attributes.getColor(
            R.styleable.CheckBoxInputView_android_titleTextColor,
            context.getTextColorPrimary()
        )
        // Goes through the setter so visibility and minimum height follow the XML value.
        subtitle = attributes.getString(R.styleable.CheckBoxInputView_android_subtitle)
        subtitleTextColor = attributes.getColor(
            R.styleable.CheckBoxInputView_android_subtitleTextColor,
            context.getTextColorSecondary()
        )
        // Every read happens before this point. The TypedArray is not touched afterwards.
        attributes.recycle()
    }
}
