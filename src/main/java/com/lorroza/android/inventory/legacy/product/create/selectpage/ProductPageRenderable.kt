/*
 * Describes one selectable page row. Its collectionId decides item identity and its title decides
 * content equality during list diffing. The adapter calls bind(binding), which shows the title and
 * sends row clicks to onClick.
 */
package com.lorroza.android.inventory.legacy.product.create.selectpage

import androidx.recyclerview.widget.RecyclerView

import com.lorroza.android.inventory.databinding.LayoutItemSelectProductPageBinding
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable

data class ProductPageRenderable(
    val collectionId: String,
    val title: TextRenderable
) : ListItemRenderable {

    /**
     * The ViewHolder form is a no-op; this adapter renders through bind(binding) instead.
     */
    override fun bind(holder: RecyclerView.ViewHolder) {
        /* do nothing */
    }

    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        return this.collectionId == (other as ProductPageRenderable).collectionId
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        return this.title == (other as ProductPageRenderable).title
    }

    fun bind(binding: LayoutItemSelectProductPageBinding) {
        binding.selectPageListItemText.renderText(title)
        binding.root.setOnClickListener {
            onClick.invoke()
        }
    }

    /**
     * onClick must be assigned before a bound row is clicked, or reading it throws. Because it is
     * declared in the body, it is not part of the data class equals or hashCode.
     */
    lateinit var onClick: () -> Unit
}
