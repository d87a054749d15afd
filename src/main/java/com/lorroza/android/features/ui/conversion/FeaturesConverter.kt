package com.lorroza.android.features.ui.conversion

import com.lorroza.android.features.DynamicFeature
import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.Feature
import com.lorroza.android.features.FeatureCategory
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.features.ui.FeatureRenderable
import com.lorroza.android.features.ui.R
import com.lorroza.android.mvvm.renderable.TextRenderable

/** Transforms list of [Feature] to a collection of renderables for display in the features screen. */
internal class FeaturesConverter(
  private val featureClient: FeatureClient
) {

  /**
   * Maps out the [Feature] instances to an ordered list of renderables, in which the features are
   * grouped together under a header that designates their [FeatureCategory].
   */
  fun convert(
    features: List<Feature<out Any>>,
    onEnumeratedFeatureClicked: (EnumeratedFeature<*>) -> Unit,
    onDynamicFeatureClicked: (DynamicFeature<*>) -> Unit
  ): List<FeatureRenderable> {
    val renderables = mutableListOf<FeatureRenderable>()

    // Starts as null so the first feature always gets a header.
    var currentCategory: FeatureCategory? = null
    // The sort is what keeps each category to a single header, because equal categories end up
    // adjacent. sortedBy is stable, so features keep their input order within a category.
    for (feature in features.sortedBy { it.category }) {
      // Output a section header any time the category changes (should only occur once per category
      // since the list is sorted by category).
      val categoryHeaderToRender = feature.category.takeIf { it != currentCategory }
      categoryHeaderToRender?.let { categoryHeader ->
        renderables += sectionHeaderFor(categoryHeader)
        currentCategory = categoryHeader
      }

      renderables += featureItemFor(feature, onEnumeratedFeatureClicked, onDynamicFeatureClicked)
      // A divider follows every feature, including the last one in the list.
      renderables += FeatureRenderable.Divider
    }

    return renderables
  }

  private fun sectionHeaderFor(category: FeatureCategory): FeatureRenderable.SectionHeader {
    return FeatureRenderable.SectionHeader(
      name = TextRenderable.Literal(category.name)
    )
  }

  private fun featureItemFor(
    feature: Feature<out Any>,
    onEnumeratedFeatureClicked: (EnumeratedFeature<*>) -> Unit,
    onDynamicFeatureClicked: (DynamicFeature<*>) -> Unit,
  ): FeatureRenderable.Feature {
    // Both reads are converted to String and differ only in the third argument. Equal strings show
    // the plain value; unequal strings show the default and current values together.
    val defaultValue = featureClient.valueForFeature(feature, String::class, false)
    val currentValue = featureClient.valueForFeature(feature, String::class, true)
    val currentValueText = if (defaultValue == currentValue) {
      // Current value is the default - just show the value
      TextRenderable.Literal(currentValue)
    } else {
      // Current value has been overridden - show a diff view
      TextRenderable.StringRes(R.string.lib_features_ui_value_overridden, defaultValue, currentValue)
    }

    return FeatureRenderable.Feature(
      name = TextRenderable.Literal(feature.name),
      description = feature.description.takeIf { it.isNotEmpty() }
        ?.let { TextRenderable.Literal(it) }
        ?: TextRenderable.StringRes(R.string.lib_features_ui_no_description),
      value = currentValueText
    ).apply {
      onClick = {
        onFeatureClick(
          feature,
          onEnumeratedFeatureClicked,
          onDynamicFeatureClicked,
        )
      }
    }
  }

  private fun onFeatureClick(
    feature: Feature<out Any>,
    onEnumeratedFeatureClicked: (EnumeratedFeature<*>) -> Unit,
    onDynamicFeatureClicked: (DynamicFeature<*>) -> Unit
  ) {
    // Any other Feature subtype throws here, when the item is clicked, not while the list is
    // built.
    when (feature) {
      is EnumeratedFeature<*> -> onEnumeratedFeatureClicked(feature)
      is DynamicFeature<*> -> onDynamicFeatureClicked(feature)
      else -> throw IllegalArgumentException("Unsupported feature type: ${feature::class.java.simpleName}")
    }
  }
}
