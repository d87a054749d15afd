/*
 * Draws a small rounded label, optionally with a leading or trailing icon, in Jetpack Compose
 * using the theme's spacing, typography and colours. Chip applies the shared background and corner
 * clipping to the caller's modifier, then hands it to IconTextChip when an icon resource is given
 * or to TextChip otherwise. IconTextChip arranges ChipIcon and ChipText in a Row whose order
 * depends on iconAtEnd. The ChipStyle extensions map each style to a matching background and
 * foreground theme colour, and the previews render both chip variants.
 */
package com.lorroza.android.design.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.lorroza.android.design.R
import com.lorroza.android.design.RosettaTheme

@Composable
fun Chip(
    backgroundColor: Color,
    label: String,
    labelColor: Color,
    modifier: Modifier = Modifier,
    iconAtEnd: Boolean = false,
    @DrawableRes icon: Int? = null,
    iconTint: Color? = null
) {
    // The caller's modifier comes first, so any padding or size it sets sits outside the coloured
    // fill; the fill and the clip use the same twenty-four corner radius so content and background
    // share one outline.
    val styledChipModifier = modifier
        .background(backgroundColor, RoundedCornerShape(RosettaTheme.spacing.twentyFour))
        .clip(RoundedCornerShape(RosettaTheme.spacing.twentyFour))

    if (icon != null) {
        // A missing tint falls back to the label colour, so the icon and text match unless told
        // otherwise.
        IconTextChip(
            label = label,
            labelColor = labelColor,
            icon = icon,
            iconTint = iconTint ?: labelColor,
            modifier = styledChipModifier,
            iconAtEnd = iconAtEnd
        )
    } else {
        // Only the text variant is used when icon is null; iconAtEnd and iconTint are then
        // ignored.
        TextChip(
            label = label,
            labelColor = labelColor,
            modifier = styledChipModifier
        )
    }
}

@Composable
fun TextChip(
    label: String,
    labelColor: Color,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // align(Alignment.Center) overrides the Box's TopStart default for this child, centring
        // the padded text.
        Text(
            text = label,
            modifier = Modifier
                .padding(
                    horizontal = RosettaTheme.spacing.eight,
                    vertical = RosettaTheme.spacing.four
                )
                .align(Alignment.Center),
            style = RosettaTheme.typography.caption.copy(color = labelColor)
        )
    }
}

@Composable
fun IconTextChip(
    label: String,
    labelColor: Color,
    @DrawableRes icon: Int,
    iconTint: Color,
    modifier: Modifier = Modifier,
    iconAtEnd: Boolean = false
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // IntrinsicSize.Min makes the row only as tall as its tallest child needs, so centring
        // aligns icon and text against each other. Text gets four here plus four from ChipText on
        // its free side, giving eight, the same as TextChip.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(horizontal = RosettaTheme.spacing.four, vertical = RosettaTheme.spacing.four),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // iconAtEnd only swaps the order of the two children; spacing stays the same either
            // way.
            if (iconAtEnd) {
                ChipText(label = label, labelColor = labelColor)
                ChipIcon(icon = icon, iconTint = iconTint)
            } else {
                ChipIcon(icon = icon, iconTint = iconTint)
                ChipText(label = label, labelColor = labelColor)
            }
        }
    }
}

@Composable
private fun ChipIcon(
    @DrawableRes icon: Int,
    iconTint: Color
) {
    // The icon is decorative, so it has no content description. The layout block measures with the
    // incoming constraints, reports exactly the measured size and places at the start corner,
    // mirrored in right-to-left layouts.
    Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = Modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            layout(placeable.width, placeable.height) {
                placeable.placeRelative(0, 0)
            }
        },
        tint = iconTint
    )
}

@Composable
private fun ChipText(label: String, labelColor: Color) {
    // The caption style is copied with the label colour, leaving its other text settings
    // unchanged.
    Text(
        text = label,
        modifier = Modifier.padding(horizontal = RosettaTheme.spacing.four),
        style = RosettaTheme.typography.caption.copy(color = labelColor)
    )
}

@Composable
fun ChipStyle.backgroundColor(): Color {
    // The when is exhaustive over ChipStyle, so adding a style makes this fail to compile until a
    // branch is added here.
    return when (this) {
        ChipStyle.SUCCESS -> RosettaTheme.colors.bg.success.default
        ChipStyle.ERROR -> RosettaTheme.colors.bg.danger.default
        ChipStyle.WARNING -> RosettaTheme.colors.bg.warning.default
        ChipStyle.INFO -> RosettaTheme.colors.bg.accent.default
        ChipStyle.DEFAULT -> RosettaTheme.colors.bg.default
    }
}

@Composable
fun ChipStyle.foregroundColor(): Color {
    // Each style pairs with the same-named foreground colour, matching backgroundColor branch for
    // branch.
    return when (this) {
        ChipStyle.SUCCESS -> RosettaTheme.colors.fg.success
        ChipStyle.ERROR -> RosettaTheme.colors.fg.danger
        ChipStyle.WARNING -> RosettaTheme.colors.fg.warning
        ChipStyle.INFO -> RosettaTheme.colors.fg.accent
        ChipStyle.DEFAULT -> RosettaTheme.colors.fg.default
    }
}

@Preview
@Composable
private fun TextChipPreview() {
    RosettaTheme {
        // No icon is passed, so this preview renders through TextChip.
        Chip(
            backgroundColor = RosettaTheme.colors.bg.success.default,
            label = "Success",
            labelColor = RosettaTheme.colors.fg.success
        )
    }
}

@Preview
@Composable
private fun IconTextChipPreview(@PreviewParameter(IconAtEndParameterProvider::class) iconAtEnd: Boolean) {
    RosettaTheme {
        Chip(
            backgroundColor = RosettaTheme.colors.bg.success.default,
            label = "Failed",
            labelColor = RosettaTheme.colors.fg.danger,
            iconAtEnd = iconAtEnd,
            icon = R.drawable.ic_info_circle,
            iconTint = RosettaTheme.colors.fg.danger
        )
    }
}
