/*
 * Draws a rounded card for a dispute that has reached its final outcome: a muted title, then a
 * description whose form depends on the dispute's type. A won chargeback shows plain text with the
 * disputed amount formatted in. A dispute implementing HasLearnMoreLink shows its description with
 * the link text inserted, accent-coloured and tagged with a string annotation. A tap resolves that
 * annotation at the tapped offset and passes the dispute's URL to the caller's callback. Any other
 * dispute shows only the title.
 */
package com.lorroza.android.payments.ui.payment.detail.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.EvidenceStatus
import com.lorroza.android.payments.ui.payment.detail.DisputeDetailsRenderable
import com.lorroza.android.payments.ui.payment.detail.FinalOutcomeDispute
import com.lorroza.android.payments.ui.payment.detail.HasLearnMoreLink

// Tag used for the string annotation in the learn more banner text.
private const val STRING_ANNOTATION_TAG_LEARN_MORE = "learnMore"

/**
 * When onLearnMoreLinkClick is null, the link is still drawn but tapping it does nothing.
 */
@Composable
internal fun FinalOutcomeDisputeBannerCard(
    dispute: FinalOutcomeDispute,
    modifier: Modifier = Modifier,
    onLearnMoreLinkClick: ((learnMoreUrl: String) -> Unit)? = null,
) {
    val shape = RoundedCornerShape(RosettaTheme.spacing.eight)
    // Background comes before padding, so the fill covers the padded area as well as the content.
    Column(
        modifier = modifier
            .background(
                color = RosettaTheme.colors.bg.default,
                shape = shape,
            )
            .padding(RosettaTheme.spacing.sixteen)
            .clip(shape),
        verticalArrangement = Arrangement.spacedBy(RosettaTheme.spacing.eight),
    ) {
        Text(
            text = stringResource(dispute.bannerTitle),
            color = RosettaTheme.colors.fg.muted,
            style = RosettaTheme.typography.label,
        )
        // The won check runs before the HasLearnMoreLink check, so a won chargeback always takes
        // the plain-text path.
        if (dispute is DisputeDetailsRenderable.FinalOutcomeChargebackWon) {
            Text(
                text = stringResource(dispute.bannerDescription, dispute.disputedAmount),
                color = RosettaTheme.colors.fg.default,
                style = RosettaTheme.typography.body.book,
            )
        } else if (dispute is HasLearnMoreLink) {
            val learnMoreText = stringResource(dispute.learnMoreLinkText)
            // The link text is passed as a format argument, so it appears inside the localized
            // sentence wherever that string resource places it.
            val description = stringResource(dispute.bannerDescription, learnMoreText)
            // The first occurrence of the link text marks where the clickable span begins;
            // everything before it is appended unstyled.
            val linkStart = description.indexOf(learnMoreText)
            val annotatedString = buildAnnotatedString {
                append(description.substring(0, linkStart))
                // The annotation covers only what is appended between this push and the pop below,
                // so only the link text is tappable.
                pushStringAnnotation(
                    tag = STRING_ANNOTATION_TAG_LEARN_MORE,
                    annotation = learnMoreText,
                )
                withStyle(
                    style = SpanStyle(
                        color = RosettaTheme.colors.fg.accent,
                    ),
                ) {
                    append(learnMoreText)
                }
                pop()
            }
            // ClickableText reports the character offset of a tap. Querying the annotations over
            // the zero-width range at that offset returns only those covering that character. For
            // example, a tap on plain text yields an empty list, and firstOrNull is then null.
            ClickableText(
                text = annotatedString,
                style = RosettaTheme.typography.body.book.copy(color = RosettaTheme.colors.fg.default),
                onClick = { offset ->
                    annotatedString.getStringAnnotations(
                        tag = STRING_ANNOTATION_TAG_LEARN_MORE,
                        start = offset,
                        end = offset,
                    ).firstOrNull()?.let {
                        // The URL comes from the dispute itself, not from the annotation's stored
                        // value, which holds the link text.
                        onLearnMoreLinkClick?.invoke(dispute.learnMoreUrl)
                    }
                },
            )
        }
    }
}

@Preview
@Composable
private fun FinalOutcomeDisputeBannerCardPreview() {
    RosettaTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(RosettaTheme.spacing.eight),
            modifier = Modifier.padding(RosettaTheme.spacing.eight),
        ) {
            // Three variants are stacked: lost or missed deadline, won, and accepted. The first
            // and third show the link path and the won one shows the plain path. No callback is
            // passed, so link taps do nothing in the preview.
            listOf(
                DisputeDetailsRenderable.FinalOutcomeChargebackLostOrMissedDeadline(
                    evidenceStatus = EvidenceStatus.SUBMITTED,
                    bannerTitle = R.string.dispute_banner_dispute_chargeback_final_outcome_title,
                    bannerDescription = R.string.dispute_banner_dispute_chargeback_lost_or_missed_deadline_description,
                    learnMoreLinkText = R.string.learn_more_text,
                    learnMoreUrl = "http://www.example.com",
                    disputedAmount = "CAD$10",
                ),
                DisputeDetailsRenderable.FinalOutcomeChargebackWon(
                    evidenceStatus = EvidenceStatus.SUBMITTED,
                    bannerTitle = R.string.dispute_banner_dispute_chargeback_final_outcome_title,
                    bannerDescription = R.string.dispute_banner_dispute_chargeback_won_description,
                    disputedAmount = "CAD $10",
                ),
                DisputeDetailsRenderable.FinalOutcomeDisputeAccepted(
                    evidenceStatus = EvidenceStatus.ACCEPTED,
                    bannerTitle = R.string.dispute_banner_dispute_chargeback_final_outcome_title,
                    bannerDescription = R.string.dispute_banner_dispute_accepted_description,
                    learnMoreLinkText = R.string.learn_more_text,
                    learnMoreUrl = "http://www.example.com",
                    disputedAmount = "CAD $10",
                ),
            ).forEach { state ->
                FinalOutcomeDisputeBannerCard(dispute = state)
            }
        }
    }
}
