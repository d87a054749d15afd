/*
 * Carries a form route string back as a bridge promise result.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.lorroza.android.mobileweb.bridge.Promise

data class FormRoute(val route: String) : Promise()
