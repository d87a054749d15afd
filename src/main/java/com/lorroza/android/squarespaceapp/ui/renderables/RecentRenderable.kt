/*
 * Holds a title, a subtitle, an optional icon id and a click callback for one item as a
 * Renderable.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.renderables.Renderable

data class RecentRenderable(
        val title: TextRenderable,
        val subtitle: TextRenderable,
        val iconId: Int?,
        val onClick: () -> Unit) : Renderable
