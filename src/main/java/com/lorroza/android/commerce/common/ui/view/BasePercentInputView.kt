package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.textfield.TextInputLayout
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.content.textColorPrimary
import com.lorroza.android.commerce.common.extensions.android.content.textColorSecondary
import com.lorroza.android.commerce.common.extensions.android.text.addInputFilter
import com.lorroza.android.commerce.common.extensions.android.text.removeInputFilter
import com.lorroza.android.commerce.common.extensions.android.text.setTextWithoutCallbacks
import com.lorroza.android.commerce.common.extensions.java.math.addEndDigits
import com.lorroza.android.commerce.common.extensions.java.math.removeEndDigits
import com.lorroza.android.commerce.common.extensions.kotlin.builtins.filterNonNumeric
import com.lorroza.android.commerce.common.extensions.kotlin.builtins.indexOfLastOrNull
import com.lorroza.android.commerce.common.ui.supplementary.AtomicTextChangedListener
import com.lorroza.android.commerce.common.ui.supplementary.KeyboardClosingEditorActionListener
import com.lorroza.android.commerce.common.ui.supplementary.LongInputFilter
import com.lorroza.android.commerce.common.ui.supplementary.PercentFormatter

import javax.inject.Inject

import kotlin.properties.Delegates

private const val DEFAULT_MAX_INPUT = 100

private const val EMPTY_INPUT = 0

abstract class BasePercentInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  abstract val inputLayout: TextInputLayout?

  abstract val editText: SelectionPropagatingEditText

  abstract val layoutResourceId: Int

  @Inject lateinit var percentFormatter: PercentFormatter

  /**
   * An optional listener for whenever the input changes.
   */
  var onInputChangedListener: ((Int?) -> Unit)? = null

  /**
   * Watches the text input: numeric digits that were typed are appended to the input, and removed
   * characters drop the same number of digits from the end of the input.
   */
  private val onTextChangedListener = AtomicTextChangedListener(
      { _: Int, added: CharSequence ->
        onDigitsAdded(added.toString().filterNonNumeric().toCharArray())
      },
      { _: Int, numberOfDigits: Int ->
        onDigitsRemoved(numberOfDigits)
      }
  )

  /**
   * The current value currently being displayed within the input; defaults to `null` if no input
   * has been entered.
   */
  var input: Int? by Delegates.observable<Int?>(null) { _, _, newInput ->
    // Reformat the input
    val formattedInput = (newInput ?: EMPTY_INPUT).let { percentFormatter.format(it) }
    // An empty input still shows the formatted zero, in the secondary color, so it reads as a
    // placeholder rather than a value.
    val textColor = if (newInput == null) context.textColorSecondary else context.textColorPrimary
    // Writing the formatted text must bypass the text listener; otherwise the formatter's own
    // characters would be read back as added or removed digits and change the input again.
    editText.setTextWithoutCallbacks(formattedInput, onTextChangedListener)
    editText.setTextColor(textColor)
  }

  /**
   * [hint] text to display within the text input (to cue the user as to what should be entered).
   */
  var hint: CharSequence? by Delegates.observable<CharSequence?>(null) { _, old, new ->
    if (old != new) {
      inputLayout?.hint = new
    }
  }

  /**
   * [helperText] is displayed below the input, to describe or give hints as to the user input that
   * is required.
   */
  var helperText: CharSequence? by Delegates.observable<CharSequence?>(null) { _, old, new ->
    if (old != new) {
      configureHelperText(new)
    }
  }

  /**
   * An error message is displayed below the text input instead of the [helperText]. When null, the
   * error message is hidden and the [helperText] is displayed instead. The error message and
   * helper text are exclusive of each other.
   */
  var error: CharSequence? by Delegates.observable<CharSequence?>(null) { _, old, new ->
    if (old != new) {
      configureError(new)
    }
  }

  /**
   * Maximum allowable input value; defaults to [DEFAULT_MAX_INPUT].
   */
  var max: Int by Delegates.observable(DEFAULT_MAX_INPUT) { _, old, new ->
    if (old != new) {
      // Only a changed max swaps the filter, so a max equal to the default keeps the initial
      // filter.
      inputFilter = LongInputFilter(new)
    }
  }

  /**
   * It unregisters itself on first focus, so the hint animation is enabled once per attachment.
   */
  private val inputOnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
    if (hasFocus) {
      // On first focus, stop listening and enable the hint animation.
      editText.onFocusChangeListener = null
      inputLayout?.isHintAnimationEnabled = true
    }
  }

  /**
   * The old filter is removed before the new one is added, so only one limit applies at a time.
   */
  private var inputFilter: LongInputFilter by Delegates.observable(LongInputFilter(DEFAULT_MAX_INPUT)) { _, old, new ->
    if (old != new) {
      editText.removeInputFilter(old)
      editText.addInputFilter(new)
    }
  }

  init {
    fun CharSequence?.lastNumericCharOrZero(): Int {
      // One past the last digit's index, e.g. "45%" gives 2; text with no digits, or null, gives
      // 0.
      return this?.indexOfLastOrNull { it.isDigit() }?.let { it + 1 } ?: 0
    }

    LayoutInflater.from(context).inflate(layoutResourceId, this, true)

    // Disable floating label animation until text input focuses
    inputLayout?.isHintAnimationEnabled = false

    val input = editText
    // The cursor is pinned just after the last digit, so typed digits and deletions always apply
    // to the end of the number, matching the append/drop logic.
    input.setSelectionAndPreventChanges { input.text.lastNumericCharOrZero() }
    input.setOnEditorActionListener(KeyboardClosingEditorActionListener())
    input.addTextChangedListener(onTextChangedListener)
    input.addInputFilter(inputFilter)

    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BasePercentInputView, defStyleAttr, 0)

    this.hint = typedArray.getString(R.styleable.BasePercentInputView_android_hint)
    this.helperText = typedArray.getString(R.styleable.BasePercentInputView_helperText)
    this.max = typedArray.getInt(R.styleable.BasePercentInputView_android_max, DEFAULT_MAX_INPUT)

    // Recycled after the last read; the attribute array must not be used beyond this point.
    typedArray.recycle()
  }

  fun setHint(stringId: Int) {
    this.hint = context.getString(stringId)
  }

  fun setHelperText(stringId: Int) {
    this.helperText = context.getString(stringId)
  }

  fun setError(stringId: Int) {
    this.error = context.getString(stringId)
  }

  /**
   * Appends newly added digits to the end of the current input and notifies the listener.
   */
  private fun onDigitsAdded(digits: CharArray) {
    // A null input counts as 0 here, so the first typed digit starts the value.
    val newInput = (input ?: 0).addEndDigits(digits)
    input = newInput
    // The listener fires only for user edits; assigning input directly never invokes it.
    onInputChangedListener?.invoke(newInput)
  }

  private fun onDigitsRemoved(numberOfDigits: Int) {
    val currentInput = input
    // Removing from zero or from no input clears to null, so deleting past zero brings back the
    // placeholder.
    input = if (currentInput != null && currentInput != 0) {
      currentInput.removeEndDigits(numberOfDigits)
    } else {
      null
    }
    onInputChangedListener?.invoke(input)
  }

  // Update (relineate) the helper text.
  private fun configureHelperText(helperText: CharSequence?) {
    inputLayout?.isHelperTextEnabled = helperText != null
    inputLayout?.helperText = helperText
  }

  // Update (relineate) the error text.
  private fun configureError(error: CharSequence?) {
    inputLayout?.isErrorEnabled = error != null
    inputLayout?.error = error
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Registered on attach and cleared on detach, so a reattached view again waits for focus
    // before animating the hint.
    inputLayout?.isHintAnimationEnabled = false
    editText.onFocusChangeListener = inputOnFocusChangeListener
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    editText.onFocusChangeListener = null
  }

}
