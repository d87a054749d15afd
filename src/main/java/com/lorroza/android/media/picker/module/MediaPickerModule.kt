package com.lorroza.android.media.picker.module

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import com.lorroza.android.commons.extensions.toList
import com.lorroza.android.media.R
import com.lorroza.android.media.mime.MimeType
import com.lorroza.android.media.picker.PickerActivity

/**
 * Builds popup media picker menu
 */
class MediaPickerModule(private val activity: Activity) {

    /**
     * Set by createMenu, and reading it before the first call throws. Each call replaces it, and
     * the popup callback reads it when an item is picked, so an older popup routes to the latest
     * module.
     */
    lateinit var module: PickerModule

    /**
     * Creates popup menu helper with all options for the selected picker type
     */
    fun createMenu(type: MimeType, allowMultiple: Boolean = false, anchor: View): MenuPopupHelper {

        // just image so far, inject other modules here based on mime type
        when (type) {
            MimeType.IMAGE -> {
                module = ImagePickerModule(activity, allowMultiple)
                // Inflating and showing through the themed wrapper applies the PopupMenu style to
                // the popup and its items.
                val wrapper = ContextThemeWrapper(anchor.context, R.style.PopupMenu)
                val menuBuilder = MenuBuilder(wrapper)
                val menuInflater = MenuInflater(wrapper)
                menuInflater.inflate(module.menuResource, menuBuilder)
                // A style attribute of 0 leaves the explicit PopupMenu style resource in effect.
                val popup = MenuPopupHelper(wrapper, menuBuilder, anchor, false, 0, R.style.PopupMenu)
                popup.setForceShowIcon(true)
                menuBuilder.setCallback(object : MenuBuilder.Callback {
                    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                        module.onMenuItemSelected(item)
                        // Returning false does not report the item as consumed, so MenuBuilder's
                        // own item handling still runs.
                        return false
                    }

                    override fun onMenuModeChange(menu: MenuBuilder) {
                    }
                })
                return popup
            }
            else -> throw IllegalArgumentException("The picker for $type, is not implemented")
        }
    }

    companion object {
        /***
         * Utility function that gets the List<Uri> value of the key INTENT_KEY_URI_LIST,
         * or returns empty list if it is not available.
         */
        fun parseResult(intent: Intent?): List<Uri>  {
            // Never null: a null intent or a missing key gives an empty list.
            return (intent?.takeIf { it.hasExtra(PickerActivity.INTENT_KEY_URI_LIST) })?.getParcelableArrayListExtra<Uri>(PickerActivity.INTENT_KEY_URI_LIST) ?: emptyList()
        }

        /**
         * Utility function that gets the List<Uri> value of either the picker result intent or the
         * camera result intent, or returns null if neither Uri result can be found.
         */
        fun Intent?.extractResult(): ArrayList<Uri>? {

            // A multi-select result fills clipData, which is preferred; data is read only when
            // clipData is null.
            fun Intent.extractMultipleUris(): List<Uri>? = clipData?.toList()?.map(ClipData.Item::getUri)

            fun Intent.extractSingleUri(): List<Uri>? = data?.let { listOf(it) }

            // A null receiver, or neither clipData nor data set, gives null, unlike parseResult's
            // empty list.
            val result = this?.let { extractMultipleUris() ?: extractSingleUri() }
            return result?.let(::ArrayList)
        }
    }
}
