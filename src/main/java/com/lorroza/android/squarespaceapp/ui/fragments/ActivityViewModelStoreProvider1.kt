/*
 * Returns the host activity's view model store, so view models obtained through it are shared by
 * that activity's fragments.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider1(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
