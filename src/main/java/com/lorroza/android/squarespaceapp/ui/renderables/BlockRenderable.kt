/*
 * Sealed hierarchy of labelled blocks: a header carrying a premium-icon flag, and clickable items
 * that name a type plus an icon URL or drawable resource.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import androidx.annotation.DrawableRes
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.Renderable

sealed class BlockRenderable(open val label: TextRenderable) : Renderable {

    data class Header(
        override val label: TextRenderable,
        val isPremiumIconVisible: Boolean
    ) : BlockRenderable(label)

    @Deprecated("Use BlockRenderable.Item")
    data class ItemLegacy(
        override val label: TextRenderable,
        val type: String,
        val iconUrl: String
    ) : BlockRenderable(label) {

        lateinit var onClick: (() -> Unit)
    }

    data class Item(
        override val label: TextRenderable,
        val type: String,
        @DrawableRes val icon: Int
    ) : BlockRenderable(label) {

        /**
         * Body property, so outside equals, hashCode and copy; must be set before any read, else
         * UninitializedPropertyAccessException.
         */
        lateinit var onClick: (() -> Unit)
    }
}
