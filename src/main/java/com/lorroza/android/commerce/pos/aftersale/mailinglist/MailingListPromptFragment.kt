/*
 * Shows the after-sale prompt that invites a customer to join the newsletter, with an email field
 * that can be prefilled. `create` stores the optional email and the order id as arguments, and the
 * fragment reads them back and passes them to the view model's `start` once the view exists. Two
 * observers drive the UI: a one-time initialization renderable sets up the email field, and each
 * prompt renderable updates the text, the join button state and the click handlers. Each button
 * click calls the view model callback first and then logs a tracking event.
 */
package com.lorroza.android.commerce.pos.aftersale.mailinglist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.delegates.FragmentDelegates.argument
import com.lorroza.android.commerce.common.delegates.FragmentDelegates.optionalArgument
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.putArgument
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.getName
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.commerce.databinding.FragmentMailingListPromptBinding
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MvvmFragment::class)
class MailingListPromptFragment : Hilt_MailingListPromptFragment() {

    private val binding by viewBinding(FragmentMailingListPromptBinding::bind)

    private val viewModel by viewModels<MailingListPromptViewModel>()

    /**
     * Both values come from the fragment arguments written by `create`, under the keys in the
     * companion object.
     */
    private val email: String? by optionalArgument<String>(EMAIL)
    private val orderId: String by argument<String>(ORDER_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mailing_list_prompt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            // The observers are registered before `start` is called, so they are already in place
            // for whatever `start` emits.
            register(initializationObservable) { initializationRenderable -> initialize(initializationRenderable) }
            register(renderableObservable) { renderable -> render(renderable) }

            start(email, orderId = orderId)
        }

        // The screen view is logged on every view creation, not only on the first one.
        eventTracker.view(
            ProductArea.POS,
            PosProductPage.CHECKOUT,
            PosObjectType.SCREEN,
            objectIdentifier = PosObjectIdentifier.NEWSLETTER_SIGNUP,
        )
    }

    override fun onDestroyView() {
        // `activity` is null once the fragment is detached, and then the keyboard step is skipped.
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        super.onDestroyView()
    }

    private fun initialize(initializationRenderable: MailingListInitializationRenderable) {
        binding.mailingListEmail.apply {
            input = initializationRenderable.prepopulatedText
            // Puts the cursor after the prefilled text: for a 6-character address, the selection
            // index is 6.
            setSelection(initializationRenderable.prepopulatedText.length)
            // The listener is attached only after the prefilled text has been assigned.
            setOnInputChangedListener(initializationRenderable.onTextChanged)
        }
    }

    private fun render(renderable: MailingListPromptRenderable) {
        binding.apply {
            receiptSentText.setText(renderable.promptText)
            // Every render replaces the click listeners, so a click always uses the callbacks of
            // the latest renderable.
            skipButton.setOnClickListener {
                // This throws if the view model never assigned the lateinit callback.
                renderable.onSkipClicked()
                trackNewsletterSkipped()
            }
            joinNewsletterButton.apply {
                isEnabled = renderable.isJoinButtonEnabled
                setOnClickListener {
                    renderable.onJoinNewsletterClicked()
                    trackedNewsletterSubscribed()
                }
            }
        }
    }

    private fun trackNewsletterSkipped() {
        eventTracker.interact(
            ProductArea.POS,
            PosProductPage.CHECKOUT,
            PosAction.SKIP,
            PosObjectType.NEWSLETTER,
            objectIdentifier = PosObjectIdentifier.NEWSLETTER_SIGNUP
        )
    }

    private fun trackedNewsletterSubscribed() {
        eventTracker.interact(
            ProductArea.POS,
            PosProductPage.CHECKOUT,
            PosAction.SUBSCRIBE,
            PosObjectType.NEWSLETTER,
            objectIdentifier = PosObjectIdentifier.NEWSLETTER_SIGNUP
        )
    }

    companion object {
        /**
         * Derived from the class name, so it follows renames.
         */
        val TAG: String = MailingListPromptFragment::class.getName()

        /**
         * The same keys are used for writing in `create` and for reading in the delegates.
         */
        private const val EMAIL = "emailAddress"
        private const val ORDER_ID = "orderId"

        /**
         * A null email is stored as well, and the optional delegate then yields null.
         */
        fun create(email: String?, orderId: String) = MailingListPromptFragment().apply {
            putArgument(EMAIL, email)
            putArgument(ORDER_ID, orderId)
        }
    }
}
