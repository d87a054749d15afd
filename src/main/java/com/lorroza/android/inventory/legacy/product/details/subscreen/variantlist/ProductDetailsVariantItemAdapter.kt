/*
 * Turns a fixed list of variant view states into RecyclerView rows, each showing a formatted name,
 * an optional price and an optional stock amount. The owner passes in the three formatters, and
 * the adapter calls them only while binding a row. A row tap goes back through Callback with that
 * row's view state, so any lookup of the real variant is left to the receiver.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.inventory.databinding.ItemProductVariantItemBinding
import com.lorroza.android.inventory.legacy.product.details.state.VariantItemViewState
import com.lorroza.android.inventory.legacy.product.details.variant.ui.formatting.VariantDetailsNameFormatter
import com.lorroza.android.inventory.legacy.product.details.variant.ui.formatting.VariantDetailsPriceFormatter
import com.lorroza.android.inventory.legacy.product.details.variant.ui.formatting.VariantDetailsStockFormatter

/**
 * The list is held as given and never changed here, so showing new data means building a new
 * adapter rather than notifying this one.
 */
class ProductDetailsVariantItemAdapter(
    private val variants: List<VariantItemViewState>,
    private val callback: Callback,
    private val nameFormatter: VariantDetailsNameFormatter,
    private val priceFormatter: VariantDetailsPriceFormatter,
    private val stockFormatter: VariantDetailsStockFormatter
) : RecyclerView.Adapter<ProductDetailsVariantItemAdapter.ViewHolder>() {

    override fun getItemCount(): Int = variants.size

    /**
     * Required method for creating the viewholder objects.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view itself, while passing the
        // parent still lets the row's layout params apply.
        val binding = ItemProductVariantItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val variant = variants[position]
        val binding = holder.binding

        binding.productVariantItemNameView.text =
            nameFormatter.nameSpannableFor(variant.nameState)
        // When priceState is null the text is set to null and the view is hidden below; setting
        // the text matters because recycled holders keep their last row's text.
        binding.productVariantItemPriceView.text =
            variant.priceState?.let(priceFormatter::priceStringFor)
        binding.productVariantItemPriceView.visibility =
            if (variant.priceState != null) View.VISIBLE else View.GONE
        binding.productVariantItemStockView.text =
            variant.stockState?.let(stockFormatter::stockAmountSpannableFor)
        // Same rule as price, e.g. a variant with a price but no stockState shows the price row
        // and hides the stock row as GONE, so it takes no space.
        binding.productVariantItemStockView.visibility =
            if (variant.stockState == null) View.GONE else View.VISIBLE
        // The listener captures this position's variant, and rebinding a recycled holder replaces
        // it, so a tap reports the row currently shown.
        binding.root.setOnClickListener { callback.onVariantItemClicked(variant) }
    }

    interface Callback {
        fun onVariantItemClicked(variant: VariantItemViewState)
    }

    class ViewHolder(val binding: ItemProductVariantItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
