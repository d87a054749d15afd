/*
 * Builds the mailing-list prompt state from the inputs and callbacks. The title depends on whether
 * an initial input was given, the validity flag comes from the email validator, and the skip and
 * join callbacks are attached to the returned renderable.
 */
package com.lorroza.android.commerce.pos.aftersale.mailinglist

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.util.EmailValidator
import javax.inject.Inject

class MailingListPromptConverter @Inject constructor(
        private val validator: EmailValidator,
        private val stringResolver: StringResolver
) {

    fun convert(
            initialInput: String?,
            currentInput: String,
            onSkipClicked: () -> Unit,
            onJoinNewsletterClicked: () -> Unit
    ): MailingListPromptRenderable {

        // Only a null initialInput chooses the order-complete title. Any non-null value, even an
        // empty one, chooses the receipt-sent title.
        val title = if (initialInput == null) {
            stringResolver.getString(R.string.mailing_list_prompt_order_complete)
        } else {
            stringResolver.getString(R.string.mailing_list_prompt_receipt_sent)
        }

        // Validity is checked on currentInput alone; initialInput only affects the title.
        val isValidInput = validator.isValid(currentInput)

        return MailingListPromptRenderable(title, isValidInput, currentInput).apply {
            this.onSkipClicked = onSkipClicked
            this.onJoinNewsletterClicked = onJoinNewsletterClicked
        }
    }
}
