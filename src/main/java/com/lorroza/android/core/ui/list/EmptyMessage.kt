/*
 * Draws an empty state as a Compose column of two texts. Callers pass strings that are already
 * resolved, so localisation happens at the call site.
 */
package com.lorroza.android.core.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.lorroza.android.design.RosettaTheme

/**
 * What a [ContentList] shows when it has no items: a centred title with an explanation below.
 */
@Composable
fun EmptyMessage(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth with CenterHorizontally centres each text in the row, while textAlign centres
    // the lines inside a text that wraps; a long message needs both.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(RosettaTheme.spacing.sixteen),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(RosettaTheme.spacing.eight),
    ) {
        // The title keeps the default text color, while the message uses the smaller caption style
        // in gray600, which sets it apart beneath the title.
        Text(text = title, style = RosettaTheme.typography.title, textAlign = TextAlign.Center)
        Text(text = message, style = RosettaTheme.typography.caption, color = RosettaTheme.colors.gray600, textAlign = TextAlign.Center)
    }
}
