/*
 * Carries one ordered product's display values and writes them into the product row's view
 * binding. The holder-based bind is empty, so callers must pass the binding directly. Diffing
 * matches rows by productId and compares their contents by data-class equality.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.databinding.LayoutItemOrderProductItemBinding
import com.lorroza.android.renderables.ListItemRenderable

data class ListItemOrderProductItemRenderable(
    val productId: String,
    val name: String,
    val price: String,
    val quantity: Int,
    val variant: String?,
    val sku: String?,
    val imageUrl: String?,
) : ListItemRenderable {

    /**
     * Must be assigned before the row is clicked, or reading it throws. It is also left out of
     * equality.
     */
    lateinit var onClick: () -> Unit

    override fun bind(holder: RecyclerView.ViewHolder) {
    }

    fun bind(binding: LayoutItemOrderProductItemBinding) = with(binding) {
        nameTextView.text = name
        priceTextView.text = price
        quantityTextView.text = quantity.toString()
        // When sku is null the view is hidden and its earlier text is left unchanged.
        skuTextView.isVisible = sku != null
        sku
            ?.let { skuTextView.text = it }
        variantDescriptionTextView.isGone = variant == null
        variant
            ?.let { variantDescriptionTextView.text = it }
        // Shows the fallback drawable while loading and when imageUrl is null.
        Glide.with(root.context)
            .load(imageUrl)
            .placeholder(R.drawable.image_fallback)
            .fallback(R.drawable.image_fallback)
            .into(imageView)

        root.setOnClickListener { onClick.invoke() }
    }

    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        return productId == (other as? ListItemOrderProductItemRenderable)?.productId
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        return this == other
    }
}
