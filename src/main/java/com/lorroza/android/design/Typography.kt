package com.lorroza.android.design

import androidx.compose.ui.text.TextStyle

/**
 * Typography uses a combination of two typefaces throughout the app, Clarkson Book and Clarkson Medium.
 */
data class Typography(
    val display: TextStyle,
    val title: TextStyle,
    val subtitle: SubtitleTextStyle,
    val body: BodyTextStyle,
    val button: TextStyle,
    val bodySmall: BodySmallTextStyle,
    val caption: TextStyle,
    val label: TextStyle,
)
