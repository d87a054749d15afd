/*
 * Builds an action menu view that, on construction, inflates a menu resource named in XML
 * attributes through the hosting activity, tints the overflow icon and hooks each item's action
 * view to the stored click listener. The hooks read the listener field when a click happens, so a
 * listener set after construction still receives those clicks.
 */
package com.lorroza.android.squarespaceapp.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.MenuItem

import androidx.appcompat.widget.ActionMenuView

import com.lorroza.android.core.extensions.applyAttributes
import com.lorroza.android.inventory.activity as hostActivity
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.extensions.resolveThemeColor
import com.lorroza.android.squarespaceapp.ui.views.extensions.configureActionView
import com.lorroza.android.squarespaceapp.ui.views.extensions.inflateMenu

/**
 * An ActionMenuView extension which configures and populates the menu from the given menu resource.
 */
class MenuView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle,
) : ActionMenuView(context, attr) {

    private var onMenuItemClickListener: OnMenuItemClickListener? = null

    init {

        // Construction throws IllegalStateException when no hosting Activity is found, since menu
        // inflation goes through it.
        val activity = checkNotNull(hostActivity) {
            "Failed to find Activity hosting this MenuView"
        }

        popupTheme = R.style.PopupStyle

        applyAttributes(
            attr, R.styleable.ActionMenu, defStyleAttr,
        ) {

            // The attribute at index 0 is read as the menu resource; -1 means none was given, and
            // then nothing is inflated.
            val menuRes = getResourceId(0, DEFAULT_NO_RESOURCE).takeIf { it != DEFAULT_NO_RESOURCE }

            menuRes?.let { resId ->
                activity.inflateMenu(resId, menu)
            }

            // The attribute at index 1 is read as the icon tint, falling back to the theme's
            // colorOnPrimary.
            val menuIconColor = getColor(
                1,
                getDefaultIconColor()
            )

            overflowIcon?.setColorFilter(menuIconColor, PorterDuff.Mode.SRC_ATOP)
        }

        // Runs after inflation, so the items it wires are the ones just inflated.
        menu
            .let { menu ->
                mutableListOf<MenuItem>().apply {
                    for (i in 0 until menu.size()) {
                        add(menu.getItem(i))
                    }
                }
            }
            .forEach { menuItem ->
                menuItem.configureActionView {
                    onMenuItemClickListener?.onMenuItemClick(it)
                }
            }
    }

    private fun getDefaultIconColor() = context.resolveThemeColor(R.attr.colorOnPrimary)

    override fun setOnMenuItemClickListener(listener: OnMenuItemClickListener?) {
        onMenuItemClickListener = listener
        // The base class also keeps the listener for its ordinary item clicks.
        super.setOnMenuItemClickListener(listener)
    }

    fun setOnMenuItemClickListener(listener: (MenuItem) -> Boolean) {
        // The lambda's Boolean result becomes the click handler's return value.
        setOnMenuItemClickListener(OnMenuItemClickListener { listener(it) })
    }

    companion object {
        private const val DEFAULT_NO_RESOURCE = -1
    }
}
