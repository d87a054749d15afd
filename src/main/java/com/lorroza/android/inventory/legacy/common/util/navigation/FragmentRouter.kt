package com.lorroza.android.inventory.legacy.common.util.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lorroza.android.mvvm.routing.RouteResolver

class FragmentRouter(private val fragmentManager: FragmentManager) : RouteResolver {

  /**
   * Push a new fragment to the navigation stack.
   * @param containerId the `id` of the layout that you want to resolve the route into.
   * @param fragment the fragment instance to push
   * @param tag the tag associated with the fragment
   */
  fun pushFragment(
    containerId: Int,
    fragment: Fragment,
    tag: String,
    addToBackstack: Boolean = true
  ) {
    fragmentManager.beginTransaction().apply {
      replace(containerId, fragment, tag)
      if (addToBackstack) {
        // The back stack entry takes the fragment's tag, so popFragment(tag) can later pop back to
        // it.
        addToBackStack(tag)
      }
      commit()
    }
  }

  /**
   * Pop fragment from the top of the navigation stack.
   * @param tag optionally pop to tag and ignore fragments afterwards.
   */
  fun popFragment(tag: String? = null) {
    if (tag != null) {
      // INCLUSIVE also removes the entry named by tag, not only the ones above it.
      fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    } else {
      fragmentManager.popBackStack()
    }
  }

  /**
   * Push a dialog fragment onto the stack.
   */
  fun pushDialog(dialog: DialogFragment, tag: String) {
    dialog.show(fragmentManager, tag)
  }

  /**
   * Pop a dialog off the stack
   */
  fun popDialog(tag: String) {
    // Does nothing if no fragment has this tag or if that fragment is not a dialog.
    fragmentManager.findFragmentByTag(tag)?.let {
      (it as? DialogFragment)?.dismiss()
    }
  }
}
