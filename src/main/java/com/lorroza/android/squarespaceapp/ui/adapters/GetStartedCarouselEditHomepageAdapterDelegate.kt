/*
 * Handles the edit-homepage card. After the shared base bind, it shows a static image and hides
 * the Lottie view. If the item has a screenshot URL, Glide loads the screenshot. If not, the card
 * shows a centred placeholder drawable on a colour taken from the theme. Each branch resets the
 * image view's scale type and background, because a holder can be reused by items that took either
 * branch.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.extensions.name
import com.lorroza.android.squarespaceapp.extensions.resolveThemeColor
import com.lorroza.android.squarespaceapp.ui.renderables.GetStartedCarouselItemRenderable

class GetStartedCarouselEditHomepageAdapterDelegate : BaseGetStartedCarouselAdapterDelegate() {
    override fun isForViewType(
        items: List<GetStartedCarouselItemRenderable>,
        position: Int
    ): Boolean {
        return items[position] is GetStartedCarouselItemRenderable.EditHomepage
    }

    override fun onBindViewHolder(
        items: List<GetStartedCarouselItemRenderable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base class binds the shared text and button fields first, and then the image is set
        // up.
        super.onBindViewHolder(items, position, holder, payloads)

        // This cast holds because only positions where isForViewType returned true for
        // EditHomepage reach this bind.
        val item = items[position] as GetStartedCarouselItemRenderable.EditHomepage
        // For example, a null screenshotUrl gives false here and takes the placeholder branch.
        val hasImageUrl = item.screenshotUrl != null

        with(holder.itemView) {
            val cardAnimatedImage = findViewById<LottieAnimationView>(R.id.cardAnimatedImage)
            val cardImage = findViewById<ImageView>(R.id.cardImage)

            cardAnimatedImage.visibility = View.GONE
            cardImage.visibility = View.VISIBLE

            if (hasImageUrl) {
                // A recycled holder may still carry the placeholder's scale type and background.
                cardImage.scaleType = ImageView.ScaleType.FIT_CENTER
                cardImage.background = null
                // Glide is tied to the item view, so the request follows that view's lifecycle.
                Glide
                    .with(this)
                    .load(item.screenshotUrl)
                    .into(cardImage)
            } else {
                // This cancels any load still pending from an earlier bind, so a screenshot that
                // arrives late cannot replace the placeholder.
                Glide.with(this).clear(cardImage)
                cardImage.apply {
                    scaleType = ImageView.ScaleType.CENTER
                    // The background colour comes from the colorPrimaryVariant attribute of the
                    // current theme.
                    setBackgroundColor(context.resolveThemeColor(R.attr.colorPrimaryVariant))
                    setImageResource(R.drawable.ic_get_started_empty_placeholder)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        Holder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_get_started_carousel_edit_homepage, parent, false)
                ?: throw IllegalArgumentException(
                    "The given resource's root view is not of given type ${View::class.name}"
                )
        )
}
