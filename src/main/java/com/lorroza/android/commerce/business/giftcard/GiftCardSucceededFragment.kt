/*
 * Shows the remaining balance of a gift card and passes the "done" tap back to the host. The gift
 * card code travels as a bundle argument written by create and read lazily in onViewCreated, which
 * hands it to the view model's start. The formatted amount comes back through the view model's
 * subject and is written into the text view. The host context must implement Callback, which is
 * checked in onAttach and cleared in onDetach.
 */
package com.lorroza.android.commerce.business.giftcard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.putArgument
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.name
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentGiftCardSucceedBinding
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bundle key that create writes and the giftCardCode delegate reads back.
 */
private const val GIFT_CARD_REDEMPTION_CODE = "giftCardRedemptionCode"

@AndroidEntryPoint(MvvmFragment::class)
class GiftCardSucceededFragment : Hilt_GiftCardSucceededFragment() {

    interface Callback {
        fun onGiftCardSucceededSelected()
    }

    companion object {
        @JvmStatic
        fun create(giftCardCode: String): GiftCardSucceededFragment = GiftCardSucceededFragment().apply {
            // create is the only shown path that sets this argument, so a fragment built with the
            // bare constructor throws when giftCardCode is first read.
            putArgument(GIFT_CARD_REDEMPTION_CODE, giftCardCode)
        }

        @JvmField
        val TAG: String = GiftCardSucceededFragment::class.name
    }

    /**
     * Non-null only between onAttach and onDetach; because of the ?. call on the button, a tap
     * outside that window does nothing.
     */
    private var callback: Callback? = null
    private val binding by viewBinding(FragmentGiftCardSucceedBinding::bind)
    /**
     * Resolved once, on first read in onViewCreated. A missing bundle throws directly, while a
     * missing key or a non-String value is rethrown through the catch with a hint about create.
     */
    private val giftCardCode: String by lazy {
        val arguments = arguments ?: throw IllegalArgumentException("$this has no arguments")
        try {
            if (!arguments.containsKey(GIFT_CARD_REDEMPTION_CODE)) {
                throw IllegalArgumentException("Bundle missing key $GIFT_CARD_REDEMPTION_CODE")
            }
            arguments.get(GIFT_CARD_REDEMPTION_CODE) as? String
                ?: throw IllegalArgumentException(
                    "Bundle value with key $GIFT_CARD_REDEMPTION_CODE is not of type ${String::class}"
                )
        } catch (e: IllegalArgumentException) {
            // Keeps the inner exception as the cause, so the specific failure is still visible.
            throw IllegalArgumentException(
                "The arguments of $this are missing the expected argument with key $GIFT_CARD_REDEMPTION_CODE" +
                    ". Did you create the Fragment using its static create method?",
                e
            )
        }
    }
    private val viewModel: GiftCardSucceededViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(
            R.layout.fragment_gift_card_succeed,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.doneButton.setOnClickListener { callback?.onGiftCardSucceededSelected() }
        viewModel.run {
            register(remainingAmountObservable) {
                binding.giftCardRemainingValue.text = it
            }
            start(giftCardCode)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time with ClassCastException if the host does not implement Callback.
        callback = context as? Callback
            ?: throw ClassCastException("$context must implement ${Callback::class.name}")
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }
}
