/*
 * Combines a radio button, a title and an optional subtitle into one checkable row whose checked
 * state lives only in the inner radio button. Init inflates the layout, wires click handling, then
 * applies XML attributes through the same property setters used at runtime. Taps on the row or on
 * the button check the button, and user-driven changes reach onInputChangedListener through the
 * shared change listener. The consumer's click listener is stored apart and called after the
 * internal handling, and setting the subtitle also switches the row's minimum height.
 */
package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.util.setCheckedWithoutCallbacks
import com.lorroza.android.commerce.util.setMinHeightFromDimen
import com.lorroza.android.commerce.util.getTextColorPrimary
import com.lorroza.android.commerce.util.getTextColorSecondary
import kotlinx.android.synthetic.main.view_radio_input.view.*

/**
 * A view that displays a radio button with content on the right-hand side
 *
 *  Usage:
 *  ```
 *  <com.lorroza.android.commerce.ui.view.RadioInputView
 *      android:layout_width="match_parent"
 *      android:layout_height="wrap_content"
 *      android:id="@+id/radio_input_view" />
 *  ```
 *
 *  You can also set `android:checked`, `android:title`, `android:titleTextColor`,
 *  `android:subtitle`, and `android:subtitleTextColor`
 *
 *  To receive a callback of whether or not the value changed, set a value on
 *  [RadioInputView.onInputChangedListener]
 *
 *  To set the value programmatically, use [RadioInputView.setChecked]
 *
 *  If you want to receive item-level click events, use
 *  [RadioInputView.setOnClickListener]
 *
 */
class RadioInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    // Receives the new checked value after a change reaches onCheckedChangeListener.
    var onInputChangedListener: ((checked: Boolean) -> Unit)? = null

    // Holds the caller's listener, because the view's real click listener is reserved for internal
    // toggling.
    private var consumerOnClickListener: View.OnClickListener? = null
    // Kept in a field so the same instance is registered on the button and handed to
    // setCheckedWithoutCallbacks.
    private var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener =
        object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                onInputChangedListener?.invoke(isChecked)
            }
        }

    // There is no separate boolean field: reads always come from the radio button.
    override fun isChecked(): Boolean = checkedKt

    override fun setChecked(checked: Boolean) {
        checkedKt = checked
    }

    // Programmatic writes go through setCheckedWithoutCallbacks, which also receives
    // onCheckedChangeListener, while taps reach that listener through the button's own
    // registration.
    var checkedKt: Boolean
        get() { return radioInputRadioButton.isChecked }
        @JvmName("getCheckedKt")
        set(value) { radioInputRadioButton.setCheckedWithoutCallbacks(value, onCheckedChangeListener) }

    var title: CharSequence?
        get() { return radioInputTitle.text }
        set(value) { radioInputTitle.text = value }

    var titleTextColor: Int
        get() { return radioInputTitle.currentTextColor }
        set(value) { radioInputTitle.setTextColor(value) }

    var subtitle: CharSequence?
        get() { return radioInputSubtitle.text }
        set(value) {
            radioInputSubtitle.text = value
            // A null or empty subtitle hides the line, so the row shrinks to a single-line layout.
            radioInputSubtitle.visibility =
                if (value.isNullOrEmpty()) View.GONE else View.VISIBLE

            // With subtitle "Details" this passes true and selects the two-line height; with "" it
            // passes false.
            updateMinHeight(radioInputSubtitle.visibility == View.VISIBLE)
        }

    var subtitleTextColor: Int
        get() { return radioInputSubtitle.currentTextColor }
        set(value) { radioInputSubtitle.setTextColor(value) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_radio_input, this, true)

        // Starts at single-line height; the subtitle assignment below recomputes it from the XML
        // value.
        updateMinHeight(false)

        // Calls super because this class overrides setOnClickListener to store the consumer
        // listener; going through the override would leave the row without any click handling.
        super.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // RadioButton.toggle only checks and never unchecks, so repeated row taps keep it
                // selected.
                radioInputRadioButton.toggle()
                consumerOnClickListener?.onClick(v)
            }
        })

        // Gives the button its own click listener so a direct tap on it also notifies the
        // consumer, passing the row rather than the button as the source.
        radioInputRadioButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                consumerOnClickListener?.onClick(this@RadioInputView)
            }
        })

        radioInputRadioButton.setOnCheckedChangeListener(onCheckedChangeListener)

        // When attrs is null, as for a view created in code, every read below falls back to its
        // default.
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.RadioInputView,
            defStyleAttr,
            0
        )
        // Defaults to unchecked; title and subtitle default to null, colors to the theme's primary
        // and secondary text colors.
        checkedKt = attributes.getBoolean(R.styleable.RadioInputView_android_checked, false)
        title = attributes.getString(R.styleable.RadioInputView_android_title)
        titleTextColor = attributes.getColor(
            R.styleable.RadioInputView_android_titleTextColor,
            context.getTextColorPrimary()
        )
        subtitle = attributes.getString(R.styleable.RadioInputView_android_subtitle)
        subtitleTextColor = attributes.getColor(
            R.styleable.RadioInputView_android_subtitleTextColor,
            context.getTextColorSecondary()
        )

        // Must follow every attribute read, since the typed array cannot be used after recycling.
        attributes.recycle()
    }

    /** Set to an existing string in strings.xml  */
    fun setTitle(stringId: Int) {
        // Goes through the title property so both overloads share one path.
        title = context.getString(stringId)
    }

    /** Set to an existing string in strings.xml  */
    fun setSubtitle(stringId: Int) {
        // Routing through the property keeps the visibility and min-height updates.
        subtitle = context.getString(stringId)
    }

    // Matches radio semantics: an already checked row stays checked.
    override fun toggle() {
        if (!checkedKt) {
            checkedKt = true
        }
    }

    // Only stores the listener; the internal handler registered in init keeps calling it.
    override fun setOnClickListener(externalOnClickListener: View.OnClickListener?) {
        this.consumerOnClickListener = externalOnClickListener
    }

    // The parameter reflects whether the subtitle line is visible.
    private fun updateMinHeight(isSummaryShowing: Boolean) {
        val heightResourceId = if (isSummaryShowing) {
            R.dimen.min_height_two_line_with_extra
        } else {
            R.dimen.min_height_single_line_with_extra
        }

        setMinHeightFromDimen(heightResourceId)
    }
}
