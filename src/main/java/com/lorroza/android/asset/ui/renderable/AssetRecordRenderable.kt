/*
 * Describes one image asset as a list item: the items are matched by id, and their contents are
 * compared on selection alone. bind(binding) sizes the image and its animated placeholder to the
 * asset's aspect ratio. It shows the placeholder while Glide loads the url, then swaps in the
 * image on success or failure. The constructor fields make a round trip through a Parcel.
 * onSelected sits outside the constructor, so a caller must set it before the image can be tapped.
 */
package com.lorroza.android.asset.ui.renderable

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lorroza.android.asset.R
import com.lorroza.android.asset.databinding.ItemSqspLibraryAssetBinding
import com.lorroza.android.renderables.ListItemRenderable

data class AssetRecordRenderable(
    val id: String,
    val url: String,
    val isItemSelected: Boolean,
    val width: Int,
    val height: Int
) : ListItemRenderable, Parcelable {
    override fun areItemsTheSame(other: ListItemRenderable): Boolean {
        // A non-AssetRecordRenderable gives null here, which never equals the non-null id, so the
        // result is false.
        return id == (other as? AssetRecordRenderable)?.id
    }

    override fun areContentsTheSame(other: ListItemRenderable): Boolean {
        // Only selection is compared, so a changed url, width or height alone does not count as
        // changed content.
        return other is AssetRecordRenderable && isItemSelected == other.isItemSelected
    }

    fun bind(binding: ItemSqspLibraryAssetBinding) {
        val constraintSet = ConstraintSet()
        binding.parentLayout.layout(0, 0, 0, 0)
        binding.imageView.layout(0, 0, 0, 0)
        binding.animatedPlaceHolder.layout(0, 0, 0, 0)
        binding.selectedOverlay.visibility = if (isItemSelected) {
            VISIBLE
        } else {
            GONE
        }
        // For example, width 1920 and height 1080 give "1920:1080", and the image and placeholder
        // both take that shape.
        val aspectRatio = "$width:$height"
        // Cloning copies the layout's current constraints, so applyTo changes only the two ratios
        // and keeps every other constraint.
        constraintSet.clone(binding.parentLayout)
        constraintSet.setDimensionRatio(binding.imageView.id, aspectRatio)
        constraintSet.setDimensionRatio(binding.animatedPlaceHolder.id, aspectRatio)
        constraintSet.applyTo(binding.parentLayout)
        val animatedDrawable = binding.animatedPlaceHolder.drawable
        animatedDrawable.startLoadingIndicator()
        // The image stays hidden and the placeholder shown until one of the Glide callbacks below
        // swaps them.
        binding.imageView.visibility = INVISIBLE
        binding.animatedPlaceHolder.visibility = VISIBLE
        Glide.with(binding.imageView.context)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide still put the error drawable into the image view.
                    binding.imageView.visibility = VISIBLE
                    binding.animatedPlaceHolder.visibility = GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide set the loaded drawable with the cross-fade.
                    binding.imageView.visibility = VISIBLE
                    binding.animatedPlaceHolder.visibility = GONE
                    return false
                }
            })
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(R.drawable.image_load_error)
            .into(binding.imageView)

        binding.imageView.setOnClickListener {
            // onSelected is lateinit, so a tap before it is assigned throws
            // UninitializedPropertyAccessException.
            onSelected.invoke()
        }
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        // do nothing
    }

    // Restarts the animation each time it ends so the placeholder keeps looping
    private fun Drawable.startLoadingIndicator() {
        // Drawables that are not AnimatedVectorDrawable are left still.
        if (this !is AnimatedVectorDrawable) {
            return
        }
        this.registerAnimationCallback(object : Animatable2.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                this@startLoadingIndicator.start()
            }
        })
        this.start()
    }

    /**
     * Not written to the Parcel and not part of equals or copy, so it must be set again after
     * unparceling or copying.
     */
    lateinit var onSelected: () -> Unit
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order (id, url, selection as 1 or 0, width, height) must match the read order
        // in createFromParcel.
        dest.writeString(id)
        dest.writeString(url)
        dest.writeInt(if (isItemSelected) 1 else 0)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object CREATOR : Parcelable.Creator<AssetRecordRenderable> {
        override fun createFromParcel(parcel: Parcel): AssetRecordRenderable {
            // The `!!` throws if a null string was read for id or url.
            return AssetRecordRenderable(
                id = parcel.readString()!!,
                url = parcel.readString()!!,
                isItemSelected = parcel.readInt() != 0,
                width = parcel.readInt(),
                height = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AssetRecordRenderable?> {
            return arrayOfNulls(size)
        }
    }
}
