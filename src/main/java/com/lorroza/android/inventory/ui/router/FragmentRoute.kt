package com.lorroza.android.inventory.ui.router

import androidx.fragment.app.Fragment

/**
 * Utility class that combines the fragment tag with its provider
 */
data class FragmentRoute(val tag: String, val provider: () -> Fragment)
