/*
 * Shows one line of text, cut off with an ellipsis, next to a copy icon. Tapping the row puts
 * clipText on the clipboard. clipText defaults to the shown text, so a caller can display a masked
 * or shortened value while copying the full one, as the preview does. iconColor defaults to
 * textColor.
 */
package com.lorroza.android.payments.ui.shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R

/**
 * The preview shows a masked string but copies the full one.
 */
@Preview(showBackground = true)
@Composable
private fun ClippableTextPreview() {
    RosettaTheme {
        ClippableText(
            text = "https://sample.***********",
            clipText = "https://sample.demosite.example",
            textStyle = RosettaTheme.typography.bodySmall.book,
            textColor = RosettaTheme.colors.fg.default,
            iconSize = 14.dp,
            iconColor = RosettaTheme.colors.fg.accent,
        )
    }
}

@Composable
fun ClippableText(
    modifier: Modifier = Modifier,
    text: String,
    clipText: String = text,
    textStyle: TextStyle,
    textColor: Color,
    iconSize: Dp,
    iconColor: Color = textColor,
) {
    val clipboardManager = LocalClipboardManager.current

    // The click is added to the caller's modifier, so the whole row, icon included, is the tap
    // target. clipText is wrapped in an AnnotatedString because the clipboard manager takes that
    // type.
    Row(
        modifier = modifier.clickable { clipboardManager.setText(AnnotatedString(clipText)) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 150dp width, one line and an ellipsis keep the icon in the same place however
        // long the text is.
        Text(
            modifier = Modifier.width(150.dp),
            text = text,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
        // The icon takes its content description from a string resource so accessibility services
        // can read it.
        Icon(
            modifier = Modifier.size(iconSize),
            painter = painterResource(id = R.drawable.ic_copy),
            contentDescription = stringResource(R.string.copy_content_description),
            tint = iconColor,
        )
    }
}
