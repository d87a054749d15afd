package com.lorroza.android.core.ui.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lorroza.android.design.R
import com.lorroza.android.design.RosettaTheme

// Composable content that renders nothing.
internal val EmptyContent: @Composable () -> Unit = {}

// Full-size list item shown when the first page fails to load.
internal val FirstPageErrorMessage: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillParentMaxSize()
            .padding(
                top = 0.dp,
                start = RosettaTheme.spacing.thirtyTwo,
                end = RosettaTheme.spacing.thirtyTwo,
                bottom = RosettaTheme.spacing.sixtyFour
            ),
        contentAlignment = Alignment.Center
    ) {
        // Together with the box's uneven padding (none on top, sixtyFour at the bottom), this
        // bottom padding lifts the message above the true centre. fillParentMaxSize keeps the item
        // as large as the list viewport even when it is the only item.
        Text(
            modifier = Modifier.padding(bottom = RosettaTheme.spacing.fortyEight),
            text = stringResource(id = R.string.generic_error_message),
            style = RosettaTheme.typography.bodySmall.book,
            textAlign = TextAlign.Center,
            color = RosettaTheme.colors.fg.muted,
        )
    }
}

/**
 * Shown after a pull-to-refresh fails. The content description is what accessibility services
 * announce, because the icon has no visible label.
 */
internal val PullToRefreshFailedIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_retry),
        contentDescription = stringResource(id = R.string.retry_content_description)
    )
}
