/*
 * Lays out a full-width row with a label column on the left (name text, an optional icon after it,
 * an optional muted subtitle below) and caller-supplied content on the right, pushed apart by
 * SpaceBetween. Click handling applies only to the content box, and which clickable modifier it
 * gets depends on which of the two handlers are non-null. Two previews render the row with
 * placeholder strings, one with and one without a subtitle.
 */
package com.lorroza.android.payments.ui.shared

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LabeledContentRow(
  modifier: Modifier = Modifier,
  @StringRes nameResId: Int,
  @DrawableRes icon: Int? = null,
  @StringRes subTitleResId: Int? = null,
  onContentClick: (() -> Unit)? = null,
  onContentLongClick: (() -> Unit)? = null,
  content: @Composable BoxScope.() -> Unit
) {
  // With only a long-click handler, a plain tap triggers it.
  val contentModifier = when {
    // When both handlers exist, combinedClickable tells a tap from a long press; a plain clickable
    // cannot report long presses.
    onContentClick != null && onContentLongClick != null -> {
      Modifier.combinedClickable(
        onClick = onContentClick,
        onLongClick = onContentLongClick
      )
    }
    onContentClick != null -> Modifier.clickable(onClick = onContentClick)
    onContentLongClick != null -> Modifier.clickable(onClick = onContentLongClick)
    else -> Modifier
  }

  // fillMaxWidth is what lets SpaceBetween push the content box to the far edge; without it the
  // row wraps its children and they sit side by side.
  Row(
    modifier = modifier.fillMaxWidth()
      .padding(vertical = RosettaTheme.spacing.eight),
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.SpaceBetween
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
      ) {
        Text(
          text = stringResource(id = nameResId),
          color = RosettaTheme.colors.fg.default,
          style = RosettaTheme.typography.body.book
        )

        // The icon follows the name on the same line, padded four on each side and sized sixteen;
        // a null contentDescription leaves it out of accessibility output.
        if (icon != null) {
          Image(
            modifier = Modifier.padding(horizontal = RosettaTheme.spacing.four)
              .size(RosettaTheme.spacing.sixteen),
            painter = painterResource(icon),
            contentDescription = null
          )
        }
      }

      if (subTitleResId != null) {
        Text(
          text = stringResource(id = subTitleResId),
          color = RosettaTheme.colors.fg.muted,
          style = RosettaTheme.typography.bodySmall.book
        )
      }
    }

    // Only this box carries the click modifier, so taps on the label column never reach the
    // handlers.
    Box(
      contentAlignment = Alignment.TopStart,
      modifier = contentModifier
    ) {
      // content runs in BoxScope, so callers can use align inside the box.
      content()
    }
  }
}

@Composable
@Preview
private fun LabeledContentRowPreview() {
  RosettaTheme {
    LabeledContentRow(
      nameResId = R.string.product_placeholder,
      content = {
        Text(
          text = stringResource(id = R.string.product_placeholder),
          style = RosettaTheme.typography.subtitle.book,
          color = RosettaTheme.colors.fg.default
        )
      }
    )
  }
}

/**
 * Adds the subtitle line under the name; the content text uses a different resource than the
 * label.
 */
@Composable
@Preview
private fun LabeledContentRowWithSubtitlePreview() {
  RosettaTheme {
    LabeledContentRow(
      nameResId = R.string.product_placeholder,
      subTitleResId = R.string.subscription_billing_shipping_interval_placeholder,
      content = {
        Text(
          text = stringResource(
            id = R.string.appointment_cancel_swipe_remove_done
          ),
          style = RosettaTheme.typography.subtitle.book,
          color = RosettaTheme.colors.fg.default
        )
      }
    )
  }
}
