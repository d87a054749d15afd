/*
 * A ConstraintLayout that inflates a banner layout and styles it from XML attributes. The title,
 * subtitle, icon and card background are all set once in the init block. titleText and
 * subtitleText have no backing fields: they read and write the inflated text views directly.
 * Setting the subtitle also hides its view whenever the text is null or blank.
 */
package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.databinding.LayoutBannerViewBinding

private val TEXT_APPEARANCE_DEFAULT = R.style.TextAppearance_Squarespace_SmallBody_Book
/**
 * A sentinel that no real resource id takes, so a missing icon attribute can be told apart from a
 * set one.
 */
private const val ICON_NULL_VALUE = -1 shl 31 // Integer.MIN_VALUE

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Declared before init, so the binding exists when init assigns the text properties through
     * their setters. attachToRoot is true, so the layout's views become children of this view.
     */
    private val binding = LayoutBannerViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val defaultColor = context.getColor(R.color.gray100)
        var titleTextAppearance: Int
        var titleTextColor: Int
        var subtitleTextAppearance: Int
        var subtitleTextColor: Int
        var iconSrc: Int
        var backgroundColor: Int

        context.obtainStyledAttributes(attrs, R.styleable.BannerView, defStyleAttr, defStyleRes).apply {
            titleTextAppearance = getResourceId(R.styleable.BannerView_titleTextAppearance, TEXT_APPEARANCE_DEFAULT)
            titleTextColor = getColor(R.styleable.BannerView_titleTextColor, defaultColor)
            // This goes through the property setter, which writes straight into the inflated title
            // view.
            titleText = getString(R.styleable.BannerView_titleText)

            subtitleTextAppearance = getResourceId(R.styleable.BannerView_subtitleTextAppearance, TEXT_APPEARANCE_DEFAULT)
            subtitleTextColor = getColor(R.styleable.BannerView_subtitleTextColor, defaultColor)
            // Through the setter, a missing subtitle attribute yields null and hides the subtitle
            // view.
            subtitleText = getString(R.styleable.BannerView_subtitleText)

            iconSrc = getResourceId(R.styleable.BannerView_icon, ICON_NULL_VALUE)

            // The attribute is read as a resource id and resolved to a color later. A literal hex
            // value therefore has no id, and the background falls back to gray100.
            backgroundColor = getResourceId(R.styleable.BannerView_backgroundColor, R.color.gray100)
        }.recycle()

        binding.cardView.setBackgroundColor(context.getColor(backgroundColor))

        binding.titleTextView.apply {
            // The appearance is applied before the color, because an appearance can carry its own
            // text color; setting the color afterwards makes the attribute win.
            setTextAppearance(titleTextAppearance)
            setTextColor(titleTextColor)
        }

        binding.subtitleTextView.apply {
            setTextAppearance(subtitleTextAppearance)
            setTextColor(subtitleTextColor)
        }

        // Without an icon attribute, the image view keeps whatever the layout itself defines.
        if (iconSrc != ICON_NULL_VALUE) {
            binding.icon.setImageResource(iconSrc)
        }
    }

    var titleText: CharSequence?
        get() = binding.titleTextView.text
        set(value) {
            binding.titleTextView.text = value
        }

    var subtitleText: CharSequence?
        get() = binding.subtitleTextView.text
        set(value) {
            binding.subtitleTextView.apply {
                text = value
                isVisible = !value.isNullOrBlank()
            }
        }
}
