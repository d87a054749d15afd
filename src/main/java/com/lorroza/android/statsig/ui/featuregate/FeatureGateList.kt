/*
 * Renders a list of feature gates with their current values as Compose UI. FeatureGateList lays
 * each FeatureGateValue out in a horizontally padded lazy column, and FeatureGateItem stacks the
 * gate's display name, id and description above a row of chips. The first chip takes its colours
 * and text from the gate's boolean value through labelColors and label. A second "overridden" chip
 * is added only for overridden gates.
 */
package com.lorroza.android.statsig.ui.featuregate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.design.components.Chip
import com.lorroza.android.statsig.FeatureGate

@Composable
fun FeatureGateList(state: FeatureGateListState, modifier: Modifier = Modifier) =
    LazyColumn(modifier.padding(horizontal = RosettaTheme.spacing.sixteen)) {
        // No key is given, so items are identified by list position, and every entry is stretched
        // to the list's full width.
        items(state.featureGates) { FeatureGateItem(it, Modifier.fillMaxWidth()) }
    }

@Composable
fun FeatureGateItem(gateValue: FeatureGateValue, modifier: Modifier = Modifier) = Column(modifier) {
    Text(
        text = gateValue.gate.displayName,
        modifier = Modifier.padding(top = RosettaTheme.spacing.sixteen, bottom = RosettaTheme.spacing.eight),
        style = RosettaTheme.typography.body.medium,
    )

    Text(
        text = gateValue.gate.id,
        modifier = Modifier.padding(bottom = RosettaTheme.spacing.eight),
        color = RosettaTheme.colors.fg.muted,
        style = RosettaTheme.typography.bodySmall.book,
    )

    Text(
        text = gateValue.gate.description,
        modifier = Modifier.padding(bottom = RosettaTheme.spacing.eight),
        style = RosettaTheme.typography.bodySmall.book,
    )

    Row(verticalAlignment = Alignment.Top) {
        // The pair is destructured in order, so bg is the chip background and fg its label colour.
        val (bg, fg) = labelColors(gateValue.value)

        // Positional arguments follow Chip's backgroundColor, label, labelColor, modifier order,
        // matching the named call below; swapping the two colours would still compile.
        Chip(bg, label(gateValue.value), fg, Modifier.padding(bottom = RosettaTheme.spacing.eight))
        // The chip sits beside the value chip in the same top-aligned Row, so an overridden gate
        // shows two chips and any other gate shows one.
        if (gateValue.isOverridden) {
            Chip(
                backgroundColor = RosettaTheme.colors.bg.accent.default,
                label = "overridden",
                labelColor = RosettaTheme.colors.fg.accent,
                modifier = Modifier.padding(bottom = RosettaTheme.spacing.eight),
            )
        }
    }

    // The divider is drawn after every item, including the last one in the list.
    Divider(modifier = Modifier.padding(top = RosettaTheme.spacing.eight))
}

/**
 * The background comes first in the pair, as the destructuring above expects: true picks the
 * success pair and false the default pair.
 */
@Composable
private fun labelColors(enabled: Boolean): Pair<Color, Color> =
    if (enabled) Pair(RosettaTheme.colors.bg.success.default, RosettaTheme.colors.fg.success)
    else Pair(RosettaTheme.colors.bg.default, RosettaTheme.colors.fg.default)

/**
 * The text follows the same true and false branches as labelColors, so "enabled" always appears on
 * the success colours.
 */
private fun label(enabled: Boolean): String = if (enabled) "enabled" else "disabled"

@Preview(showBackground = true)
@Composable
private fun FeatureGateListPreview() {
    // The two entries cover both branches: gate A is enabled and not overridden, while gate B is
    // disabled and shows the overridden chip.
    FeatureGateList(
        state =
            FeatureGateListState(
                featureGates = listOf(
                    FeatureGateValue(FeatureGate.TEST_GATE_A, value = true, isOverridden = false),
                    FeatureGateValue(FeatureGate.TEST_GATE_B, value = false, isOverridden = true),
                )
            )
    )
}
