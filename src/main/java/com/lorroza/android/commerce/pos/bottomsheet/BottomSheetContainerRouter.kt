package com.lorroza.android.commerce.pos.bottomsheet

import androidx.fragment.app.Fragment
import com.lorroza.android.commerce.common.util.navigation.FragmentRouter
import com.lorroza.android.mvvm.routing.RouteResolver
import javax.inject.Inject

class BottomSheetContainerRouter @Inject constructor(
    private val fragmentRouter: FragmentRouter
) : RouteResolver {

    /**
     * Call this method to swap out the current bottom sheet content with the desired [fragment].
     */
    fun show(fragment: Fragment, tag: String) {
        // First banish the existing bottom sheet
        fragmentRouter.popFragment()
        // The old content is popped first, so the new fragment replaces it instead of stacking
        // above it.
        fragmentRouter.pushFragment(FRAGMENT_CONTAINER, fragment, tag)
    }

    /**
     * Call this method to hide the existing bottom sheet.
     */
    fun hide(tag: String? = null) {
        // A null tag is passed through unchanged to popFragment.
        fragmentRouter.popFragment(tag)
    }
}
