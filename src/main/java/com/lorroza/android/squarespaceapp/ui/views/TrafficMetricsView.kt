/*
 * Renders one TrafficMetrics model: the total traffic text always, and the comparison section only
 * when comparison data is present. That section shows a direction icon and a percentage text, and
 * colors the text and the month label with a theme color resolved from the model's attribute.
 * Every visibility is set on each call, so a view can be rendered again with a different model.
 */
package com.lorroza.android.squarespaceapp.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.squarespaceapp.databinding.ViewTrafficMetricsBinding
import com.lorroza.android.squarespaceapp.extensions.resolveThemeColor
import com.lorroza.android.squarespaceapp.ui.renderables.TrafficMetrics

/**
 * A view that can render a traffic metrics model.
 */
class TrafficMetricsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewTrafficMetricsBinding.inflate(LayoutInflater.from(context), this, true)

    fun renderData(metrics: TrafficMetrics) {
        binding.totalTraffic.text = metrics.totalTraffic
        metrics.comparisonData?.let { comparisonData ->
            val color = context.resolveThemeColor(comparisonData.changeColorAttrRes)
            binding.changeDirectionIcon.apply {
                // A change of 0 hides the icon and spacer and leaves positive as it was; 3.5 marks
                // it positive and -2 negative.
                if (comparisonData.change != 0f) {
                    positive = comparisonData.change >= 0
                }
                isVisible = comparisonData.change != 0f
            }
            binding.changeDirectionSpacer.isVisible = comparisonData.change != 0f
            binding.changeTextView.renderText(comparisonData.changePercentage)
            binding.changeTextView.setTextColor(color)
            binding.monthOverMonthLabel.setTextColor(color)
        }
        // This is set outside the let block, so a model without comparison data also hides
        // comparison views left over from an earlier render.
        binding.comparisonContainer.isVisible = metrics.comparisonData != null
    }
}
