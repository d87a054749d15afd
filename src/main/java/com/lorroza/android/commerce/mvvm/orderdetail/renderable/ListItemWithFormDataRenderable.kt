/*
 * Binds one order line into a form-data list row: name, variant and form text, price, quantity, an
 * optional SKU and either a remote or a bundled image. The row's tap runs `onClick`, which callers
 * assign after construction. `areItemsTheSame` and `areContentsTheSame` let a list diff decide
 * whether a row is the same item and whether its contents changed.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.databinding.LayoutItemOrderFormDataItemBinding
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable

internal data class ListItemWithFormDataRenderable(
  val name: String,
  val variantAndFormData: TextRenderable,
  val price: String,
  val quantity: Int,
  val sku: String? = null,
  val imageUrl: String? = null,
  @DrawableRes val defaultImageRes: Int = R.drawable.ic_form_data
) : ListItemRenderable {

  /**
   * Must be assigned before the row is tapped, because reading an unset lateinit throws. It is
   * declared outside the constructor, so data-class equality ignores it.
   */
  lateinit var onClick: () -> Unit

  override fun bind(holder: RecyclerView.ViewHolder) {
  }

  fun bind(binding: LayoutItemOrderFormDataItemBinding) {
    with(binding) {
      nameTextView.setText(name)

      formDataTextView.renderText(variantAndFormData)

      priceTextView.setText(price)

      quantityTextView.setText(quantity.toString())

      // Only a null sku hides the view; an empty string still leaves it visible, showing nothing.
      skuTextView.visibility = when (sku != null) {
        true -> View.VISIBLE
        false -> View.GONE
      }

      sku?.let { skuTextView.setText(it) }

      // A null or empty URL such as "" falls to `defaultImageRes`, shown with centerInside. Any
      // other URL is center-cropped, with image_fallback as the placeholder and fallback.
      when (imageUrl.isNullOrEmpty()) {
        false ->
          Glide.with(root.context).load(imageUrl)
              .centerCrop()
              .placeholder(R.drawable.image_fallback).fallback(R.drawable.image_fallback)
              .into(imageView)

        true ->
          Glide.with(root.context).load(defaultImageRes)
              .centerInside().into(imageView)
      }

      root.setOnClickListener { onClick() }
    }
  }

  /**
   * Identity rests on the name alone, so two lines with the same name but different SKUs return
   * true.
   */
  override fun areItemsTheSame(other: ListItemRenderable): Boolean {
    val that = other as? ListItemWithFormDataRenderable ?: return false
    return this.name == that.name
  }

  /**
   * Compares every constructor property, so a change in price or quantity returns false. `onClick`
   * takes no part in the comparison.
   */
  override fun areContentsTheSame(other: ListItemRenderable): Boolean {
    return this == other
  }
}
