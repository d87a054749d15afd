/*
 * Builds a row from an inflated layout that holds a CheckBox, a title and an optional subtitle,
 * and lets a tap anywhere on the row toggle the box. The checked state lives only in the child
 * CheckBox, and checkedKt and the Checkable methods all read and write that box. Clicks on the row
 * and on the box are both passed on to one listener supplied by callers, while state changes from
 * the box reach onInputChangedListener. The layout must be inflated in init before any property
 * here is used, because every accessor looks up its child by id.
 */
package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.util.getTextColorPrimary
import com.lorroza.android.commerce.util.getTextColorSecondary
import com.lorroza.android.commerce.util.setCheckedWithoutCallbacks
import com.lorroza.android.commerce.util.setMinHeightFromDimen

class CheckBoxInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Holds the caller's listener, stored by the setOnClickListener override so it does not
     * replace the row's internal toggling listener; when null, clicks only toggle.
     */
    private var consumerOnClickListener: OnClickListener? = null
    /**
     * Called with the new state when the child CheckBox reports a change, such as after a tap
     * toggles it.
     */
    var onInputChangedListener: ((isChecked: Boolean) -> Unit)? = null

    /**
     * Kept in a field so the same instance can be registered on the CheckBox and also passed to
     * setCheckedWithoutCallbacks by the checkedKt setter.
     */
    private val onCheckedChangeListener = object: CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean)  {
            onInputChangedListener?.invoke(isChecked)
        }
    }

    /**
     * Backs the Checkable methods; nothing is stored here, and both accessors go straight to the
     * CheckBox.
     */
    var checkedKt: Boolean
        set(value) {
            findViewById<CheckBox>(R.id.checkBoxInputCheckBox).setCheckedWithoutCallbacks(
                value,
                onCheckedChangeListener
            )
        }
        get() = findViewById<CheckBox>(R.id.checkBoxInputCheckBox).isChecked

    var title: CharSequence?
        get() = findViewById<TextView>(R.id.checkBoxInputTitle).text
        set(value) {
            findViewById<TextView>(R.id.checkBoxInputTitle).text = value
        }

    @setparam:ColorInt
    var titleTextColor: Int
        @ColorInt get() = findViewById<TextView>(R.id.checkBoxInputTitle).currentTextColor
        set(value) {
            findViewById<TextView>(R.id.checkBoxInputTitle).setTextColor(value)
        }

    var subtitle: CharSequence?
        get() = findViewById<TextView>(R.id.checkBoxInputSubtitle).text
        set(value) {
            findViewById<TextView>(R.id.checkBoxInputSubtitle).apply {
                text = value
                // Null and "" both hide the subtitle with GONE, so it takes no space; any other
                // text shows it.
                visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Keeps the row's minimum height in step with the subtitle; for example, a
                // non-empty subtitle selects the two-line dimension.
                updateMinHeight(visibility == View.VISIBLE)
            }
        }

    @setparam:ColorInt
    var subtitleTextColor: Int
        @ColorInt get() = findViewById<TextView>(R.id.checkBoxInputSubtitle).currentTextColor
        set(value) {
            findViewById<TextView>(R.id.checkBoxInputSubtitle).setTextColor(value)
        }

    fun setTitle(@StringRes stringId: Int) {
        title = context.getString(stringId)
    }

    fun setSubtitle(@StringRes stringId: Int) {
        subtitle = context.getString(stringId)
    }

    /**
     * Inflation runs first because every later step finds children by id. Attributes are applied
     * after the listeners are in place, so the XML values pass through the same setters used at
     * runtime.
     */
    init {
        // Inflate the view
        LayoutInflater.from(context).inflate(R.layout.view_check_box_input, this, true)

        // Update the min height
        updateMinHeight(false)
        // When the view is clicked anywhere inside, the checkbox should be toggled

        super.setOnClickListener(OnClickListener {
            // Toggling the CheckBox flips its state, so a tap on the row reaches
            // onInputChangedListener through the registered change listener.
            findViewById<CheckBox>(R.id.checkBoxInputCheckBox).toggle()
            consumerOnClickListener?.onClick(it) // Preserve clicks unrelated to toggle()ing
        })
        // When the checkbox itself is clicked, report the click as coming from this view
        findViewById<CheckBox>(R.id.checkBoxInputCheckBox).setOnClickListener(OnClickListener {
            // The box already toggles itself when clicked, so this listener only forwards the
            // click.
            consumerOnClickListener?.onClick(this)
        })

        findViewById<CheckBox>(R.id.checkBoxInputCheckBox).setOnCheckedChangeListener(onCheckedChangeListener)

        // Grab the attributes from the XML
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxInputView,
            defStyleAttr, 0)

        // Read and set the checked value
        checkedKt = typedArray.getBoolean(
            R.styleable.CheckBoxInputView_android_checked,
            false
        )

        // Read the values for the text and color
        title = typedArray.getString(
            R.styleable.CheckBoxInputView_android_title)
        // Falls back to the theme's primary text colour when the attribute is absent; the subtitle
        // below uses the secondary colour the same way.
        @ColorInt val titleTextColor = typedArray.getColor(
            R.styleable.CheckBoxInputView_android_titleTextColor,
            context.getTextColorPrimary()
        )
        this.titleTextColor = titleTextColor

        // A missing attribute gives null, which hides the subtitle and keeps the single-line
        // minimum height.
        subtitle = typedArray.getString(
            R.styleable.CheckBoxInputView_android_subtitle)
        @ColorInt val subtitleTextColor = typedArray.getColor(
            R.styleable.CheckBoxInputView_android_subtitleTextColor,
            context.getTextColorSecondary()
        )
        this.subtitleTextColor = subtitleTextColor

        // No longer need the attributes
        typedArray.recycle()
    }

    override fun isChecked(): Boolean {
        return checkedKt
    }

    override fun setChecked(checked: Boolean) {
        checkedKt = checked
    }

    override fun toggle() {
        checkedKt = !checkedKt
    }

    /**
     * Overrides View's setter so callers never displace the internal listener that init set
     * through super; passing null only stops the forwarding.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) {
        // Keep the consumer's listener; our own click listener stays in place and forwards to it
        consumerOnClickListener = clickListener
    }

    /**
     * Picks the minimum height from two dimensions: the two-line one when the subtitle is visible,
     * the single-line one otherwise.
     */
    private fun updateMinHeight(isSummaryShowing: Boolean) {
        setMinHeightFromDimen(
            if (isSummaryShowing) R.dimen.min_height_two_line_with_extra
                else R.dimen.min_height_single_line_with_extra
        )
    }
}
