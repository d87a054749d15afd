/*
 * Supplies the concrete layout for a money entry field built on BaseMoneyInputView: it inflates
 * ViewMoneyInputNewBinding into itself and gives the base class its edit text and input layout
 * through overrides.
 */
package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textfield.TextInputLayout
import com.lorroza.android.inventory.databinding.ViewMoneyInputNewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_MoneyInputView, which extends BaseMoneyInputView.
 */
@AndroidEntryPoint(BaseMoneyInputView::class)
class MoneyInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : Hilt_MoneyInputView<ViewMoneyInputNewBinding>(context, attrs, defStyleAttr, defStyleRes) {

    override fun initViewBinding() =
        ViewMoneyInputNewBinding.inflate(LayoutInflater.from(context), this)

    override val editText get() = binding.moneyInputEditText

    override val inputLayout: TextInputLayout get() = binding.moneyInputLayout
}
