package com.lorroza.android.usersupport

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a support screen composable in the light and the dark theme.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
internal annotation class PreviewTheme
