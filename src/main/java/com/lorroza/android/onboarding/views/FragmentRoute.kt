package com.lorroza.android.onboarding.views

import androidx.fragment.app.Fragment

/**
 * Stores the tag of a fragment route and the provider that creates its fragment.
 */
data class FragmentRoute(
    val tag: String,
    val provider: () -> Fragment
)
