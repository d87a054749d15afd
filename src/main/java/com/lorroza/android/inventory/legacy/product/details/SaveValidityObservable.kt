/*
 * Acts as a property delegate that tells the presenter whether saving is allowed, based on its set
 * of save-blocking reasons.
 */
package com.lorroza.android.inventory.legacy.product.details

import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsSaveInvalidityReason
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SaveValidityObservable(
    initialValue: MutableSet<ProductDetailsSaveInvalidityReason>,
    private val presenter: ProductDetailsPresenter
) : ObservableProperty<MutableSet<ProductDetailsSaveInvalidityReason>>(initialValue) {

  /**
   * Runs only when the property is assigned a new set, not when the set is changed in place. An
   * empty set emits true; any reason emits false.
   */
  override fun afterChange(property: KProperty<*>,
      oldValue: MutableSet<ProductDetailsSaveInvalidityReason>,
      newValue: MutableSet<ProductDetailsSaveInvalidityReason>) =
      presenter.saveValiditySubject.onNext(newValue.isEmpty())

}
