package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.databinding.ViewMetricDetailsTabBinding
import com.lorroza.android.analytics.ui.extensions.onPreDraw
import com.lorroza.android.analytics.ui.mvp.viewmodel.TabViewModel
import com.lorroza.android.analytics.ui.util.UIUtils

/**
 * View for populating and managing the content of tabs. These tabs are used on the metric details screen. Each
 * view represents a metric that has a title, value and optional comparison section.
 */
class MetricTabView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), MetricTabInterface {

    lateinit var binding: ViewMetricDetailsTabBinding
    lateinit var title: TextView
    lateinit var count: TextView
    lateinit var percentChangeContainer: View

    init {
        // Runs in the primary constructor, so the views are inflated and attached before render is
        // called.
        init(context)
    }

    private fun init(context: Context) {
        binding = ViewMetricDetailsTabBinding.inflate(LayoutInflater.from(context), this, true)
        title = binding.tabTitle
        percentChangeContainer = binding.changeContainer
        count = binding.tabValue
    }

    override fun render(renderable: TabViewModel) {
        binding.tabTitle.text = resources.getString(renderable.tabTitle)

        binding.tabValue.text = renderable.value

        // If there is a comparison container add elements for that section.
        renderable.tabComparisonViewModel?.let {
            // No comparison model means the change container is hidden and title and value are
            // shifted down.
            renderComparisionViewModel(it)
        } ?: removeChangeContainer()
    }

    private fun renderComparisionViewModel(viewModel: TabViewModel.TabComparisonViewModel) {
        val countColor = getComparisonColor(viewModel.positiveChange, viewModel.hasChange)

        // Render comparison data for the percentage change as well as comparison type.
        with(binding) {
            comparisonType.run {
                text = resources.getString(viewModel.comparisonTypeResource)
                setTextColor(countColor)
            }
            percentageChange.run {
                text = viewModel.percentageChange
                setTextColor(countColor)
            }
            // Shown again here because removeChangeContainer may have hidden it on an earlier
            // render of this view.
            changeContainer.visibility = View.VISIBLE
            tabChangeIndicator.run {
                setPositive(viewModel.positiveChange)
                // With no change, the indicator is removed from layout while the text still shows
                // in the neutral colour.
                visibility = if (viewModel.hasChange) View.VISIBLE else View.GONE
            }

            // Always clear translations that were applied when removing the change container view.
            tabTitle.translationY = 0f
            tabValue.translationY = 0f
        }
    }

    private fun removeChangeContainer() {
        with(binding) {
            // INVISIBLE rather than GONE keeps the container measured, so its height can drive the
            // shift below.
            changeContainer.visibility = View.INVISIBLE
            // Move title and count down to vertically center them. Waiting until change views are laid out
            // so that we can determine the height moving down by.
            binding.changeContainer.onPreDraw {
                // Half the container height, so a 40 px container moves title and value down 20
                // px.
                val valueTranslation = (binding.changeContainer.measuredHeight / 2).toFloat()
                tabTitle.translationY = valueTranslation
                tabValue.translationY = valueTranslation
            }
        }
    }

    private fun getComparisonColor(positive: Boolean, hasChange: Boolean): Int {
        return when {
            // hasChange is checked first, so an unchanged value is neutral whatever positiveChange
            // says.
            !hasChange -> UIUtils.getThemeColor(context, R.attr.neutralChange)
            positive -> UIUtils.getThemeColor(context, R.attr.positiveChange)
            else -> UIUtils.getThemeColor(context, R.attr.negativeChange)
        }
    }
}
