/*
 * Holds one permission row: a name plus either a checkmark, when permissionStatusText is null, or
 * a status button that runs onClick. Diffing treats any two rows of this type as the same item and
 * compares only name and status text.
 */
package com.lorroza.android.commerce.pos.onboarding.permissions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.databinding.ItemPosPermissionBinding
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable

data class PermissionListItemRenderable(
    val permissionName: TextRenderable,
    val permissionStatusText: TextRenderable? = null
) : ListItemRenderable {
    /**
     * Declared outside the constructor, so the data-class equals ignores it; it must be set before
     * a non-null status text is clicked.
     */
    lateinit var onClick: () -> Unit

    fun bind(binding: ItemPosPermissionBinding) {
        with(binding) {
            permissionNameTextView.renderText(permissionName)
            if (permissionStatusText == null) {
                checkmark.visibility = View.VISIBLE
                permissionStatusButton.visibility = View.GONE
            } else {
                checkmark.visibility = View.GONE
                permissionStatusButton.visibility = View.VISIBLE
                permissionStatusButton.renderText(permissionStatusText)
                permissionStatusButton.setOnClickListener {
                    onClick()
                }
            }
        }
    }

    /**
     * Only the type is checked, so two different permissions count as the same item and their rows
     * are diffed by content alone.
     */
    override fun areItemsTheSame(other: ListItemRenderable): Boolean =
        other is PermissionListItemRenderable

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        val renderable = other as? PermissionListItemRenderable ?: return false
        return permissionName == renderable.permissionName &&
            permissionStatusText == renderable.permissionStatusText
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
    }
}
