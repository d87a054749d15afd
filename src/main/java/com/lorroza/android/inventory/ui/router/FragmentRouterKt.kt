@file:JvmName("FragmentRouterKt")

package com.lorroza.android.inventory.ui.router

import androidx.fragment.app.FragmentActivity

import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.legacy.product.common.ui.dialog.ProductDetailsDiscardChangesConfirmationFragment

/**
 * Add a fragment to a FragmentActivity, unless a fragment with the route's tag is already present.
 *
 * NOTE: We need to use the FragmentActivity instead of the Activity because Activity doesn't have
 *       an API with FragmentManager and AppCompatActivity is the subclass of FragmentActivity.
 *
 * @param id Identifier of the container
 */
fun FragmentActivity.navigate(
  id: Int,
  addToBackStack: Boolean = true,
  route: FragmentRoute
) {
  // Skips duplicate adds, such as a double tap on the same entry. The provider is not invoked on
  // this path.
  if (supportFragmentManager.findFragmentByTag(route.tag) != null) return
  supportFragmentManager
    .beginTransaction()
    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
    .run {
      // Both branches must yield the transaction so the chain can continue. addToBackStack returns
      // the same transaction.
      if (addToBackStack) {
        // The route tag doubles as the back stack entry name.
        addToBackStack(route.tag)
      } else {
        this
      }
    }
    .add(id, route.provider(), route.tag)
    .commit()
}

/**
 * Replace the fragment shown in a container of a FragmentActivity.
 * The transaction will be added to the back stack.
 *
 * NOTE: We need to use the FragmentActivity instead of the Activity because Activity doesn't have
 *       an API with FragmentManager and AppCompatActivity is the subclass of FragmentActivity.
 *
 * @param id Identifier of the container
 */
fun FragmentActivity.replace(
  id: Int,
  route: FragmentRoute
) {
  // Unlike navigate(), this has no tag check. Calling it twice replaces the shown fragment again
  // with a new instance.
  supportFragmentManager
    .beginTransaction()
    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
    .addToBackStack(route.tag)
    .replace(id, route.provider(), route.tag)
    .commit()
}

/**
 * Dismisses the fragment under the route's tag if it is a discard changes confirmation dialog.
 */
fun FragmentActivity.hide(route: FragmentRoute) {
  (supportFragmentManager.findFragmentByTag(route.tag)
    as? ProductDetailsDiscardChangesConfirmationFragment)
    ?.dismiss()
}
