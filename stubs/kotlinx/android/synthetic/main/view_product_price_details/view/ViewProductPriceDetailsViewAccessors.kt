// Stand-in for the removed Kotlin Android Extensions synthetic accessors of layout view_product_price_details:
// one property per view id that the callers use, looked up with findViewById.
package kotlinx.android.synthetic.main.view_product_price_details.view

import android.view.View
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.view.MoneyInputView
import com.lorroza.android.commerce.ui.view.SwitchInputView

val View.productRegularPriceInputView: MoneyInputView
    get() = findViewById(R.id.productRegularPriceInputView)

val View.productSalePriceInputView: MoneyInputView
    get() = findViewById(R.id.productSalePriceInputView)

val View.productSaleToggleView: SwitchInputView
    get() = findViewById(R.id.productSaleToggleView)
