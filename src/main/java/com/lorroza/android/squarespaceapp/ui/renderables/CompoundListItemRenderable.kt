/*
 * Models rows of a compound list as a sealed pair of variants that fill the same
 * ItemCompoundListAddOptionBinding through their own bind(binding), not the ViewHolder overload.
 * Each variant renders its label and loads its icon through Glide, and MultiLine also fills and
 * shows the subtext line. The click handler is set on the instance after construction and is read
 * only when the row is tapped. Diffing treats two items as having the same content whenever their
 * icon resources match.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.squarespaceapp.databinding.ItemCompoundListAddOptionBinding
import com.lorroza.android.squarespaceapp.extensions.setImageResourceWithGlide
import com.lorroza.android.squarespaceapp.ui.views.CompoundListItemRenderableType

sealed class CompoundListItemRenderable : ListItemRenderable {

    abstract val label: TextRenderable
    @get:DrawableRes abstract val iconResource: Int
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it; it must be assigned
     * before the row is tapped, or reading it throws.
     */
    lateinit var onClick: () -> Unit
    abstract val type: CompoundListItemRenderableType

    data class SingleLine(
        override val label: TextRenderable,
        @DrawableRes override val iconResource: Int,
        override val type: CompoundListItemRenderableType
    ) : CompoundListItemRenderable() {

        override fun bind(holder: RecyclerView.ViewHolder) {
            // Extending ListItemRenderable forces us to implement this method, but we don't need
            // it in this case, since there is a view binding
        }

        fun bind(binding: ItemCompoundListAddOptionBinding) {
            binding.root.setOnClickListener { onClick() }
            binding.label.renderText(label)
            binding.icon.setImageResourceWithGlide(iconResource)
        }
    }

    data class MultiLine(
        override val label: TextRenderable,
        @DrawableRes override val iconResource: Int,
        override val type: CompoundListItemRenderableType,
        val subText: TextRenderable
    ) : CompoundListItemRenderable() {

        override fun bind(holder: RecyclerView.ViewHolder) {
            // Extending ListItemRenderable forces us to implement this method, but we don't need
            // it in this case, since there is a view binding
        }

        fun bind(binding: ItemCompoundListAddOptionBinding) {
            binding.root.setOnClickListener { onClick() }
            binding.label.renderText(label)
            binding.icon.setImageResourceWithGlide(iconResource)
            binding.subText.renderText(subText)
            binding.subText.visibility = View.VISIBLE
        }
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        // Only the icon is compared, so a change to the label or subText alone counts as the same
        // content; an argument of another renderable type fails the cast.
        return this.iconResource == (other as CompoundListItemRenderable).iconResource
    }
}
