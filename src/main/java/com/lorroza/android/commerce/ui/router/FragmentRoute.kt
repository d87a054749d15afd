/*
 * Pairs a fragment tag with a lambda that creates the fragment when needed.
 */
package com.lorroza.android.commerce.ui.router

import androidx.fragment.app.Fragment

data class FragmentRoute(val tag: String, val provider: () -> Fragment)
