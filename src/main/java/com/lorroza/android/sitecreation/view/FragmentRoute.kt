package com.lorroza.android.sitecreation.view

import androidx.fragment.app.Fragment

/** Allows communication between VM and activity to request fragments be added (or shown). */
internal data class FragmentRoute(val tag: String, val provider: () -> Fragment)
