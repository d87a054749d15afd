/*
 * Shows the receipt step after an order submission. The fragment reads the OrderSubmission from
 * its arguments and passes it to ReceiptViewModel.start once its view exists. Each
 * ReceiptRenderable the view model emits is then drawn by render. Text typed into the email field
 * goes back to the view model. Every click handler calls a callback taken from the renderable
 * drawn most recently. The render observer is registered before start is called.
 */
package com.lorroza.android.commerce.pos.aftersale.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.delegates.FragmentDelegates.argument
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.putArgument
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentReceiptBinding
import com.lorroza.android.commerce.pos.aftersale.processing.OrderSubmission
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MvvmFragment::class)
class ReceiptFragment : Hilt_ReceiptFragment() {

    private val binding: FragmentReceiptBinding by viewBinding(FragmentReceiptBinding::bind)

    val viewModel: ReceiptViewModel by viewModels()

    /**
     * Read from the fragment arguments under ORDER_SUBMISSION; only create() puts it there, so
     * build the fragment through create().
     */
    private val orderSubmission: OrderSubmission by argument(ORDER_SUBMISSION)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_receipt, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        register(viewModel.renderableObservable, this::render)

        viewModel.start(orderSubmission)

        // Null input is dropped, so onTextChanged only ever receives non-null text.
        binding.receiptEmailInputView.setOnInputChangedListener { if (it != null) viewModel.onTextChanged(it) }

        eventTracker.view(
            productArea = ProductArea.POS,
            productPage = PosProductPage.CHECKOUT,
            objectIdentifier = PosObjectIdentifier.RECEIPT,
            objectType = PosObjectType.SCREEN
        )
    }

    /**
     * Each call sets every bound view from the new state, including visibility and enabled flags,
     * so the screen reflects only the latest renderable.
     */
    private fun render(renderable: ReceiptRenderable) {
        binding.receiptTitle.text = renderable.title

        binding.receiptEmailInputView.isVisible = renderable.email.isEmailVisible
        binding.skipButton.isVisible = renderable.email.isSkipVisible
        // The listener reads onSkipButtonClicked when clicked, not when rendered, so the lateinit
        // callback must be assigned before the first click or the access throws.
        binding.skipButton.setOnClickListener { renderable.onSkipButtonClicked() }

        binding.grandTotal.text = renderable.amounts.grandTotal
        binding.tenderAmount.text = renderable.amounts.tender
        binding.tenderAmount.isVisible = renderable.amounts.isTenderVisible
        binding.changeAmount.text = renderable.amounts.change
        binding.changeAmount.isVisible = renderable.amounts.isChangeVisible

        binding.receiptDelayReason.text = renderable.receiptReason.reasonText
        binding.receiptDelayReason.isVisible = renderable.receiptReason.isReasonVisible
        // Both delay views share one visibility flag, but only receiptDelayReason gets text from
        // the renderable.
        binding.orderDelayReason.isVisible = renderable.receiptReason.isReasonVisible
        binding.squareReceiptLink.isVisible = renderable.receiptReason.isSquareLinkVisible
        binding.squareReceiptLink.setOnClickListener { renderable.receiptReason.onSquareLinkClicked() }

        binding.receiptActionButton.text = renderable.actionButton.actionButtonText
        binding.receiptActionButton.isEnabled = renderable.actionButton.isActionButtonEnabled
        // Replaced on every render, so a click always goes to the newest renderable's callback.
        binding.receiptActionButton.setOnClickListener { renderable.onActionButtonClicked() }
    }

    companion object {
        val TAG = "ReceiptFragment"
        private const val ORDER_SUBMISSION = "submission"

        /**
         * Stores the submission in the new fragment's arguments under the same key that the
         * orderSubmission delegate reads.
         */
        fun create(submission: OrderSubmission): ReceiptFragment = ReceiptFragment().apply {
            putArgument(ORDER_SUBMISSION, submission)
        }
    }
}
