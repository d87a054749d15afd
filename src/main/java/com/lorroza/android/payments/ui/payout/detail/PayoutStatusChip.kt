/*
 * Shows a payout's balance-transfer status as a chip whose background, label colour and icon tint
 * come from the theme, picked per status. The label text comes from a string resource. The colour
 * helpers are composable because they read theme colours. Their when expressions cover the three
 * statuses with no else branch, so adding a status stops compilation until each helper handles it.
 */
package com.lorroza.android.payments.ui.payout.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.design.components.Chip
import com.lorroza.android.payments.R
import com.lorroza.android.payments.api.BalanceTransferStatus
import com.lorroza.android.payments.ui.payout.list.label

@Composable
fun PayoutStatusChip(
    status: BalanceTransferStatus,
    modifier: Modifier = Modifier
) {
  // The same foreground colour drives both the label and the icon tint, so the text and icon
  // always match.
  Chip(
      modifier = modifier,
      backgroundColor = status.backgroundColor(),
      icon = R.drawable.ic_info_circle,
      label = stringResource(status.label()),
      labelColor = status.foregroundColor(),
      iconTint = status.foregroundColor()
  )
}

@Composable
fun BalanceTransferStatus.backgroundColor(): Color {
  return when (this) {
    BalanceTransferStatus.SUCCESSFUL -> RosettaTheme.colors.bg.success.default
    BalanceTransferStatus.FAILED -> RosettaTheme.colors.bg.danger.default
    BalanceTransferStatus.IN_TRANSIT -> RosettaTheme.colors.bg.accent.default
  }
}

@Composable
fun BalanceTransferStatus.foregroundColor(): Color {
  return when (this) {
    BalanceTransferStatus.SUCCESSFUL -> RosettaTheme.colors.fg.success
    BalanceTransferStatus.FAILED -> RosettaTheme.colors.fg.danger
    BalanceTransferStatus.IN_TRANSIT -> RosettaTheme.colors.fg.accent
  }
}
