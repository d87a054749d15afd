/*
 * Shows a marketing message as a bottom sheet that opens fully expanded. The message is stored in
 * the fragment arguments by create, read back in onViewCreated and sent to the view model as a
 * load action. View model state drives render, and one-off effects drive navigation and dismissal.
 * Button clicks and cancellation go back to the view model as actions. The activity-launch,
 * view-intent and dismiss effects close the sheet, while the in-app browser effect leaves it open.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.FragmentDialogMarketingBinding
import com.lorroza.android.squarespaceapp.marketing.MarketingMessage
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.viewmodel.MarketingDialogAction
import com.lorroza.android.squarespaceapp.viewmodel.MarketingDialogEffect
import com.lorroza.android.squarespaceapp.viewmodel.MarketingDialogState
import com.lorroza.android.squarespaceapp.viewmodel.MarketingDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_MarketingDialogFragment as a subclass of BottomSheetDialogFragment, which is
 * what lets the router field be injected.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class MarketingDialogFragment : Hilt_MarketingDialogFragment() {

    /**
     * Used only for the in-app browser effect.
     */
    @Inject
    lateinit var router: Router

    /**
     * Inflates the layout here, so the binding below binds to this view instead of inflating its
     * own.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_dialog_marketing, container, false)

    private val viewModel: MarketingDialogViewModel by viewModels()

    /**
     * Bound from the view made in onCreateView, so it is only usable from onViewCreated onward.
     */
    private val binding: FragmentDialogMarketingBinding by viewBinding(
        FragmentDialogMarketingBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            effect.observe(this@MarketingDialogFragment, ::handleEffect)
            state.observe(this@MarketingDialogFragment, ::render)
        }

        with(binding) {
            ctaButton.setOnClickListener {
                viewModel.sendAction(MarketingDialogAction.CtaButtonClicked)
            }
            dismissButton.setOnClickListener {
                viewModel.sendAction(MarketingDialogAction.DismissButtonClicked)
            }
        }

        // A safe cast, so a fragment with no arguments or with a non-MarketingMessage value sends
        // no load action.
        val message = (arguments?.getSerializable(ARG_MARKETING_MESSAGE) as? MarketingMessage)

        message?.let {
            viewModel.sendAction(MarketingDialogAction.LoadMessage(it))
        }
    }

    private fun render(state: MarketingDialogState) {
        // A state with no message changes no views.
        state.message?.let { message ->
            with(binding) {
                heroImage.setImageResource(message.image)
                title.text = message.title
                body.text = message.body
                ctaButton.text = message.ctaText
                dismissButton.isVisible = message.hasDismissButton
                // A null label keeps the button text from the layout.
                message.dismissButtonLabel?.let {
                    dismissButton.text = it
                }
            }
        }
    }

    private fun handleEffect(effect: MarketingDialogEffect) {
        when (effect) {
            is MarketingDialogEffect.LaunchUrl -> {
                // Does not dismiss, so the sheet is still there when the browser returns.
                router.startInAppBrowser(effect.url)
            }
            is MarketingDialogEffect.LaunchActivity -> {
                // Has a data URI but no explicit action, and marks the launch with a boolean
                // extra.
                val intent = Intent()
                intent.data = Uri.parse(effect.url)
                intent.putExtra("extra-marketing-message", true)
                requireActivity().startActivity(intent)
                dismiss()
            }
            is MarketingDialogEffect.NewTabIntent -> {
                val intent = Intent(Intent.ACTION_VIEW, effect.deeplinkUri)
                requireActivity().startActivity(intent)
                dismiss()
            }
            is MarketingDialogEffect.Dismiss -> {
                dismiss()
            }
        }
    }

    /**
     * Back presses or taps outside the sheet cancel it, and the view model is told before the base
     * class handles the cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.sendAction(MarketingDialogAction.Canceled)
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The sheet container is looked up when the dialog is shown, after the fragment view
            // has been placed inside it.
            setOnShowListener { d -> setupBottomSheetDialog(d as BottomSheetDialog) }
        }

    private fun setupBottomSheetDialog(bottomSheetDialog: BottomSheetDialog) {
        // Material's own container id, cast on the assumption that it is a FrameLayout.
        val bottomSheet: FrameLayout =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
            BottomSheetBehavior.from(bottomSheet)
        // Opens fully instead of at the collapsed peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        val TAG: String = MarketingDialogFragment::class.java.simpleName

        private val ARG_MARKETING_MESSAGE = TAG + ".marketingMessage"

        /**
         * The only route for the message into the fragment, and because arguments are kept when
         * the fragment is recreated, the message is loaded again after recreation.
         */
        fun create(message: MarketingMessage): MarketingDialogFragment =
            MarketingDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_MARKETING_MESSAGE, message)
                }
            }
    }
}
