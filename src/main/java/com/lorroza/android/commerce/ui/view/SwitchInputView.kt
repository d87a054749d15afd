/*
 * A row with a title, an optional subtitle and a switch, usable as a Checkable. A click anywhere
 * on the row toggles the inner switch. Clicks on the row or on the switch are forwarded to the
 * listener stored by setOnClickListener. Check changes coming from the switch reach
 * onInputChangedListener through its OnCheckedChangeListener. Programmatic changes go through
 * checkedKt instead, and setCheckedWithCallbacks calls onInputChangedListener explicitly.
 */
package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.util.getTextColorPrimary
import com.lorroza.android.commerce.util.getTextColorSecondary
import com.lorroza.android.commerce.util.setCheckedWithoutCallbacks
import com.lorroza.android.commerce.util.setMinHeightFromDimen
import kotlinx.android.synthetic.main.view_switch_input.view.*

/**
 * A component that has a selectable switch with a title.
 */
class SwitchInputView : ConstraintLayout, Checkable {

  var onInputChangedListener: ((Boolean) -> Unit)? = null

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    LayoutInflater.from(context).inflate(R.layout.view_switch_input, this, true)
    // Starts at the single-line height. The subtitle setter raises it to the two-line height once
    // a subtitle is shown.
    updateMinHeight(false)
    // super is required because this class overrides setOnClickListener to only store the caller's
    // listener; calling the override would never attach this toggle handler.
    super.setOnClickListener {
      // CompoundButton.toggle goes through setChecked, which fires the switch's change listener,
      // so a row click also reaches onInputChangedListener.
      switchInputSwitch.toggle()
      consumerOnClickListener?.onClick(it)
    }

    // Clicks on the switch itself are forwarded to the consumer listener as clicks on this view
    switchInputSwitch.setOnClickListener {
      consumerOnClickListener?.onClick(this)
    }

    switchInputSwitch.setOnCheckedChangeListener(onCheckedChangeListener)
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchInputView, defStyleAttr, 0)

    // The XML checked state is applied through checkedKt, the same path that setChecked uses.
    checkedKt = typedArray.getBoolean(R.styleable.SwitchInputView_android_checked, false)

    title = typedArray.getString(R.styleable.SwitchInputView_android_title)
    titleTextColor = typedArray.getColor(R.styleable.SwitchInputView_android_titleTextColor, context.getTextColorPrimary())

    subtitle = typedArray.getString(R.styleable.SwitchInputView_android_subtitle)
    subtitleTextColor = typedArray.getColor(R.styleable.SwitchInputView_android_subtitleTextColor, context.getTextColorSecondary())

    typedArray.recycle()
  }

  override fun isChecked(): Boolean {
    return checkedKt
  }

  override fun setChecked(checked: Boolean) {
    checkedKt = checked
  }

  // The listener receives the requested value even when the state did not change.
  fun setCheckedWithCallbacks(checked: Boolean) {
    checkedKt = checked

    onInputChangedListener?.invoke(checked)
  }

  // There is no separate field: the state always lives in the inner switch.
  var checkedKt: Boolean
    get() = switchInputSwitch.isChecked
    @JvmName("getCheckedKt")
    set(value) = switchInputSwitch.setCheckedWithoutCallbacks(value, onCheckedChangeListener)

  var title: CharSequence?
    get() = switchInputTitle.text
    set(value) {
      switchInputTitle.text = value
    }

  var titleTextColor: Int
    get() = switchInputTitle.currentTextColor
    set(value) = switchInputTitle.setTextColor(value)

  var subtitle: CharSequence?
    get() = switchInputSubtitle.text
    set(value) {
      switchInputSubtitle.text = value
      switchInputSubtitle.isVisible = !value.isNullOrEmpty()
      // Shows the subtitle only when it is non-empty and picks the matching minimum height.
      updateMinHeight(switchInputSubtitle.isVisible)
    }

  var subtitleTextColor: Int
    get() = switchInputSubtitle.currentTextColor
    set(value) = switchInputSubtitle.setTextColor(value)

  fun setTitle(@StringRes stringId: Int) {
    title = context.getString(stringId)
  }

  fun setSubtitle(@StringRes stringId: Int) {
    subtitle = context.getString(stringId)
  }

  // Flips the state through checkedKt, unlike a row click, which toggles the inner switch
  // directly.
  override fun toggle() {
    checkedKt = !checkedKt
  }

  private var consumerOnClickListener: OnClickListener? = null

  private fun updateMinHeight(isSummaryShowing: Boolean) {
    setMinHeightFromDimen(
      if (isSummaryShowing) R.dimen.min_height_two_line_with_extra
      else R.dimen.min_height_single_line_with_extra
    )
  }

  // The listener is only stored, so the internal toggle handler stays installed. Passing null
  // stops forwarding but does not stop toggling.
  override fun setOnClickListener(externalOnClickListener: OnClickListener?) {
    consumerOnClickListener = externalOnClickListener
  }

  // With no primary constructor, Kotlin runs this initializer right after the super call and
  // before the constructor body, so the constructor already sees a non-null listener.
  private var onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
    onInputChangedListener?.invoke(isChecked)
  }
}
