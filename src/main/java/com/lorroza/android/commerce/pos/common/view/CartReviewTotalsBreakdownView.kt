/*
 * Shows one totals breakdown row, inflated from its binding layout and filled from a
 * CartReviewTotalsBreakdownRenderable on each render call. At construction the view takes the
 * theme's selectable background, so rows made clickable by render give touch feedback.
 */
package com.lorroza.android.commerce.pos.common.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.lorroza.android.commerce.databinding.ViewCartReviewTotalsBreakdownBinding

class CartReviewTotalsBreakdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCartReviewTotalsBreakdownBinding = ViewCartReviewTotalsBreakdownBinding.inflate(LayoutInflater.from(context), this)

    init {
        val outValue = TypedValue()
        // Resolves the theme attribute to a drawable resource id. Passing true follows references
        // through to the final resource.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
    }

    fun render(renderable: CartReviewTotalsBreakdownRenderable) {
        binding.mainText.text = renderable.mainText
        binding.actionText.text = renderable.actionText
        // Null and empty action text both hide the action label.
        binding.actionText.isVisible = !renderable.actionText.isNullOrEmpty()
        binding.subText.text = renderable.subText
        // Only the strike-through bit changes; other paint flags are kept.
        binding.subText.paintFlags = if (renderable.subTextStrikeThrough) {
            binding.subText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.subText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        // A listener is installed only when onClick is non-null. It calls the renderable's lambda
        // when clicked.
        renderable.onClick?.let { f -> setOnClickListener { f() } }
    }
}
