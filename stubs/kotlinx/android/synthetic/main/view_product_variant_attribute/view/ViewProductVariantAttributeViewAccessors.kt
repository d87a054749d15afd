// Stand-in for the removed Kotlin Android Extensions synthetic accessors of layout view_product_variant_attribute:
// one property per view id that the callers use, looked up with findViewById.
package kotlinx.android.synthetic.main.view_product_variant_attribute.view

import android.view.View
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.view.TwoLineView

val View.productVariantAttributeLowStockIndicatorView: View
    get() = findViewById(R.id.productVariantAttributeLowStockIndicatorView)

val View.productVariantAttributeView: TwoLineView
    get() = findViewById(R.id.productVariantAttributeView)
