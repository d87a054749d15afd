/*
 * Builds dialog models for editing one feature's override. An enumerated feature becomes a
 * single-choice list with the current value preselected. A dynamic feature becomes a text field
 * prefilled with the current value as a string, with a keyboard type chosen from the class of its
 * default value. Both read the current value through the shared FeatureClient and return the
 * picked value through onValueUpdated, which runs only when the user acts on the returned
 * renderable. Typed input is parsed back to the default value's type first; input that cannot be
 * parsed throws instead.
 */
package com.lorroza.android.features.ui.conversion

import android.text.InputType
import com.lorroza.android.features.DynamicFeature
import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.features.ui.DialogRenderable
import com.lorroza.android.features.ui.R
import com.lorroza.android.mvvm.renderable.TextRenderable
import kotlin.reflect.KClass

/**
 * Generates [DialogRenderable] representations of [Feature] items. [DialogRenderable] instances are
 * parameterized by the specific type contained by the provided [Feature].
 */
internal class FeaturesDialogConverter(
  private val featureClient: FeatureClient
) {

  fun convert(
    feature: EnumeratedFeature<*>,
    onValueUpdated: (Any) -> Unit
  ): DialogRenderable {
    val currentValue = featureClient.valueForFeature(feature, feature.defaultValue::class)
    val items = feature.values.toList()
    val itemsText = items.map { TextRenderable.Literal(it.toString()) }
    // indexOf gives -1 when the stored value is not one of the options, so the first option is
    // preselected; for values [A, B, C] and a current value D the index is 0.
    val currentValueIndex = items.indexOf(currentValue).takeIf { it >= 0 } ?: 0
    return DialogRenderable.Enumerated(
      title = TextRenderable.Literal(feature.name),
      options = itemsText,
      selectedIndex = currentValueIndex
    ).apply {
      // Options were built from items in the same order, so a click on index 2 reports the third
      // value.
      onOptionClick = { index ->
        onValueUpdated(items[index])
      }
    }
  }

  fun convert(
    feature: DynamicFeature<*>,
    onValueUpdated: (Any) -> Unit
  ): DialogRenderable {
    // The runtime class of the default value fixes the hint text, the keyboard and the parse
    // target; a default of 5 gives Int::class.
    val dynamicFeatureType = feature.defaultValue::class
    val currentValue = featureClient.valueForFeature(feature, String::class)
    return DialogRenderable.Dynamic(
      title = TextRenderable.Literal(feature.name),
      hint = TextRenderable.StringRes(
        resId = R.string.lib_features_ui_input_hint,
        formatArgs = arrayOf(dynamicFeatureType.java.simpleName),
      ),
      prefill = TextRenderable.Literal(currentValue),
      inputType = getInputType(dynamicFeatureType),
    ).apply {
      onInputConfirmed = { input ->
        notifyWithCoercedValueOrThrow(input, dynamicFeatureType, onValueUpdated)
      }
    }
  }

  /**
   * Int and Long get a signed numeric keyboard, Double and Float add the decimal flag, and every
   * other class gets plain text.
   */
  private fun getInputType(valueClass: KClass<out Any>): Int {
    val wholeNumberFlags by lazy {
      InputType.TYPE_CLASS_NUMBER or
        InputType.TYPE_NUMBER_FLAG_SIGNED
    }
    val decimalNumberFlags by lazy {
      wholeNumberFlags or
        InputType.TYPE_NUMBER_FLAG_DECIMAL
    }
    val textFlags by lazy { InputType.TYPE_CLASS_TEXT }
    return when (valueClass) {
      Int::class, Long::class ->
        wholeNumberFlags
      Double::class, Float::class ->
        decimalNumberFlags
      else ->
        textFlags
    }
  }

  private fun notifyWithCoercedValueOrThrow(
    input: String,
    dynamicFeatureType: KClass<out Any>,
    onValueUpdated: (Any) -> Unit
  ) {
    // String input passes through unchanged, numeric types are parsed ("12a" for Int gives null),
    // and any other class yields null, so a null result throws rather than calling onValueUpdated.
    when (val newValue: Any? = when (dynamicFeatureType) {
      Int::class -> input.toIntOrNull()
      Long::class -> input.toLongOrNull()
      Double::class -> input.toDoubleOrNull()
      Float::class -> input.toFloatOrNull()
      String::class -> input
      else -> null
    }) {
      null -> throw DynamicValueCoercionException(value = input, valueClass = dynamicFeatureType)
      else -> onValueUpdated(newValue)
    }
  }
}
