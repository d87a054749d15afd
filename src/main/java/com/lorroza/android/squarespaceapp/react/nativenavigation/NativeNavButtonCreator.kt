/*
 * Turns navigation props from React Native into a toolbar's navigation icon and action menu items,
 * mapping icon names to drawable resources. setNavigationButton sets the icon and forwards clicks
 * to the navigation item. addMenuItems first records the ids already in the menu, then appends one
 * item per button, then removes the recorded ids, so the old items stay until the new ones are
 * added. Each new item's id is the menu's size at the moment it is added. Icon names that are not
 * recognised fall back to an error drawable rather than failing.
 */
package com.lorroza.android.squarespaceapp.react.nativenavigation

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.ReadableMap
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.R
import com.lorroza.reactnative.navigation.ButtonItem
import com.lorroza.reactnative.navigation.NavigationItem
import com.lorroza.reactnative.navigation.ToolbarButtonCreator
import com.lorroza.reactnative.navigation.getBooleanProp
import com.lorroza.reactnative.navigation.getStringProp

class NativeNavButtonCreator(
    private val defaultToolbarCreator: ToolbarButtonCreator
) : ToolbarButtonCreator {
    private val log = Logger(NativeNavButtonCreator::class)

    override fun setNavigationButton(
        context: Context,
        navigationItem: NavigationItem,
        toolbar: Toolbar
    ) {
        toolbar.navigationIcon = ContextCompat.getDrawable(
            context,
            getDrawableForIcon(navigationItem.icon)
        )
        toolbar.setNavigationOnClickListener { navigationItem.onClick() }
    }

    override fun addMenuItems(
        buttonItemList: List<ButtonItem>,
        menu: Menu
    ) {
        // The snapshot must be taken before anything is added, so that the removal step only
        // targets items that were present before this call.
        val previousMenuItemIds: Set<Int> = collectMenuItemIds(menu)
        buttonItemList.forEach { createMenuItem(it.props, menu, it.onClick) }
        removePreviousMenuItems(menu, previousMenuItemIds)
    }

    private fun createMenuItem(
        readableMap: ReadableMap,
        menu: Menu,
        buttonCallback: () -> Unit
    ) {
        val title = readableMap.getStringProp("title")
        // A missing title only logs a warning, because an icon can still make the item usable.
        if (title == null) {
            log.warn { "There was no title was provided for Accessibility" }
        }
        val icon = readableMap.getStringProp("icon")
        // The call throws only when both props are absent, since such an item would have nothing
        // to show.
        if (title == null && icon == null) {
            throw IllegalArgumentException(
                "Props to create a MenuItem were received although, title and icon are missing. " +
                    "\nTo create a MenuItem either title or icon prop is required."
            )
        }
        // The id comes from the current size, so with two items already in the menu the first new
        // item gets id 2. The title passed here may be null when only an icon was given.
        val menuItem = menu.add(Menu.NONE, menu.size(), Menu.NONE, title)
        (icon ?: title)?.run {
            menuItem.setIcon(getDrawableForIcon(this))
        }
        // Items are enabled unless the props explicitly set enabled to false.
        menuItem.isEnabled = readableMap.getBooleanProp("enabled", defaultValue = true)
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        menuItem.setOnMenuItemClickListener {
            buttonCallback()
            // Returning true marks the click as handled by this item.
            true
        }
    }

    private fun collectMenuItemIds(menu: Menu): Set<Int> {
        val previousMenuItemIds = mutableSetOf<Int>()
        for (i in 0 until menu.size()) {
            menu.getItem(i).apply {
                previousMenuItemIds.add(itemId)
            }
        }

        return previousMenuItemIds
    }

    private fun removePreviousMenuItems(
        menu: Menu,
        previousMenuItemIds: Set<Int>
    ) {
        previousMenuItemIds.forEach { menu.removeItem(it) }
    }

    /**
     * The match ignores case, so "Done" and "done" both map to ic_done. Any other name maps to
     * ic_error_unknown.
     */
    internal fun getDrawableForIcon(icon: String): Int {
        return when (icon.lowercase()) {
            "cancel" -> R.drawable.ic_close
            "save", "done" -> R.drawable.ic_done
            "back" -> R.drawable.ic_arrow_left
            "settings" -> R.drawable.ic_settings
            "edit", "manage" -> R.drawable.ic_edit
            "device_phone" -> R.drawable.ic_legacy_phone
            "device_desktop" -> R.drawable.ic_desktop
            else -> {
                R.drawable.ic_error_unknown
            }
        }
    }
}
