/*
 * Wraps one injected FragmentManager to swap fragments into a container, pop the back stack, and
 * show or dismiss dialog fragments. Tags are the shared keys: the tag given when pushing is what a
 * later pop or dismissal looks up.
 */
package com.lorroza.android.commerce.common.util.navigation

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import com.lorroza.android.mvvm.routing.RouteResolver
import javax.inject.Inject

class FragmentRouter @Inject constructor(private val fragmentManager: FragmentManager) : RouteResolver {

    fun pushFragment(
        @IdRes containerId: Int,
        fragment: Fragment,
        tag: String,
        addToBackstack: Boolean = true,
        @AnimRes enterAnim: Int = 0,
        @AnimRes exitAnim: Int = 0
    ) {
        // The animations are set before replace so that they apply to it; 0 means no animation.
        // commit() runs the transaction asynchronously.
        fragmentManager.beginTransaction().apply {
            setCustomAnimations(enterAnim, exitAnim)
            replace(containerId, fragment, tag)
            if (addToBackstack) addToBackStack(tag)
        }.commit()
    }

    /**
     * With a tag, pops every entry above the newest one added under that name, and that entry too;
     * without one, pops only the top entry.
     */
    fun popFragment(tag: String? = null) = if (tag != null) fragmentManager.popBackStack(tag, POP_BACK_STACK_INCLUSIVE) else fragmentManager.popBackStack()

    fun pushDialog(dialog: DialogFragment, tag: String) = dialog.show(fragmentManager, tag)

    /**
     * Does nothing if no fragment has this tag or if it is not a DialogFragment.
     */
    fun popDialog(tag: String) {
        val dialog = fragmentManager.findFragmentByTag(tag)
        (dialog as? DialogFragment)?.dismiss()
    }
}
