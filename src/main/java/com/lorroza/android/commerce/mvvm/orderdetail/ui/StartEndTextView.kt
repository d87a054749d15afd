/*
 * Builds a two-column row by inflating its layout into this ConstraintLayout, giving a start label
 * and an end content text whose text, text appearance and color come from the StartEndTextView XML
 * attributes at construction. After that, callers replace either text through labelText and
 * contentText, and attach click or long-click handlers to the content side only. In init,
 * appearance is applied before color, so the color attribute, or gray100 when it is absent, wins
 * over any color the appearance style sets.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.databinding.ItemStartEndTextViewBinding
import androidx.constraintlayout.widget.ConstraintLayout

private val TEXT_APPEARANCE_DEFAULT = R.style.TextAppearance_Squarespace_SmallBody_Book
private const val WRAP_CONTENT_TEXT_DEFAULT = false

/**
 * A composite view with a label TextView on the start side and a content TextView on the end side.
 */
class StartEndTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated and attached to this view here, before the init block below runs, because init
     * writes labelText and contentText through this binding.
     */
    private val binding = ItemStartEndTextViewBinding.inflate(LayoutInflater.from(context), this, true)

    var labelText
        get() = binding.labelTextView.text
        set(value) {
            binding.labelTextView.text = value
        }

    var contentText
        get() = binding.contentTextView.text
        set(value) {
            binding.contentTextView.text = value
        }

    /**
     * Only the content TextView gets the handler; taps on the label are not forwarded.
     */
    fun setContentTextClickListener(onClickListener: ((View) -> Unit)) {
        binding.contentTextView.setOnClickListener(onClickListener)
    }

    fun setContentTextLongClickListener(onLongClickListener: ((View) -> Boolean)) {
        binding.contentTextView.setOnLongClickListener(onLongClickListener)
    }

    init {
        val defaultTextColor = context.getColor(R.color.gray100)

        // defStyleRes is passed as 0 here, so the constructor's defStyleRes takes no part in
        // resolving these attributes.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.StartEndTextView, defStyleAttr, 0)

        val labelTextAppearance = arr.getResourceId(
            R.styleable.StartEndTextView_labelTextAppearance,
            TEXT_APPEARANCE_DEFAULT
        )
        val labelTextColor = arr.getColor(
            R.styleable.StartEndTextView_labelTextColor, defaultTextColor
        )
        // getString yields null when the attribute is missing, which leaves the label without
        // text.
        labelText = arr.getString(R.styleable.StartEndTextView_labelText)

        val contentTextAppearance = arr.getResourceId(
            R.styleable.StartEndTextView_contentTextAppearance,
            TEXT_APPEARANCE_DEFAULT
        )
        val contentTextColor = arr.getColor(
            R.styleable.StartEndTextView_contentTextColor, defaultTextColor
        )
        contentText = arr.getString(R.styleable.StartEndTextView_contentText)

        val wrapContentText = arr.getBoolean(R.styleable.StartEndTextView_wrapContentText, WRAP_CONTENT_TEXT_DEFAULT)

        // All attribute reads must come before this, since the TypedArray is handed back for
        // reuse.
        arr.recycle()

        binding.labelTextView.apply {
            // Appearance first, then color: reversing the two would let a style's own text color
            // replace the resolved one.
            setTextAppearance(labelTextAppearance)
            setTextColor(labelTextColor)
        }

        binding.contentTextView.apply {
            setTextAppearance(contentTextAppearance)
            setTextColor(contentTextColor)

            if (wrapContentText) {
                // When wrapContentText is false, maxLines stays whatever the inflated layout set.
                maxLines = Integer.MAX_VALUE
            }
        }
    }
}
