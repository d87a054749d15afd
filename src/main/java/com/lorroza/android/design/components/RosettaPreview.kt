package com.lorroza.android.design.components

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a Rosetta component on the light background.
 */
@Preview(showBackground = true)
annotation class RosettaPreview
