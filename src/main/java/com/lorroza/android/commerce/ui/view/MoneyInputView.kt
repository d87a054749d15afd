/*
 * Supplies the layout resource and child-view lookups that BaseMoneyInputView works with, while
 * Hilt generates the Hilt_MoneyInputView superclass so the view can receive injection. The getters
 * call findViewById on each access instead of caching the views.
 */
package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import com.google.android.material.textfield.TextInputLayout
import com.lorroza.android.commerce.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMoneyInputView::class)
class MoneyInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Hilt_MoneyInputView(context, attrs, defStyleAttr, defStyleRes) {
    override val layoutResourceId: Int
        @LayoutRes
        get() = R.layout.view_money_input

    override val editText: SelectionPropagatingEditText
        get() = findViewById(R.id.moneyInputEditText)

    /**
     * Nullable, so findViewById may return null if the inflated layout has no view with this id.
     */
    override val inputLayout: TextInputLayout?
        get() = findViewById(R.id.moneyInputLayout)
}
