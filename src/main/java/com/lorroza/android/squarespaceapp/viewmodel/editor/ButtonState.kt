/*
 * Pairs a WebViewRte item state type with active and enabled flags.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte

internal data class ButtonState(val type: WebViewRte.ItemStateType, val active: Boolean, val enabled: Boolean)
