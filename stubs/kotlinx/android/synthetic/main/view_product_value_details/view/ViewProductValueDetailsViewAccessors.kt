// Stand-in for the removed Kotlin Android Extensions synthetic accessors of layout view_product_value_details:
// one property per view id that the callers use, looked up with findViewById.
package kotlinx.android.synthetic.main.view_product_value_details.view

import android.view.View
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.view.MoneyInputView

val View.productValueInputView: MoneyInputView
    get() = findViewById(R.id.productValueInputView)
