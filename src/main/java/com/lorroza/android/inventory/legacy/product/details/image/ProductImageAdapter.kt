/*
 * Shows a product's images as fixed-size square tiles, always followed by one trailing "add image"
 * tile. setImages appends that tile to the given list, diffs it against the current list by tempId
 * and dispatches the changes. getItemViewType treats the last position as the add tile.
 * ProductImageViewHolder renders each image's upload status as an overlay (progress bar, or
 * blurred error panel with an action) and loads the image itself through Glide. User actions (add,
 * error tap, drag reorder) are only forwarded to Callback; the adapter changes its list only
 * through setImages.
 */
package com.lorroza.android.inventory.legacy.product.details.image

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.ItemProductImageBinding
import com.lorroza.android.inventory.ui.supplementary.BlurImageTransformation
import com.lorroza.android.resourcesresolver.StringResolver

class ProductImageAdapter(
    private val callback: Callback,
    private val imageSize: Int,
    private val stringResolver: StringResolver
) : RecyclerView.Adapter<ProductImageAdapter.ProductImageViewHolder>(), ProductImageTouchHelperAdapter {

    /**
     * Receiver for user actions raised by the tiles and by drag reordering.
     */
    interface Callback {
        fun onAddImage(anchor: View)
        fun onErrorClicked(productImage: ProductImageViewModel)
        fun onImagesSwapped(fromPosition: Int, toPosition: Int)
        fun scrollToPosition(position: Int)
    }

    companion object {
        private const val LIGHT_BLUR_RADIUS = 2f
        private const val HEAVY_BLUR_RADIUS = 25f
        /**
         * View-type values returned by getItemViewType; the holder keeps the value it was created
         * with to decide whether a tap means "add".
         */
        const val IMAGE_TYPE = 1
        const val ADD_IMAGE_TYPE = 2

        val ADD_PRODUCT_IMAGE = ProductImageViewModel.ADD_IMAGE
    }

    /**
     * Backing list for every position, with ADD_PRODUCT_IMAGE as its last entry once setImages has
     * run; it stays empty before that, giving zero items.
     */
    private val productImages = mutableListOf<ProductImageViewModel>()

    class ProductImageViewHolder(
        val binding: ItemProductImageBinding,
        viewType: Int,
        private val callback: Callback,
        private val imageSize: Int,
        private val stringResolver: StringResolver
    ) : RecyclerView.ViewHolder(binding.root) {

        // RecyclerView only reuses a holder for the view type it was created with, so a holder
        // created as the add tile stays the add tile and taps on image tiles do nothing here.
        init {
            binding.productImageContainer.setOnClickListener {
                if (viewType == ADD_IMAGE_TYPE) {
                    callback.onAddImage(binding.addProductImage)
                }
            }
        }

        // Last image bound through fillView; it stays null for add-tile holders, so isInProgress
        // returns false for them.
        var productImage: ProductImageViewModel? = null

        fun fillView(productImage: ProductImageViewModel) {
            this.productImage = productImage
            when (productImage.status) {
                Status.ERROR_NO_RETRY_OPTION, Status.ERROR_WITH_RETRY_OPTION -> {
                    binding.productImageOverlay.visibility = View.VISIBLE
                    binding.productImageUploadErrorContainer.visibility = View.VISIBLE

                    binding.productImageProgressContainer.visibility = View.GONE
                    binding.productImageUploadProgress.visibility = View.GONE

                    // Replaced on every bind, so a tap reports the image currently bound to this
                    // reused holder.
                    binding.productImageUploadErrorActionContainer.setOnClickListener {
                        callback.onErrorClicked(productImage)
                    }

                    // An errorMessageId of 0 means no specific message, so the general upload
                    // error text is shown.
                    val errorMessage = if (productImage.errorMessageId != 0) {
                        productImage.errorMessageId
                    } else {
                        R.string.product_image_upload_error_general
                    }
                    binding.productImageUploadErrorLabel.text = stringResolver.getString(errorMessage)

                    // Only ERROR_WITH_RETRY_OPTION offers "retry"; ERROR_NO_RETRY_OPTION gets the
                    // delete label, and onErrorClicked receives the image either way.
                    val errorAction = when (productImage.status) {
                        Status.ERROR_WITH_RETRY_OPTION -> R.string.product_image_upload_error_retry
                        else -> R.string.product_image_upload_error_delete
                    }

                    binding.productImageUploadError.setText(errorAction)

                    val productImageUploadErrorBackground =
                        binding.productImageUploadErrorBackground.context
                    val dimension = productImageUploadErrorBackground.resources.getDimension(
                        R.dimen.radius_medium
                    )

                    // The panel behind the error text is a translucent white colour drawable,
                    // sized to the tile, cropped, rounded with radius_medium and heavily blurred.
                    Glide.with(productImageUploadErrorBackground)
                        .load(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    productImageUploadErrorBackground,
                                    R.color.transparent_white_75
                                )
                            )
                        )
                        .override(imageSize, imageSize)
                        .transform(CenterCrop(),
                                   RoundedCorners(dimension.toInt()),
                                   BlurImageTransformation(
                                       productImageUploadErrorBackground,
                                       HEAVY_BLUR_RADIUS
                                   )
                        )
                        .into(binding.productImageUploadErrorBackground)
                }

                // Shows the progress bar with the image's uploadProgress and hides any error panel
                // left from an earlier binding of this holder.
                Status.IN_PROGRESS -> {
                    binding.productImageOverlay.visibility = View.VISIBLE
                    binding.productImageProgressContainer.visibility = View.VISIBLE
                    binding.productImageUploadProgress.visibility = View.VISIBLE
                    binding.productImageUploadProgress.progress = productImage.uploadProgress
                    binding.productImageUploadErrorContainer.visibility = View.GONE
                }

                Status.SUCCESS -> {
                    binding.productImageOverlay.visibility = View.GONE
                }

                else -> {
                    // no op
                }

            }

            // Reverses the add-tile state set by fillAddImageView in case this holder showed it
            // before.
            binding.addProductImageContainer.visibility = View.GONE
            binding.productImage.visibility = View.VISIBLE

            renderProperImage(productImage)
        }

        // Shows the add icon and hides the photo and status overlay.
        fun fillAddImageView() {
            Glide.with(binding.addProductImage.context)
                .load(R.drawable.ic_add_image)
                .into(binding.addProductImage)

            binding.addProductImageContainer.visibility = View.VISIBLE
            binding.productImage.visibility = View.GONE
            binding.productImageOverlay.visibility = View.GONE
        }

        fun isInProgress(): Boolean {
            return productImage?.status == Status.IN_PROGRESS
        }

        // Images in an error state get a light blur on top of the crop and rounded corners, so the
        // error panel reads over them.
        private fun renderProperImage(productImage: ProductImageViewModel) {
            val dimension = binding.productImage.context.resources.getDimension(R.dimen.radius_medium)
            val transformations = mutableListOf<BitmapTransformation>(
                CenterCrop(),
                RoundedCorners(dimension.toInt())
            )
            when (productImage.status) {
                Status.ERROR_NO_RETRY_OPTION,
                Status.ERROR_WITH_RETRY_OPTION -> {
                    transformations.add(BlurImageTransformation(binding.productImage.context, LIGHT_BLUR_RADIUS))
                }

                else -> {}
            }

            // imageUrl is loaded at imageSize by imageSize; Glide shows the placeholder while
            // loading and the fallback drawable when the URL is null.
            Glide.with(binding.productImage.context)
                .load(productImage.imageUrl)
                .placeholder(R.drawable.image_placeholder)
                .fallback(R.drawable.image_fallback)
                .override(imageSize, imageSize)
                .transform(*transformations.toTypedArray())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.productImage)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemProductImageBinding.inflate(inflater, parent, false)

        // Forces each tile to an imageSize square regardless of the layout's own dimensions.
        binding.productImageItemContainer.layoutParams = FrameLayout.LayoutParams(imageSize, imageSize)

        return ProductImageViewHolder(binding, viewType, callback, imageSize, stringResolver)
    }

    override fun onBindViewHolder(holder: ProductImageViewHolder, position: Int) {
        // Visibility is set on each bind because holders are reused.
        holder.itemView.visibility = View.VISIBLE

        if (getItemViewType(position) == ADD_IMAGE_TYPE) {
            holder.fillAddImageView()
        } else {
            val productImage = productImages[position]
            holder.fillView(productImage)
        }
    }

    override fun getItemCount(): Int {
        return productImages.size
    }

    /**
     * The last position is always the add tile, since setImages appends it last. For example,
     * three images give a size of 4: positions 0 to 2 are IMAGE_TYPE and position 3 is
     * ADD_IMAGE_TYPE. A size of 1 means only the add tile.
     */
    override fun getItemViewType(position: Int): Int {
        return if (productImages.size == 1 || productImages.size - 1 == position) {
            ADD_IMAGE_TYPE
        } else {
            IMAGE_TYPE
        }
    }

    /**
     * Resets any scaling left on the tile when it leaves the window, except for tiles whose upload
     * is in progress.
     */
    override fun onViewDetachedFromWindow(holder: ProductImageViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (holder.isInProgress().not()) {
            holder.itemView.scaleX = 1f
            holder.itemView.scaleY = 1f
        }
    }

    /**
     * Does not reorder productImages; the new order appears only when the callback leads to
     * another setImages call.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Swap images
        callback.onImagesSwapped(fromPosition, toPosition)
        return true
    }

    /**
     * The new list plus the add tile is diffed against a snapshot of the current list, the updates
     * are dispatched, and then the backing list is replaced.
     */
    fun setImages(images: List<ProductImageViewModel>) {
        val oldImages = productImages.toList()
        val newImages = images.toMutableList().also {
            // The same ADD_PRODUCT_IMAGE instance is appended every time, so the trailing tile
            // matches itself across updates.
            it.add(ADD_PRODUCT_IMAGE)
        }

        val diffResult = DiffUtil.calculateDiff(ProductImageDiffCallback(oldImages, newImages))
        diffResult.dispatchUpdatesTo(this)
        productImages.clear()
        productImages.addAll(newImages)
    }

    private class ProductImageDiffCallback(
        private val oldImages: List<ProductImageViewModel>,
        private val newImages: List<ProductImageViewModel>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldImages.size
        }

        override fun getNewListSize(): Int {
            return newImages.size
        }

        /**
         * Identity is tempId, so an image keeps its tile while its URL, status or progress
         * changes.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldImages[oldItemPosition].tempId == newImages[newItemPosition].tempId
        }

        /**
         * These are the fields the holder renders; if only uploadProgress changes (for example, 40
         * to 60), the item is reported as changed and rebound in place.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldProductImage = oldImages[oldItemPosition]
            val newProductImage = newImages[newItemPosition]

            return oldProductImage.imageUrl == newProductImage.imageUrl &&
                    oldProductImage.status == newProductImage.status &&
                    oldProductImage.uploadProgress == newProductImage.uploadProgress &&
                    oldProductImage.errorMessageId == newProductImage.errorMessageId
        }

    }
}
