/*
 * Shows a screen for entering a custom sale amount and a note, driven by CustomSaleViewModel. Once
 * the view exists, it subscribes to two streams and then starts the view model with the optional
 * id from its arguments. Each init renderable fills the money input and the note field, and wires
 * their edits back to that renderable's callbacks. Each sheet renderable updates only the action
 * button.
 */
package com.lorroza.android.commerce.pos.customsale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.Config
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.putArgument
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.getName
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.commerce.databinding.FragmentCustomSaleBinding
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commerce.ui.stubs.TextChangedListener
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.money.Money
import dagger.hilt.android.AndroidEntryPoint

private const val CUSTOM_SALE_ID = "customSaleId"

@AndroidEntryPoint(MvvmFragment::class)
class CustomSaleSheetFragment : Hilt_CustomSaleSheetFragment() {
    private val binding: FragmentCustomSaleBinding by viewBinding(FragmentCustomSaleBinding::bind)
    private val viewModel: CustomSaleViewModel by viewModels()

    /**
     * Null when there are no arguments, when the key is absent, or when the stored value is not a
     * String.
     */
    private val customSaleId: String? by lazy {
        arguments?.takeIf { it.containsKey(CUSTOM_SALE_ID) }?.let {
            it.get(CUSTOM_SALE_ID) as? String
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_custom_sale, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        register(viewModel.initObservable, onNext = ::initialize)
        register(viewModel.sheetObservable, onNext = ::render)

        viewModel.start(customSaleId)

        eventTracker.view(ProductArea.POS, PosProductPage.CUSTOM_AMOUNT, PosObjectType.SCREEN)
    }

    /**
     * Hides the soft keyboard before the view is destroyed; this is skipped when the fragment has
     * no activity.
     */
    override fun onDestroyView() {
        activity?.let {
            KeyboardUtils.hideKeyboard(it)
        }
        super.onDestroyView()
    }

    private fun initialize(renderable: CustomSaleInitializationRenderable) {
        with(binding.customSaleMoneyInputView) {
            // The zero amount sets the input's currency to the store currency before the stored
            // amount and the cap are applied.
            initForMoney(Money.zero(renderable.storeCurrency))
            input = renderable.amount
            max = Config.DEFAULT_MAX_AMOUNT
            // Every edit of the amount is reported to the renderable's callback.
            onInputChangedListener = { money ->
                renderable.onAmountChanged(money)
            }
        }

        // Only the new text is forwarded; a null sequence reaches onTextChanged as null.
        val noteTextWatcher = TextChangedListener { charSequence: CharSequence?, _: Int, _: Int, _: Int ->
            renderable.onTextChanged(charSequence?.toString())
        }
        with(binding.customSaleNote) {
            // The text is set before the watcher is attached, so the prefilled description is not
            // reported back as an edit.
            setText(renderable.description)
            addTextChangedListener(noteTextWatcher)
        }
    }

    private fun render(renderable: CustomSaleSheetRenderable) {
        binding.actionButton.render(renderable.posActionButtonRenderable)
    }

    companion object {
        fun create(customSaleId: String?): CustomSaleSheetFragment {
            return CustomSaleSheetFragment().apply {
                // Read back lazily by customSaleId when onViewCreated passes it to start.
                putArgument(CUSTOM_SALE_ID, customSaleId)
            }
        }

        val TAG = CustomSaleSheetFragment::class.getName()
    }
}
