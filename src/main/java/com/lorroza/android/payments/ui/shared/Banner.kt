/*
 * Draws a rounded card of stacked text, coloured by a BannerStyle. Banner looks up its foreground
 * and background colours first, then lays out a header row, the description and an optional action
 * text. The title and subtitle sit at the start of the header row and an optional icon sits at its
 * end. The preview draws one banner for each style that BannerStyleProvider supplies.
 */
package com.lorroza.android.payments.ui.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.payments.R

/**
 * Subtitle, icon and action text each render only when non-null. onButtonClick is attached only to
 * the action text, so it can never fire while buttonText is null.
 */
@Composable
fun Banner(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    iconPainter: Painter? = null,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
    style: BannerStyle = BannerStyle.Default,
) {
    // Both colours are looked up once and shared by every text and the icon tint, so changing the
    // style recolours the whole card.
    val fg = fgColor(style)
    val bg = bgColor(style)
    // Clipping comes before the background so the fill keeps the rounded corners. Padding comes
    // after it so the padded area is also coloured. spacedBy adds gaps only between children that
    // are present.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(bg)
            .padding(RosettaTheme.spacing.sixteen),
        verticalArrangement = Arrangement.spacedBy(RosettaTheme.spacing.sixteen),
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pushes the icon to the trailing edge while the text column stays at the
        // start.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(text = title, color = fg, style = RosettaTheme.typography.bodySmall.medium)
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        modifier = (Modifier.padding(top = RosettaTheme.spacing.four)),
                        color = fg,
                        style = RosettaTheme.typography.caption,
                    )
                }
            }
            if (iconPainter != null) {
                // A null content description leaves the icon out of accessibility announcements.
                Icon(iconPainter, null, modifier = Modifier.size(RosettaTheme.spacing.twentyFour), tint = fg)
            }
        }
        // An explicit lineHeight replaces whatever line height the typography style carries.
        Text(
            text = description,
            color = fg,
            lineHeight = 18.sp,
            style = RosettaTheme.typography.bodySmall.book,
        )
        if (buttonText != null) {
            // The action text always uses the default foreground, not the style colour fg.
            Text(
                text = buttonText,
                modifier = Modifier.clickable { onButtonClick() },
                color = RosettaTheme.colors.fg.default,
                style = RosettaTheme.typography.button,
            )
        }
    }
}

@Composable
private fun fgColor(style: BannerStyle) = when (style) {
    BannerStyle.Default -> RosettaTheme.colors.fg.default
    BannerStyle.Warning -> RosettaTheme.colors.fg.warning
    BannerStyle.Danger -> RosettaTheme.colors.fg.danger
    BannerStyle.Success -> RosettaTheme.colors.fg.success
}

@Composable
private fun bgColor(style: BannerStyle) = when (style) {
    // Default takes a flat background token, while the other styles read the nested default entry.
    BannerStyle.Default -> RosettaTheme.colors.bg.default
    BannerStyle.Warning -> RosettaTheme.colors.bg.warning.default
    BannerStyle.Danger -> RosettaTheme.colors.bg.danger.default
    BannerStyle.Success -> RosettaTheme.colors.bg.success.default
}

@Preview
@Composable
private fun BannerPreview(@PreviewParameter(BannerStyleProvider::class) style: BannerStyle) =
    Banner(
        title = "Why is this payout negative?",
        description = "Refunds and chargebacks can bring the account balance below $0. Any negative balance will be debited from your connected bank account the next business day.",
        subtitle = "(Optional) Subtitle goes here",
        iconPainter = painterResource(id = R.drawable.ic_circle_exclamation),
        buttonText = "LEARN MORE",
        style = style,
    )
