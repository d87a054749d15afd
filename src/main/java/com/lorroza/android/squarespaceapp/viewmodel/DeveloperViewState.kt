/*
 * Developer screen display data, defaulting to asset drop off and an empty template version.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.lorroza.android.mvvm.renderable.TextRenderable

data class DeveloperViewState(
    val assetDropEnabled: Boolean = false,
    val templateVersion: TextRenderable = TextRenderable.Literal("")
)
