/*
 * Models one selectable product type row, rendering its title and subtitle into the item binding
 * and forwarding row clicks to a callback assigned from outside. Rows with an equal ProductType
 * count as the same item, and only title and subtitle decide whether its content changed.
 */
package com.lorroza.android.inventory.legacy.product.create.selecttype

import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.inventory.databinding.LayoutItemSelectProductTypeBinding
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.squarespaceapi.inventory.model.ProductType

data class ProductTypeRenderable(
    val type: ProductType,
    val title: TextRenderable,
    val subtitle: TextRenderable
) : ListItemRenderable {

    override fun bind(holder: RecyclerView.ViewHolder) {
    }

    /**
     * Must be set before the row is clicked, or reading it throws; as a body property it is left
     * out of equals and copy.
     */
    lateinit var onClick: () -> Unit

    fun bind(binding: LayoutItemSelectProductTypeBinding) = binding.run {
        titleView.renderText(title)
        subtitleView.renderText(subtitle)
        root.setOnClickListener { onClick() }
    }

    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        other as ProductTypeRenderable
        return type == other.type
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        other as ProductTypeRenderable
        return title == other.title && subtitle == other.subtitle
    }
}
