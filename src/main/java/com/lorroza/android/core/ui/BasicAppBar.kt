package com.lorroza.android.core.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * An app bar with a back button and a one-line [title]. A tap on the back button calls
 * [onBackClicked].
 */
@Composable
fun BasicAppBar(
    title: String,
    onBackClicked: () -> Unit,
) {
    TopAppBar(
        title = { Text(title, maxLines = 1) },
        navigationIcon = {
            IconButton(
                onClick = { onBackClicked() },
                content = { Icon(Icons.Default.ArrowBack, null) }
            )
        }
    )
}
