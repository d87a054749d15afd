/*
 * Wraps the Material AlertDialog in a themed form. The title and button labels come from string
 * resources, the body comes from a plain string, and every text uses the theme's default
 * foreground colour.
 */
package com.lorroza.android.design.components

import androidx.annotation.StringRes
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lorroza.android.design.R
import com.lorroza.android.design.RosettaTheme

/**
 * onConfirmation is last so callers can pass it as a trailing lambda. Confirming does not hide the
 * dialog, so the caller must stop composing it in that callback.
 */
@Composable
fun RosettaAlertDialog(
  @StringRes dialogTitle: Int,
  dialogText: String,
  @StringRes confirmButtonText: Int,
  onDismissRequest: () -> Unit,
  modifier: Modifier = Modifier,
  @StringRes dismissButtonText: Int? = null,
  onConfirmation: () -> Unit
) {
  AlertDialog(
    onDismissRequest = { onDismissRequest() },
    confirmButton = {
      TextButton(onClick = { onConfirmation() }) {
        Text(
          text = stringResource(confirmButtonText),
          color = RosettaTheme.colors.fg.default,
          style = RosettaTheme.typography.body.book
        )
      }
    },
    modifier = modifier,
    // The slot is always present; the button is only shown when a label is given.
    dismissButton = {
      if (dismissButtonText != null) {
        // Cancel reuses onDismissRequest, so to the caller it looks the same as a back press or an
        // outside tap.
        TextButton(onClick = { onDismissRequest() }) {
          Text(
            text = stringResource(dismissButtonText),
            color = RosettaTheme.colors.fg.default,
            style = RosettaTheme.typography.body.book
          )
        }
      }
    },
    title = {
      Text(
        text = stringResource(dialogTitle),
        color = RosettaTheme.colors.fg.default,
        style = RosettaTheme.typography.title
      )
    },
    text = {
      Text(
        text = dialogText,
        color = RosettaTheme.colors.fg.default,
        style = RosettaTheme.typography.body.book
      )
    }
  )
}

@Composable
@RosettaPreview
private fun AlertDialogPreview() {
  // The preview is wrapped in RosettaTheme so the dialog's RosettaTheme colour and typography
  // reads come from this theme block.
  RosettaTheme {
    RosettaAlertDialog(
      dialogTitle = R.string.off_ssl_exception_dialog_title,
      dialogText = "Lorem ipsum dolor sit amet. Hic accusantium optio cum molestiae deleniti id sedv ab autem maxime id corporis itaque ut iste impedit id sint dolorem ut architecto deserunt. ",
      confirmButtonText = R.string.off_exception_dialog_confirm,
      onDismissRequest = { /*no-op*/ },
      dismissButtonText = R.string.off_exception_dialog_cancel,
      onConfirmation = { /*no-op*/ }
    )
  }
}
