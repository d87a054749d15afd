/*
 * Runs the gift card redemption screen, where the view model's streams drive it. They set up the
 * amount field, pre-fill the amount, render the balance, error text and action button, and report
 * the chosen code. onAttach requires the host activity to implement Callback, and onDetach clears
 * it again. onViewCreated registers one handler per stream, starts the view model and logs a
 * screen view. initialize sends the user's amount and code edits back through lambdas on the init
 * renderable.
 */
package com.lorroza.android.commerce.business.giftcard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.discount.DiscountObjectType
import com.lorroza.android.commerce.business.discount.DiscountProductPage
import com.lorroza.android.commerce.common.Config
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.name
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.commerce.databinding.FragmentGiftCardRedemptionBinding
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commerce.ui.stubs.TextChangedListener
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.money.Money
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseGiftCardFragment::class)
class GiftCardRedemptionFragment : Hilt_GiftCardRedemptionFragment() {
    private val binding: FragmentGiftCardRedemptionBinding by viewBinding(FragmentGiftCardRedemptionBinding::bind)
    val viewModel: GiftCardRedemptionViewModel by viewModels()

    /**
     * Set in onAttach and cleared in onDetach, so a code chosen while detached is dropped by the
     * safe call below.
     */
    private var callback: Callback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_gift_card_redemption, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            register(initObservable) { initRenderable ->
                initialize(initRenderable)
            }

            register(sheetObservable) { renderable ->
                render(renderable)
            }

            register(amountObservable) { initialAmount ->
                renderInitialGiftCardAmount(initialAmount)
            }

            register(closeGiftCardObservable) { giftCardCode ->
                callback?.onRedeemGiftCardAmountSelected(giftCardCode)
            }

            // Called only after all four handlers above are registered.
            start()
        }

        eventTracker.view(ProductArea.GIFT_CARD, DiscountProductPage.DISCOUNTS_LIST, DiscountObjectType.SCREEN)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host activity lacks Callback, rather than losing the
        // selected code later.
        callback = if (context is Callback) {
            context
        } else {
            throw ClassCastException("$context must implement ${Callback::class.name}")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the activity after detach.
        callback = null
    }

    override fun onDestroyView() {
        // Make sure the keyboard is hidden if this fragment is detached or closed.
        activity?.apply {
            KeyboardUtils.hideKeyboard(this)
        }
        super.onDestroyView()
    }

    /**
     * Both lambdas on the renderable are lateinit, so they must be assigned before the first edit
     * arrives; otherwise reading them throws.
     */
    fun initialize(initRenderable: GiftCardRedemptionInitializeRenderable) {
        with(binding.giftCardRedemptionAmount) {
            initForMoney(initRenderable.initMoney)
            // Starts empty; renderInitialGiftCardAmount fills it in when amountObservable emits.
            input = null
            max = Config.DEFAULT_MAX_AMOUNT
            onInputChangedListener = { initRenderable.onAmountChanged(it) }
        }

        // Each call adds another listener, so calling initialize twice on the same view would
        // deliver every code change twice.
        binding.giftCardCode.addTextChangedListener(TextChangedListener { s, _, _, _ ->
            initRenderable.onGiftCardCodeChanged(s?.toString())
        })
    }

    /**
     * Overwrites whatever amount the user has already typed.
     */
    private fun renderInitialGiftCardAmount(remainingAmount: Money) {
        with(binding.giftCardRedemptionAmount) {
            input = remainingAmount
        }
    }

    /**
     * Applies one complete screen state, and the error text is set even when it is hidden.
     */
    fun render(renderable: GiftCardRedemptionRenderable) {
        binding.actionButton.render(renderable.actionButtonRenderable)
        binding.remainingBalanceValue.text = renderable.remainingBalanceValue
        // The value and its label get the same colour so they always match.
        binding.remainingBalanceValue.setTextColor(renderable.remainingBalanceTextColor)
        binding.remainingBalance.setTextColor(renderable.remainingBalanceTextColor)
        binding.remainingBalance.text = renderable.remainingBalanceText
        binding.giftCardError.text = renderable.giftCardCodeErrorText
        // GONE rather than INVISIBLE, so the hidden error takes up no space.
        binding.giftCardError.visibility = if (renderable.showGiftCardCodeError) View.VISIBLE else View.GONE
    }

    interface Callback {
        fun onRedeemGiftCardAmountSelected(giftCardCode: String)
    }

    companion object {
        @JvmField
        val TAG = GiftCardRedemptionFragment::class.name

        @JvmStatic
        fun create(): GiftCardRedemptionFragment = GiftCardRedemptionFragment()
    }
}
