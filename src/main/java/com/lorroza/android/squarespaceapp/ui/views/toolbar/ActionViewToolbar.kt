package com.lorroza.android.squarespaceapp.ui.views.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ui.views.extensions.configureActionView

/**
 * A toolbar which configures [MenuItem.getActionView] of the items in its menu.
 *
 * Each action view gets the item's title as tooltip, and clicks on it are passed to the
 * [Toolbar.OnMenuItemClickListener] set with [setOnMenuItemClickListener].
 *
 * @see androidx.appcompat.widget.TooltipCompat
 */
open class ActionViewToolbar @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : Toolbar(context, attr, defStyleAttr) {

    private var onMenuItemClickListener: OnMenuItemClickListener? = null

    init {
        // Only items already in the menu at construction are configured. Items added later get no
        // tooltip or click forwarding.
        for (i in 0.until(menu.size())) {
            val menuItem = menu.getItem(i)
            // The field is read at click time, so a listener set after construction still receives
            // these clicks. With a null listener, clicks are dropped.
            menuItem.configureActionView {
                onMenuItemClickListener?.onMenuItemClick(it)
            }
        }
    }

    override fun setOnMenuItemClickListener(listener: OnMenuItemClickListener?) {
        // The listener is stored before being passed on, so action-view clicks and regular item
        // clicks reach the same listener.
        onMenuItemClickListener = listener
        super.setOnMenuItemClickListener(listener)
    }
}
