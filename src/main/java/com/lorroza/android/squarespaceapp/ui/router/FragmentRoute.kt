package com.lorroza.android.squarespaceapp.ui.router

import androidx.fragment.app.Fragment

/**
 * Pair of tag and provider for a fragment to start
 */
data class FragmentRoute(val tag: String, val provider: () -> Fragment)
