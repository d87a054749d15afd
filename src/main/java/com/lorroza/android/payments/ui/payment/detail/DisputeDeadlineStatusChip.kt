/*
 * Shows an error-styled chip telling how many days remain to respond to a dispute, built from a
 * formatted string resource with an info icon tinted to match the text colour.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lorroza.android.design.components.Chip
import com.lorroza.android.design.components.ChipStyle
import com.lorroza.android.design.components.backgroundColor
import com.lorroza.android.design.components.foregroundColor
import com.lorroza.android.payments.R

@Composable
fun DisputeDeadlineStatusChip(dispute: DisputeDetailsRenderable, modifier: Modifier = Modifier) {
  // Any other dispute state returns before emitting anything, so nothing is drawn and the modifier
  // is never applied.
  if (dispute !is DisputeDetailsRenderable.DisputeNotSubmitted) return
  val text = stringResource(id = R.string.dispute_days_to_respond, dispute.numberOfDaysLeftToRespond)
  Chip(
      ChipStyle.ERROR.backgroundColor(),
      text,
      ChipStyle.ERROR.foregroundColor(),
      modifier,
      icon = R.drawable.ic_info_circle,
      iconTint = ChipStyle.ERROR.foregroundColor()
  )
}
