/*
 * Handles the edit-header card. It claims positions that hold an EditHeader item and inflates the
 * edit-header layout for them. On bind, the base class fills in the text and buttons first, and
 * then this class shows a Lottie animation in place of the static image.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.extensions.name
import com.lorroza.android.squarespaceapp.ui.renderables.GetStartedCarouselItemRenderable

class GetStartedCarouselEditHeaderAdapterDelegate : BaseGetStartedCarouselAdapterDelegate() {
    override fun isForViewType(
        items: List<GetStartedCarouselItemRenderable>,
        position: Int
    ): Boolean {
        return items[position] is GetStartedCarouselItemRenderable.EditHeader
    }

    override fun onBindViewHolder(
        items: List<GetStartedCarouselItemRenderable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base bind sets the title, description and buttons. It must run here so that these
        // fields stay in sync with the item.
        super.onBindViewHolder(items, position, holder, payloads)

        // This cast holds because the delegates manager only sends a position here after
        // isForViewType has accepted it as EditHeader.
        val item = items[position] as GetStartedCarouselItemRenderable.EditHeader

        with(holder.itemView) {
            val cardImage = findViewById<ImageView>(R.id.cardImage)
            val cardAnimatedImage = findViewById<LottieAnimationView>(R.id.cardAnimatedImage)

            // The layout holds both a static and an animated image view. This card hides the
            // static one and shows only the animation.
            cardImage.visibility = View.GONE
            cardAnimatedImage.visibility = View.VISIBLE
            // Lottie loads the animation by this asset file name.
            cardAnimatedImage.setAnimation(item.animationFileName)
        }
    }

    /**
     * The view is inflated with attachToRoot set to false because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        Holder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_get_started_carousel_edit_header, parent, false)
                ?: throw IllegalArgumentException(
                    "The given resource's root view is not of given type ${View::class.name}"
                )
        )
}
