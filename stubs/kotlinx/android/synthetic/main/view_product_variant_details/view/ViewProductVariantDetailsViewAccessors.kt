// Stand-in for the removed Kotlin Android Extensions synthetic accessors of layout view_product_variant_details:
// one property per view id that the callers use, looked up with findViewById.
package kotlinx.android.synthetic.main.view_product_variant_details.view

import android.view.View
import android.widget.LinearLayout
import com.lorroza.android.commerce.R

val View.productVariantsAttributeContainerView: LinearLayout
    get() = findViewById(R.id.productVariantsAttributeContainerView)
