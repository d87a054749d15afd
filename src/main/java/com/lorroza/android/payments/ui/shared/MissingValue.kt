/*
 * Draws a short gray horizontal line, one dp high and as wide as the theme's twelve spacing value.
 */
package com.lorroza.android.payments.ui.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lorroza.android.design.RosettaTheme

@Composable
fun MissingValue(modifier: Modifier = Modifier) {
    // The Box has no content, so the height and width modifiers alone set its size, and the
    // background fills that area.
    Box(
        modifier = modifier
            .background(color = RosettaTheme.colors.gray600)
            .height(1.dp)
            .width(RosettaTheme.spacing.twelve)
    )
}

@Preview
@Composable
private fun MissingValuePreview() {
    RosettaTheme {
        MissingValue()
    }
}
