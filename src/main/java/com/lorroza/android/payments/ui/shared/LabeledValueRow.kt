/*
 * Lays out one full-width line pairing a label, read from a string resource in the default
 * foreground colour, with a caller-supplied value in the muted colour, both in the same body
 * style. It is an extension on ColumnScope, so it can only be called inside a Column.
 */
package com.lorroza.android.payments.ui.shared

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R

/**
 * The ColumnScope receiver is what makes the align call below available.
 */
@Composable
fun ColumnScope.LabeledValueRow(
    @StringRes nameResId: Int,
    value: String,
    modifier: Modifier = Modifier
) {
    // SpaceBetween puts the label at the start and the value at the end, and Top alignment keeps
    // both tops level if one text wraps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = RosettaTheme.spacing.eight)
            .align(Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(id = nameResId),
            color = RosettaTheme.colors.fg.default,
            style = RosettaTheme.typography.body.book
        )
        Text(
            text = value,
            color = RosettaTheme.colors.fg.muted,
            style = RosettaTheme.typography.body.book
        )
    }
}

@Preview
@Composable
private fun LabeledValueRowPreview() {
    RosettaTheme {
        // The Column supplies the ColumnScope receiver that the row requires.
        Column {
            LabeledValueRow(
                nameResId = R.string.wallet_order_label_terminal,
                value = "Terminal name"
            )
        }
    }
}
