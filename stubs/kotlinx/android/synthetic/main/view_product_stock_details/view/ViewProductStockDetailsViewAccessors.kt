// Stand-in for the removed Kotlin Android Extensions synthetic accessors of layout view_product_stock_details:
// one property per view id that the callers use, looked up with findViewById.
package kotlinx.android.synthetic.main.view_product_stock_details.view

import android.view.View
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.view.IntInputView
import com.lorroza.android.commerce.ui.view.SwitchInputView

val View.productStockStockInputView: IntInputView
    get() = findViewById(R.id.productStockStockInputView)

val View.productStockToggleStockView: SwitchInputView
    get() = findViewById(R.id.productStockToggleStockView)
