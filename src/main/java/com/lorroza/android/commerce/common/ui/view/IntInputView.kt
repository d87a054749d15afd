/*
 * A framed numeric field that inflates a text-input layout and exposes its integer value, hint,
 * helper text, error and maximum as delegated properties. Each setter pushes its change into the
 * inflated views. Typing goes through onTextChangedListener, which stores the parsed integer in
 * input and then calls onInputChangedListener. Setting max builds a new LongInputFilter, which the
 * filter delegate swaps onto the edit text. The binding must exist before any delegate fires, and
 * XML attributes are read last in init.
 */
package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.text.addInputFilter
import com.lorroza.android.commerce.common.ui.supplementary.IntTextChangedListener
import com.lorroza.android.commerce.common.ui.supplementary.KeyboardClosingEditorActionListener
import com.lorroza.android.commerce.common.ui.supplementary.LongInputFilter
import com.lorroza.android.commerce.databinding.ViewIntInputBinding

private const val DEFAULT_MAX_INPUT = Int.MAX_VALUE

class IntInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Initialized first because every delegate and the init block reach into it.
     */
    internal val binding: ViewIntInputBinding = ViewIntInputBinding.inflate(LayoutInflater.from(context), this)

    var input: Int? by InputDelegate(null, this)

    var inputTextColor: Int
        @ColorInt get() = binding.intInputEditText.currentTextColor
        set(@ColorInt value) {
            binding.intInputEditText.setTextColor(value)
        }

    var hint: CharSequence? by HintDelegate(null, this)

    fun setHint(@StringRes stringId: Int) {
        hint = context.getString(stringId)
    }

    var helperText: CharSequence? by HelperTextDelegate(null, this)

    fun setHelperText(@StringRes stringId: Int) {
        helperText = context.getString(stringId)
    }

    var error: CharSequence? by ErrorDelegate(null, this)

    fun setError(@StringRes stringId: Int) {
        error = context.getString(stringId)
    }

    var max: Int by MaxDelegate(DEFAULT_MAX_INPUT, this)

    /**
     * The first filter matches the first max, Int.MAX_VALUE. Initial values do not trigger the
     * delegate, so init adds this filter explicitly.
     */
    internal var inputFilter: LongInputFilter by InputFilterDelegate(LongInputFilter(DEFAULT_MAX_INPUT), this)

    /**
     * Assigning input here goes back through InputDelegate, which rewrites the text only when the
     * parsed value differs from the stored one. The outside callback runs after the value is
     * stored.
     */
    internal val onTextChangedListener = IntTextChangedListener { integer ->
        input = integer
        onInputChangedListener?.invoke(integer)
    }

    var onInputChangedListener: ((Int?) -> Unit)? = null

    init {
        // Stays off until the field first gains focus, when the focus listener below turns it on.
        binding.intInputLayout.isHintAnimationEnabled = false
        with(binding.intInputEditText) {
            setOnEditorActionListener(KeyboardClosingEditorActionListener())
            addTextChangedListener(onTextChangedListener)
            addInputFilter(inputFilter)
        }
        with(context.obtainStyledAttributes(attrs, R.styleable.IntInputView, defStyleAttr, 0)) {
            hint = getString(R.styleable.IntInputView_android_hint)
            helperText = getString(R.styleable.IntInputView_helperText)
            // With android:max=99, the old value Int.MAX_VALUE differs, so MaxDelegate installs
            // LongInputFilter(99). When the attribute is absent, the default equals the current
            // value and nothing is swapped.
            max = getInt(R.styleable.IntInputView_android_max, DEFAULT_MAX_INPUT)
            recycle()
        }
    }

    internal fun configureHelperText(helperText: CharSequence?) {
        // Null disables the helper, so clearing the text switches it off rather than leaving an
        // empty helper enabled.
        binding.intInputLayout.isHelperTextEnabled = helperText != null
        binding.intInputLayout.helperText = helperText
    }

    internal fun configureError(error: CharSequence?) {
        // Works like configureHelperText: a null error switches the error state off.
        binding.intInputLayout.isErrorEnabled = error != null
        binding.intInputLayout.error = error
    }

    fun isInputFocused() = binding.intInputEditText.hasFocus()

    // Turns the hint animation on after the first focus, then detaches itself.
    private val inputOnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            binding.intInputEditText.onFocusChangeListener = null
            binding.intInputLayout.isHintAnimationEnabled = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set again on every attach, so a view detached before its first focus still turns the
        // animation on once it is focused later.
        binding.intInputEditText.onFocusChangeListener = inputOnFocusChangeListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.intInputEditText.onFocusChangeListener = null
    }
}
