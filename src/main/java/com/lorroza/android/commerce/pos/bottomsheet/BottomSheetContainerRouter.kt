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
        // The new fragment replaces the existing bottom sheet in the sheet's container. It stays off
        // the back stack, which holds the POS screens (the cart review among them) under the sheet.
        fragmentRouter.pushFragment(FRAGMENT_CONTAINER, fragment, tag, addToBackstack = false)
    }

    /**
     * Call this method to hide the existing bottom sheet.
     */
    fun hide(tag: String? = null) {
        // A null tag is passed through unchanged to popFragment.
        fragmentRouter.popFragment(tag)
    }
}
