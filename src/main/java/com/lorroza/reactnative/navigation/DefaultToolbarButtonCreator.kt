package com.lorroza.reactnative.navigation

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.ReadableMap
import java.util.Locale

/**
 * A [ToolbarButtonCreator] that uses Android-styled buttons for the navigation bar.
 */
class DefaultToolbarButtonCreator : ToolbarButtonCreator {

  override fun setNavigationButton(
    context: Context,
    navigationItem: NavigationItem,
    toolbar: Toolbar
  ) {
    // Lowercased so "Back" and "BACK" also match.
    when (navigationItem.icon.lowercase(Locale.getDefault())) {
      "back" -> {
        toolbar.navigationIcon = context.getDrawableByAttribute(R.attr.homeAsUpIndicator)
        toolbar.setNavigationOnClickListener { navigationItem.onClick() }
      }
      // The only navigation bar button supported for Android is the `back` button.
      else -> return
    }
  }

  override fun addMenuItems(buttonItemList: List<ButtonItem>, menu: Menu) {
    // Clearing first makes repeated calls replace the buttons instead of appending duplicates.
    menu.clear() // Clear the menu before adding navigation items.

    buttonItemList.forEach { buttonItem ->
      createMenuItem(buttonItem.props, menu, buttonItem.onClick)
    }
  }

  private fun Context.getDrawableByAttribute(attribute: Int): Drawable {
    val array = theme.obtainStyledAttributes(intArrayOf(attribute))
    val drawable = resources.getDrawable(array.getResourceId(0, 0), theme)

    // TypedArray must be recycled once the resource id has been read.
    array.recycle()

    return drawable.apply {
      // Mutating first keeps the color filter from tinting other drawables that share the same
      // constant state.
      mutate()
      // SRC_IN keeps the icon's shape and replaces its color with the tint.
      setColorFilter(
        getColorControlNormal(),
        PorterDuff.Mode.SRC_IN
      )
    }
  }

  private fun Context.getColorControlNormal(): Int {
    val typedValue = TypedValue()
    // The tint comes from the theme's textColorPrimary resource, not colorControlNormal.
    theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)

    return ContextCompat.getColor(
      this, typedValue.resourceId
    )
  }

  /**
   * This method adds a button item to the [menu].
   *
   * @param readableMap The React Native map object that contains the `title` and `enabled`
   * attributes for the menu bar button. [readableMap] is an object passed in from JS API.
   * @param menu The menu the button item is added to.
   * @param buttonCallback A lambda that performs an action when selecting the menu option item.
   */
  private fun createMenuItem(
    readableMap: ReadableMap,
    menu: Menu,
    buttonCallback: () -> Unit
  ) {
    val title = readableMap.getStringProp("title")
    // Buttons without a title are skipped, so the menu can hold fewer items than buttonItemList.
    if (title == null) {
      Log.w(TAG, "Ignoring button, no title was provided for Accessibility")
      return
    }

    menu.add(title).apply {
      // Defaults to enabled when the prop is absent.
      isEnabled = readableMap.getBooleanProp("enabled", true)
      setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
      setOnMenuItemClickListener {
        buttonCallback()
        // Returning true marks the click as consumed.
        return@setOnMenuItemClickListener true
      }
    }
  }

  companion object {
    private val TAG = DefaultToolbarButtonCreator::class.java.name
  }
}
