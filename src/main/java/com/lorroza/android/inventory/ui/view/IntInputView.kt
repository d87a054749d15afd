/*
 * Wraps a text input layout and edit text into one view that holds an optional integer and keeps
 * the input property and the displayed text in sync both ways. Typing goes through
 * IntTextChangedListener, which stores the parsed value in input and then notifies
 * onInputChangedListener; setting input from code rewrites the text without calling that listener.
 * The max value is enforced by a LongInputFilter that is swapped on the edit text whenever max
 * changes. Hint, helper text and max can come from XML attributes, and hint animation stays off
 * until the field first gains focus while attached.
 */
package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.ViewIntInputNewBinding
import com.lorroza.android.inventory.ui.supplementary.IntTextChangedListener
import com.lorroza.android.inventory.ui.supplementary.KeyboardClosingEditorActionListener
import com.lorroza.android.inventory.ui.supplementary.LongInputFilter
import com.lorroza.android.inventory.util.addInputFilter
import com.lorroza.android.inventory.util.removeInputFilter
import com.lorroza.android.inventory.util.setTextWithoutCallbacks
import kotlin.properties.Delegates

class IntInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewIntInputNewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Text is written with onTextChangedListener held off, so setting input from code does not
     * loop back through the listener or reach onInputChangedListener.
     */
    var input: Int? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            binding.intInputEditText.setTextWithoutCallbacks(newValue?.toString(), onTextChangedListener)
        }
    }

    var hint: CharSequence? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            binding.intInputLayout.hint = newValue
        }
    }

    var helperText: CharSequence? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue) configureHelperText(newValue)
    }

    var error: CharSequence? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue) configureError(newValue)
    }

    var max: Int by Delegates.observable(DEFAULT_MAX_INPUT) { _, oldValue, newValue ->
        if (oldValue != newValue) inputFilter = LongInputFilter(newValue)
    }

    var inputTextColor: Int
        get() = binding.intInputEditText.currentTextColor
        set(value) { binding.intInputEditText.setTextColor(value) }

    var onInputChangedListener: ((Int?) -> Unit)? = null

    /**
     * input is assigned before the outside callback runs, so a callback that reads input already
     * sees the new value.
     */
    private val onTextChangedListener: IntTextChangedListener = IntTextChangedListener { integer ->
        input = integer
        onInputChangedListener?.invoke(integer)
    }

    /**
     * Pairs with init, which turns hint animation off; animation is only enabled on the first
     * focus gained after attaching.
     */
    private val inputOnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // Only needed on the first focus: stop listening and turn the hint animation on
            binding.intInputEditText.onFocusChangeListener = null
            binding.intInputLayout.isHintAnimationEnabled = true
        }
    }

    /**
     * init adds the starting filter itself; each later change removes the previous instance and
     * adds the new one so filters do not pile up.
     */
    private var inputFilter: LongInputFilter by Delegates.observable(LongInputFilter(DEFAULT_MAX_INPUT)) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            with(binding.intInputEditText) {
                removeInputFilter(oldValue)
                addInputFilter(newValue)
            }
        }
    }

    init {
        binding.intInputLayout.isHintAnimationEnabled = false

        with(binding.intInputEditText) {
            setOnEditorActionListener(KeyboardClosingEditorActionListener())

            addTextChangedListener(onTextChangedListener)
            // Added here because the observable acts only on changes, never on its initial value.
            addInputFilter(inputFilter)
        }

        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.IntInputView, defStyleAttr, 0)
        hint = styledAttributes.getString(R.styleable.IntInputView_android_hint)
        helperText = styledAttributes.getString(R.styleable.IntInputView_helperText)
        // If the attribute is absent or equals Int.MAX_VALUE, max does not change and the default
        // filter stays; with android:max="99" it is replaced by LongInputFilter(99).
        max = styledAttributes.getInt(R.styleable.IntInputView_android_max, DEFAULT_MAX_INPUT)
        styledAttributes.recycle()
    }

    fun setHint(@StringRes stringId: Int) {
        hint = context.getString(stringId)
    }

    fun setHelperText(@StringRes stringId: Int) {
        helperText = context.getString(stringId)
    }

    fun setError(@StringRes stringId: Int) {
        error = context.getString(stringId)
    }

    private fun configureHelperText(helperText: CharSequence?) {
        // Helper text is enabled only while non-null, so assigning null turns the helper off.
        binding.intInputLayout.isHelperTextEnabled = helperText != null
        binding.intInputLayout.helperText = helperText
    }

    private fun configureError(error: CharSequence?) {
        binding.intInputLayout.isErrorEnabled = error != null
        binding.intInputLayout.error = error
    }

    fun isInputFocused(): Boolean {
        return binding.intInputEditText.hasFocus()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Installed on every attach, so reattaching installs it again even after a first focus has
        // cleared it.
        binding.intInputEditText.onFocusChangeListener = inputOnFocusChangeListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Removed on detach so the listener is only active while the view is in a window.
        binding.intInputEditText.onFocusChangeListener = null
    }
}

/**
 * Default bound is the largest Int, so the filter only limits input when max is set lower.
 */
private const val DEFAULT_MAX_INPUT = Int.MAX_VALUE
