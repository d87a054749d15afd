package com.lorroza.android.core.ui.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.lorroza.android.design.R
import com.lorroza.android.design.RosettaTheme

/**
 * Fills the content area with the message shown when the content failed to load with [error].
 * The message is the same for every failure, as in [ContentList]'s first-page error.
 */
@Composable
fun ContentError(error: Throwable, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = RosettaTheme.spacing.thirtyTwo),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.generic_error_message),
            style = RosettaTheme.typography.bodySmall.book,
            textAlign = TextAlign.Center,
            color = RosettaTheme.colors.fg.muted
        )
    }
}
