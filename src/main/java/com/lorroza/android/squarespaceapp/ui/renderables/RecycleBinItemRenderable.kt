/*
 * Models recycle bin list rows as a sealed set of header, section and page item variants, so a
 * when over them can be exhaustive.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lorroza.android.renderables.Renderable
import com.lorroza.android.squarespaceapp.db.recyclebin.RecycleBinPageEntity

sealed class RecycleBinItemRenderable : Renderable {
    /**
     * Calls the Renderable interface's default isEmpty, so every variant shares that result.
     */
    override fun isEmpty(): Boolean = super.isEmpty()

    data class Header(@StringRes val textRes: Int) : RecycleBinItemRenderable()

    data class Section(@StringRes val titleRes: Int) : RecycleBinItemRenderable()

    /**
     * Pairs the stored page entity with display strings; iconId defaults to null, and onMenuClick
     * takes an Int and returns a Boolean.
     */
    data class Item(val model: RecycleBinPageEntity,
                    val title: String,
                    val deletedOn: String,
                    @DrawableRes val iconId: Int? = null,
                    val onMenuClick: (Int) -> Boolean) : RecycleBinItemRenderable()
}
