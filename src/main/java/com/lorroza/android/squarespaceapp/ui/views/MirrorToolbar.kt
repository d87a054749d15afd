package com.lorroza.android.squarespaceapp.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.extensions.name
import com.lorroza.android.squarespaceapp.extensions.resolveThemeColor
import com.lorroza.android.squarespaceapp.ui.views.extensions.configureActionView
import com.lorroza.android.squarespaceapp.ui.views.extensions.inflateMenu

/**
 * A toolbar with a centered title and two menus. One menu on the start of the toolbar
 * and another at the end of the toolbar.
 */
@Deprecated(message = "Use ThemedToolbar instead.")
class MirrorToolbar @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : Toolbar(context, attr, defStyleAttr) {

    var navigateEnabled: Boolean = DEFAULT_NAVIGATE_ENABLED
        set(value) {
            // Calls super so the cached icon survives. The override below would cache null when
            // hiding. false hides the icon, and true restores the last icon set.
            super.setNavigationIcon(cachedNavigationIcon?.takeIf { value })
            field = value
        }

    val leftMenu: Menu
        get() = findViewById<ActionMenuView>(R.id.mirrorToolbarLeftMenu).menu

    val leftMenuView: View
        get() = findViewById<ActionMenuView>(R.id.mirrorToolbarLeftMenu)

    val rightMenu: Menu
        get() = menu

    var rightMenuView: View? = null
        private set

    private var onMenuItemClickListener: OnMenuItemClickListener? = null
    private var cachedNavigationIcon: Drawable? = null
    val overflowIconColor: Int

    init {
        // With attachToRoot true, inflate returns this toolbar, so the layout's views become
        // direct children.
        LayoutInflater.from(context).inflate(R.layout.toolbar_mirror, this, true)
            ?: throw IllegalArgumentException(
                "The given resource's root view is not of given type ${View::class.name}"
            )
        // Caches the icon before the navigateEnabled assignment below can clear it.
        cachedNavigationIcon = navigationIcon

        // Zero start insets let the left menu sit flush with the start edge. The end insets are
        // kept.
        setContentInsetStartWithNavigation(0)
        setContentInsetsAbsolute(0, contentInsetRight)
        setContentInsetsRelative(0, contentInsetEnd)

        // let the right menu live on its own specific real estate, so don't render a title
        super.setTitle(null)

        // The attributes are recycled before the color is returned. overflowIconColor is assigned
        // only here.
        overflowIconColor = context.theme.obtainStyledAttributes(
            attr, R.styleable.MirrorToolbar,
            defStyleAttr, 0
        ).run {

            // This goes through the setter, so the navigation icon stays hidden unless the
            // attribute is true.
            navigateEnabled = getBoolean(
                R.styleable.MirrorToolbar_mirrorToolbarNavigateEnabled,
                DEFAULT_NAVIGATE_ENABLED
            )

            // -1 marks an absent attribute, and then no menu is inflated.
            getResourceId(R.styleable.MirrorToolbar_mirrorToolbarRightMenu, DEFAULT_NO_RESOURCE)
                .takeUnless { it == DEFAULT_NO_RESOURCE }?.let {
                    context.inflateMenu(it, rightMenu)
                }

            getResourceId(R.styleable.MirrorToolbar_mirrorToolbarLeftMenu, DEFAULT_NO_RESOURCE)
                .takeUnless { it == DEFAULT_NO_RESOURCE }?.let {
                    context.inflateMenu(it, leftMenu)
                }

            // default to the theme's colorOnPrimary
            val color = getColor(
                R.styleable.MirrorToolbar_mirrorToolbarOverflowIconColor,
                context.resolveThemeColor(R.attr.colorOnPrimary)
            )
            recycle()
            color
        }

        // Setup custom menu items for mirror toolbar usage. These items will be rendered in the left
        // mirror menu.
        leftMenu.let {
            it.size()
                .takeIf { it > 0 }
                ?.let { menuItemCount ->
                    for (i in 0 until menuItemCount) {
                        // The lambda reads onMenuItemClickListener when clicked, so a listener set
                        // after construction still gets these clicks.
                        it.getItem(i).configureActionView {
                            onMenuItemClickListener?.onMenuItemClick(it)
                        }
                    }
                }
        }

        // set up the menu in the center of the toolbar, which is the real toolbar
        rightMenu.let {
            it.size()
                .takeIf { it > 0 }
                ?.let { menuItemCount ->
                    for (i in 0 until menuItemCount) {
                        it.getItem(i).configureActionView {
                            onMenuItemClickListener?.onMenuItemClick(it)
                        }
                    }
                }
        }

        // Both overflow icons get the same tint, the left mirror menu's and the toolbar's own.
        findViewById<ActionMenuView>(R.id.mirrorToolbarLeftMenu).apply {
            overflowIcon?.setColorFilter(overflowIconColor, PorterDuff.Mode.SRC_ATOP)
        }
        overflowIcon?.setColorFilter(overflowIconColor, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * rightMenuView stays null until the first layout pass. It is the last ActionMenuView child
     * other than the left menu.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // The actual toolbar has been run through the measurement and layout passes, find the
        // inner action menu for the right/center menu.
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if (child is ActionMenuView) {
                if (child != leftMenuView) {
                    rightMenuView = child
                }
            }
        }
    }

    override fun setNavigationIcon(icon: Drawable?) {
        super.setNavigationIcon(icon)
        // The icon is cached so that toggling navigateEnabled can restore it.
        cachedNavigationIcon = icon
    }

    override fun setOnMenuItemClickListener(listener: OnMenuItemClickListener?) {
        onMenuItemClickListener = listener
        // The listener is kept so the action views and the left menu can delegate to it.
        super.setOnMenuItemClickListener(listener)

        // this is really only intended for the left mirror menu, since the right
        // center menu will be handled by super
        val mirrorMenu: ActionMenuView = findViewById(R.id.mirrorToolbarLeftMenu)
        // With no listener set, left menu clicks report as unhandled.
        mirrorMenu.setOnMenuItemClickListener(ActionMenuView.OnMenuItemClickListener { item: MenuItem ->
            onMenuItemClickListener?.onMenuItemClick(item) ?: false
        })
    }

    /**
     * Titles go to the centered TextView. The toolbar's own title is cleared in init.
     */
    override fun setTitle(title: CharSequence?) {
        findViewById<TextView>(R.id.mirrorToolbarTitle)?.text = title
    }

    override fun setTitle(resId: Int) {
        findViewById<TextView>(R.id.mirrorToolbarTitle).setText(resId)
    }

    override fun getTitle(): CharSequence? {
        return findViewById<TextView>(R.id.mirrorToolbarTitle).text
    }

    companion object {
        private const val DEFAULT_NO_RESOURCE = -1
        private const val DEFAULT_NAVIGATE_ENABLED = false
    }
}
