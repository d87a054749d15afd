/*
 * Supplies creation extras for an activity-scoped view model, taking the given producer's result
 * when a producer exists and the host activity's defaults otherwise.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider5(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // requireActivity throws IllegalStateException if the fragment is detached when this runs.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
