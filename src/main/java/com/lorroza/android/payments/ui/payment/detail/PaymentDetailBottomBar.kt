/*
 * Draws the bottom bar of the payment detail screen and owns the two dialogs that bar can open.
 * PaymentDetailBottomBar unwraps the state, keeps one remembered flag per dialog and passes the
 * dispute to PaymentDetailBottomBarContent. That composable picks either a lone primary button or
 * an accept button stacked above it. Pressing accept runs the caller's callback and then raises a
 * local flag. The accept dialog opens only when the state's showAcceptDisputeAlert is also true,
 * and confirming it calls onConfirmAcceptDispute before the flag is cleared. The evidence dialog
 * depends on its local flag alone.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.design.components.RosettaAlertDialog
import com.lorroza.android.design.components.RosettaPreview
import com.lorroza.android.payments.R

@Composable
fun PaymentDetailBottomBar(
    state: PaymentDetailState,
    onAcceptDisputeClick: () -> Unit,
    onConfirmAcceptDispute: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any state other than Content draws nothing at all, including both dialogs, because this
    // return comes before their code.
    val content = (state as? PaymentDetailState.Content) ?: return
    val payment = content.payment
    // A payment with no highestPriorityDispute also draws nothing.
    val dispute = payment.highestPriorityDispute ?: return

    // A dispute type without HasPrimaryButton draws neither the card nor the dialogs.
    if (dispute !is HasPrimaryButton) return

    // These flags use plain remember, so they survive recomposition but reset if the activity is
    // recreated.
    var shouldShowAcceptDisputeAlertDialog by remember { mutableStateOf(false) }
    var shouldShowDisputeEvidenceAlertDialog by remember { mutableStateOf(false) }

    Card(
        modifier = modifier.background(RosettaTheme.colors.base),
        shape = MaterialTheme.shapes.large,
        elevation = RosettaTheme.spacing.twelve,
    ) {
        // The accept button stays disabled while its confirmation dialog is shown.
        val isAcceptDisputeButtonEnabled by remember {
            // Wrapping the flag in derivedStateOf means this value is recomputed only when the
            // accept dialog flag flips.
            derivedStateOf { !shouldShowAcceptDisputeAlertDialog }
        }
        // The accept wrapper calls the caller's onAcceptDisputeClick first and then sets the local
        // flag. The evidence click only sets its own flag and calls nothing outside.
        PaymentDetailBottomBarContent(
            modifier = Modifier.padding(RosettaTheme.spacing.sixteen),
            dispute = dispute,
            onAcceptDisputeClick = {
                onAcceptDisputeClick()
                shouldShowAcceptDisputeAlertDialog = true
            },
            isAcceptDisputeButtonEnabled = isAcceptDisputeButtonEnabled,
            onDisputeEvidenceButtonClick = { shouldShowDisputeEvidenceAlertDialog = true }
        )
    }

    // The state is a Content here because a non-Content state already returned above. The accept
    // dialog needs both the local flag and the state's showAcceptDisputeAlert to be true.
    if (
        shouldShowAcceptDisputeAlertDialog &&
        state.showAcceptDisputeAlert
    ) {
        // The dispute is read again from the state here. If disputedAmount is null, no dialog
        // appears, but the flag stays true, so the accept button stays disabled.
        state.payment.highestPriorityDispute?.disputedAmount?.let { disputedAmount ->
            RosettaAlertDialog(
                dialogTitle = R.string.accept_dispute_dialog_title,
                dialogText = stringResource(
                    R.string.accept_dispute_dialog_text,
                    disputedAmount
                ),
                confirmButtonText = R.string.accept_dispute_dialog_confirm_button_text,
                onConfirmation = {
                    onConfirmAcceptDispute()
                    shouldShowAcceptDisputeAlertDialog = false
                },
                dismissButtonText = R.string.cancel_text,
                onDismissRequest = { shouldShowAcceptDisputeAlertDialog = false },
            )
        }
    }

    // Confirm and dismiss both just clear the flag, so this dialog has no effect outside the
    // composable.
    if (shouldShowDisputeEvidenceAlertDialog) {
        RosettaAlertDialog(
            dialogTitle = R.string.dispute_evidence_dialog_title,
            dialogText = stringResource(R.string.dispute_evidence_dialog_text),
            confirmButtonText = R.string.ok_text,
            onConfirmation = { shouldShowDisputeEvidenceAlertDialog = false },
            onDismissRequest = { shouldShowDisputeEvidenceAlertDialog = false },
        )
    }
}

@Composable
fun PaymentDetailBottomBarContent(
    dispute: DisputeDetailsRenderable,
    isAcceptDisputeButtonEnabled: Boolean,
    onAcceptDisputeClick: () -> Unit,
    modifier: Modifier = Modifier,
    onDisputeEvidenceButtonClick: () -> Unit,
) {
    // With HasSecondaryButton, the accept button sits above the primary button in a Column with
    // four-unit spacing, and the caller's modifier goes on the Column. Otherwise the primary
    // button alone receives that modifier. Only the accept button reads
    // isAcceptDisputeButtonEnabled, and the primary button is never disabled here.
    if (dispute is HasSecondaryButton) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(RosettaTheme.spacing.four),
            horizontalAlignment = Alignment.Start
        ) {
            DisputeSecondaryButton(
                dispute = dispute,
                onAcceptDisputeClick = onAcceptDisputeClick,
                isEnabled = isAcceptDisputeButtonEnabled
            )
            DisputePrimaryButton(
                dispute = dispute,
                onClick = onDisputeEvidenceButtonClick
            )
        }
    } else {
        DisputePrimaryButton(
            modifier = modifier,
            dispute = dispute,
            onClick = onDisputeEvidenceButtonClick
        )
    }
}

@Composable
fun DisputeSecondaryButton(
    dispute: HasSecondaryButton,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onAcceptDisputeClick: () -> Unit
) {
    // fillMaxWidth is chained after the caller's modifier, so the button always spans the
    // available width.
    OutlinedButton(
        modifier = modifier.fillMaxWidth(),
        onClick = { onAcceptDisputeClick() },
        enabled = isEnabled,
    ) {
        Text(
            text = stringResource(dispute.secondaryButtonText),
        )
    }
}

@Composable
fun DisputePrimaryButton(
    dispute: DisputeDetailsRenderable,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Worked cases: a DisputeNotSubmitted with isDraft true gets the continue-response text, and a
    // DisputeSubmitted gets view-submitted-evidence. A non-draft DisputeNotSubmitted, or any other
    // type, falls through to start-response.
    val isDraft = (dispute as? DisputeDetailsRenderable.DisputeNotSubmitted)?.isDraft == true
    val isSubmitted = dispute is DisputeDetailsRenderable.DisputeSubmitted
    val textForDisputeEvidenceButton = when {
        isDraft -> R.string.payment_detail_button_continue_dispute_response
        isSubmitted -> R.string.payment_detail_button_view_submitted_evidence
        else -> R.string.payment_detail_button_start_dispute_response
    }
    Button(
        modifier = modifier.fillMaxWidth(),
        onClick = { onClick() },
    ) {
        Text(stringResource(textForDisputeEvidenceButton))
    }
}

/**
 * Each preview wraps its piece in RosettaTheme, which supplies the RosettaTheme colors and spacing
 * these composables read.
 */
@RosettaPreview
@Composable
private fun DisputeSecondaryButtonPreview() {
    RosettaTheme {
        DisputeSecondaryButton(
            modifier = Modifier,
            dispute = getDisputeNotSubmitted(),
            onAcceptDisputeClick = {},
            isEnabled = true
        )
    }
}

@RosettaPreview
@Composable
private fun DisputePrimaryButtonPreview() {
    RosettaTheme {
        DisputePrimaryButton(
            dispute = getDisputeSubmitted(),
            onClick = {},
        )
    }
}

@RosettaPreview
@Composable
private fun PaymentDetailBottomBarContentPreview() {
    RosettaTheme {
        // Whether this preview shows one button or two depends on whether getDisputeSubmitted's
        // value implements HasSecondaryButton.
        PaymentDetailBottomBarContent(
            dispute = getDisputeSubmitted(),
            onAcceptDisputeClick = {},
            isAcceptDisputeButtonEnabled = true,
            onDisputeEvidenceButtonClick = {},
        )
    }
}
