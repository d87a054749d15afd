/*
 * Shows a full-screen, non-cancelable dialog while a completed Square checkout is submitted, then
 * switches its status text to a success message. create() stores the checkout result in the
 * fragment arguments, and checkoutResult reads it back lazily. When the view is created, the
 * fragment first subscribes to the view model's success signal, then passes the result to the view
 * model to start submission, and logs a screen view. The view model does all the submitting and
 * navigating; this fragment only renders the success state.
 */
package com.lorroza.android.commerce.pos.aftersale.processing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.putArgument
import com.lorroza.android.commerce.common.ui.mvvm.MvvmDialogFragment
import com.lorroza.android.commerce.databinding.FragmentProcessingSaleBinding
import com.lorroza.android.commerce.pos.checkout.SquareCheckoutResult
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MvvmDialogFragment::class)
class ProcessingFragment : Hilt_ProcessingFragment() {

    companion object {
        private const val CHECKOUT_RESULT = "CHECKOUT_RESULT"
        val TAG: String = "ProcessingFragment"

        fun create(checkoutResult: SquareCheckoutResult): ProcessingFragment {
            return ProcessingFragment().apply { putArgument(CHECKOUT_RESULT, checkoutResult) }
        }
    }

    private val binding: FragmentProcessingSaleBinding by viewBinding(FragmentProcessingSaleBinding::bind)

    val viewModel: ProcessingViewModel by viewModels()

    // Reads the checkout result passed in through create(); fails loudly when it is absent or of the wrong type
    val checkoutResult: SquareCheckoutResult by lazy {
        // A null arguments bundle throws right here, outside the try, so that error is not wrapped
        // with the hint about create(). A key that is present but holds null fails the as? cast
        // and is reported as the wrong type.
        val arguments = arguments ?: throw IllegalArgumentException("$this has no arguments")
        try {
            if (!arguments.containsKey(CHECKOUT_RESULT)) {
                throw IllegalArgumentException("Bundle missing key $CHECKOUT_RESULT")
            }
            arguments.get(CHECKOUT_RESULT) as? SquareCheckoutResult
                ?: throw IllegalArgumentException(
                    "Bundle value with key $CHECKOUT_RESULT is not of type ${SquareCheckoutResult::class}"
                )
        } catch (e: IllegalArgumentException) {
            // Both inner failures are rewrapped with the original kept as the cause, so the stack
            // trace shows the specific problem and the hint about create().
            throw IllegalArgumentException(
                "The arguments of $this are missing the expected argument with key $CHECKOUT_RESULT" +
                    ". Did you create the Fragment using its static create method?",
                e
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // isCancelable = false stops back presses and outside touches from dismissing the dialog
        // while the order is being submitted.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated here, and the binding delegate binds to this view when render()
        // first touches it.
        return inflater.inflate(R.layout.fragment_processing_sale, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // successObservable is a BehaviorSubject, so a view created after success has already
        // fired still receives it and shows the success text.
        viewModel.successObservable.register {
            render()
        }

        // Results that are not Success return early in the view model, so the status text keeps
        // its initial layout value.
        viewModel.start(checkoutResult)

        eventTracker.view(
            ProductArea.POS,
            PosProductPage.CHECKOUT,
            PosObjectType.SCREEN,
            objectIdentifier = PosObjectIdentifier.PROCESSING
        )
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is sized here and not in onCreate, because the window exists by
        // onStart; MATCH_PARENT in both directions makes it fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun render() {
        binding.statusText.setText(R.string.after_sale_success)
    }
}
