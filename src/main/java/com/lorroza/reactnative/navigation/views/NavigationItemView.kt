/*
 * Adapts a Toolbar to props coming from React: right buttons are built from an array of maps with
 * id and props, and the left navigation button from a single map. Each press reports its id to one
 * registered listener. When the left button asks to consume back presses, an up listener is set on
 * the nearest NavigationController ancestor. That listener is set again on attach and cleared on
 * detach, since the ancestor is only reachable while the view is in the hierarchy. Every
 * requestLayout, and every change to visible, posts a measure and layout at the current bounds.
 */
package com.lorroza.reactnative.navigation.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.appcompat.widget.Toolbar
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.lorroza.reactnative.navigation.ButtonItem
import com.lorroza.reactnative.navigation.NavigationController
import com.lorroza.reactnative.navigation.NavigationItem
import com.lorroza.reactnative.navigation.ToolbarButtonCreator
import com.lorroza.reactnative.navigation.getBooleanProp
import com.lorroza.reactnative.navigation.getMapProp
import com.lorroza.reactnative.navigation.getStringProp

/**
 * A wrapper for the react native-generated Toolbar. This view defaults to the height of the theme's action bar.
 */
class NavigationItemView(
  context: Context,
  style: Int = 0,
  attrs: AttributeSet? = null,
  private val toolbarButtonCreator: ToolbarButtonCreator,
) : Toolbar(context, attrs, style) {

  init {
    layoutParams =
      Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getActionBarHeight())
  }

  private var currentNavigationItem: NavigationItem? = null
  /**
   * Re-measures at exactly the current width and height and lays out at the current edges, so the
   * toolbar rearranges its title and menu items without changing its own size.
   */
  private val measureAndLayout = Runnable {
    measure(
      MeasureSpec.makeMeasureSpec(
        width,
        MeasureSpec.EXACTLY
      ),
      MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
    )
    layout(left, top, right, bottom)
  }

  interface OnToolbarButtonClickedListener {
    fun onPress(buttonId: String)
  }

  private var onToolbarButtonClickedListener: OnToolbarButtonClickedListener? = null

  fun setOnToolbarButtonClickedListener(listener: OnToolbarButtonClickedListener) {
    onToolbarButtonClickedListener = listener
  }

  fun setTitle(title: String) {
    setTitle(title as CharSequence)
  }

  fun setRightBarButtons(rightButtons: ReadableArray) {
    toolbarButtonCreator.addMenuItems(rightButtons.toButtonItems(), menu)
  }

  /*
    todo: add color props for left icon
   */
  fun setLeftBarButton(navigationButton: ReadableMap?) {
    // A null map and a map that fails validation both end up clearing the icon below.
    val buttonItem = navigationButton?.toNavigationItem()

    if (buttonItem != null) {
      toolbarButtonCreator.setNavigationButton(context, buttonItem, this)
      currentNavigationItem = buttonItem
      configureNavigationListener()
    } else {
      setNavigationIcon(null)
    }
  }

  private fun configureNavigationListener() {
    // Returns early before attach, when no ancestor exists yet; onAttachedToWindow calls this
    // again.
    val navigator = findNavigationController(this) ?: return
    val currentNavigationItem = this.currentNavigationItem ?: return

    if (currentNavigationItem.shouldConsumeBackPress) {
      // The listener captures the local item, so a newer left button takes effect only when this
      // method runs again.
      navigator.onUpListener = object : NavigationController.OnUpListener {
        override fun onUpPressed() {
          currentNavigationItem.onClick()
        }
      }
    } else {
      navigator.onUpListener = null
    }
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    if (visibility == View.VISIBLE) post(measureAndLayout)
  }

  override fun requestLayout() {
    super.requestLayout()
    // Posted rather than run inline, so the pass happens on a later turn of the message loop,
    // after the pending change.
    post(measureAndLayout)
  }

  private fun ReadableArray.toButtonItems(): List<ButtonItem> {
    // Null entries are skipped, and an entry missing id or props is later dropped by createButton
    // without a warning.
    val navigationButtons: List<ReadableMap> = (0 until size()).mapNotNull { getMap(it) }

    return navigationButtons
      .map { navButton -> navButton.getStringProp("id") to navButton.getMapProp("props") }
      .mapNotNull { (id, props) -> createButton(id, props) }
  }

  private fun createButton(id: String?, props: ReadableMap?): ButtonItem? {
    if (id == null || props == null) {
      return null
    }

    return ButtonItem(props) {
      onToolbarButtonClickedListener?.onPress(id)
    }
  }

  private fun ReadableMap.toNavigationItem(): NavigationItem? {
    val id = getStringProp("id")
    val props = getMapProp("props")

    // Each required field is checked in turn, and the first missing one logs a warning and rejects
    // the whole button. For example, a button with an icon but no title is rejected for the
    // missing title.
    if (id == null || props == null) {
      logWarn { "Ignoring button, map does not have id or props" }
      return null
    }

    val title = props.getStringProp("title")
    if (title == null) {
      logWarn { "Ignoring button, with id = $id, no title was provided for Accessibility" }
      return null
    }

    val icon = props.getStringProp("icon")
    if (icon == null) {
      logWarn { "Ignoring button, with id = $id, no icon was provided" }
      return null
    }

    // shouldConsumeBackPress defaults to false when the prop is absent.
    return NavigationItem(
      title,
      icon,
      props.getBooleanProp("shouldConsumeBackPress", false)
    ) { onToolbarButtonClickedListener?.onPress(id) }
  }

  private fun logWarn(throwable: Throwable? = null, func: () -> String) {
    when (throwable) {
      null -> Log.w(TAG, func.invoke())
      else -> Log.w(TAG, func.invoke(), throwable)
    }
  }

  // Inside a collapsing toolbar the title is shown by the parent layout instead.
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    configureNavigationListener()
    (parent as? RnCollapsingToolbarLayout)?.let {
      // Hands the current title to the collapsing layout and clears the toolbar's own so it is not
      // drawn twice, then drops the elevation.
      it.title = title
      title = null
      elevation = 0f
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    findNavigationController(this)?.apply {
      // Clears whatever up listener the controller holds, not only one set by this view.
      onUpListener = null
    }
  }

  private fun findNavigationController(view: ViewParent?): NavigationController? = when {
    // The search starts at the view itself and climbs parents until it reaches a controller or the
    // root.
    view is NavigationController -> view
    view?.parent != null -> findNavigationController(view.parent)
    else -> null
  }

  private fun getActionBarHeight(): Int {
    val tv = TypedValue()
    val attr = intArrayOf(android.R.attr.actionBarSize)

    context.obtainStyledAttributes(tv.data, attr).apply {
      // The height comes from the theme's actionBarSize attribute, or 0 if it is unresolved;
      // recycle runs before the value is returned.
      return getDimensionPixelSize(0, 0).also {
        recycle()
      }
    }
  }

  companion object {
    private val TAG = NavigationItemView::class.java.name
  }
}
