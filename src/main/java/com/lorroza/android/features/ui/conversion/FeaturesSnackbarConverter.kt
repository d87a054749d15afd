/*
 * Builds the snackbar shown after an override changes, with a fixed restart message, restart
 * action label and blue action colour.
 */
package com.lorroza.android.features.ui.conversion

import com.lorroza.android.features.ui.R
import com.lorroza.android.features.ui.SnackbarRenderable
import com.lorroza.android.mvvm.renderable.ColorRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable

/** Generates a [SnackbarRenderable] to be displayed when a user has modified local feature overrides. */
internal class FeaturesSnackbarConverter {
  fun convertForRestart(onRestartClicked: () -> Unit): SnackbarRenderable {
    return SnackbarRenderable(
      text = TextRenderable.StringRes(R.string.lib_features_ui_restart_message),
      actionText = TextRenderable.StringRes(R.string.lib_features_ui_restart_action),
      actionColor = ColorRenderable.ColorRes(R.color.lib_features_ui_blue),
    ).apply {
      // Attached after construction, so each call returns a new renderable whose action runs the
      // given lambda only when tapped.
      this.onActionClicked = onRestartClicked
    }
  }
}
