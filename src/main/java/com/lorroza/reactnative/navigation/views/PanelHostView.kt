/*
 * Stands in the React view tree for a panel whose children actually live in a private
 * RemoteRootViewGroup. Adding, removing, counting and fetching children are forwarded to it, while
 * layout and accessibility here do nothing. On attach, the nearest NavigationController ancestor
 * is found, kept weakly, and handed the host view via push, with canGoBack and onBackListener
 * copied across at that moment. Destruction of the React host, or an explicit drop, unregisters
 * the lifecycle listener and removes the host view from the controller.
 */
package com.lorroza.reactnative.navigation.views

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewStructure
import android.view.accessibility.AccessibilityEvent
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactContext
import com.lorroza.reactnative.navigation.NavigationController
import com.lorroza.reactnative.navigation.RemoteRootViewGroup
import java.lang.ref.WeakReference

class PanelHostView(context: Context): ViewGroup(context), LifecycleEventListener {
  private val hostView: RemoteRootViewGroup = RemoteRootViewGroup(context)

  var canGoBack = false
    internal set
  var onBackListener: OnBackListener? = null
    internal set

  var stackIndex: Int? = null
    internal set

  interface OnBackListener {
    fun onBack()
  }

  init {
    (context as ReactContext).addLifecycleEventListener(this)
  }

  private var _navigationController = WeakReference<NavigationController?>(null)
  /**
   * Held weakly so this view does not keep the controller alive; it is null before attach or after
   * the controller is collected.
   */
  private val navigationController: NavigationController?
    get() = _navigationController.get()

  override fun dispatchProvideStructure(structure: ViewStructure) {
    hostView.dispatchProvideStructure(structure)
  }

  override fun addView(child: View, index: Int) {
    hostView.addView(child, index)
  }

  override fun getChildCount(): Int = hostView.childCount
  override fun getChildAt(index: Int): View = hostView.getChildAt(index)
  override fun removeView(child: View) {
    hostView.removeView(child)
  }

  override fun removeViewAt(index: Int) {
    // The index is resolved against the host view's children, and that child is then removed by
    // reference.
    hostView.removeView(getChildAt(index))
  }

  override fun addChildrenForAccessibility(outChildren: ArrayList<View>) {}
  override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean = false
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
  override fun onHostResume() {}
  override fun onHostPause() {}

  fun onDropInstance() {
    (context as ReactContext).removeLifecycleEventListener(this)
    remove()
  }

  private fun remove() {
    // Does nothing if attach never found a controller or the controller has been collected.
    navigationController?.remove(hostView)
  }

  override fun onHostDestroy() {
    onDropInstance()
  }

  private fun findNavigator(view: ViewParent?): NavigationController? = when {
    view is NavigationController -> view
    view?.parent != null -> findNavigator(view.parent)
    else -> null
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // The search starts at the parent rather than at this view.
    findNavigator(parent)?.let { navController ->
      _navigationController = WeakReference(navController)
      display(navController)
    } ?: Log.w(TAG, "Unable to display view, cannot find the NavigationController to attach to.")
  }

  private fun display(navigationController: NavigationController) {
    // These values are copied once per push, so changes to the fields after attach do not reach
    // the host view.
    hostView.canGoBack = canGoBack
    hostView.onBackListener = onBackListener

    navigationController.push(hostView)
  }

  companion object {
    private val TAG = PanelHostView::class.java.name
  }
}
