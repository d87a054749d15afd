/*
 * Binds the parts that every get-started carousel card shares: the title, the description and the
 * action and hide buttons, all taken from the item at the bound position. Subclasses decide which
 * items they handle and inflate their own layout. In their bind they call this method first and
 * then set the card's image. The lookups here have no null checks, so each layout a subclass
 * inflates must contain all four view ids.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ui.renderables.GetStartedCarouselItemRenderable

abstract class BaseGetStartedCarouselAdapterDelegate :
    AdapterDelegate<List<out GetStartedCarouselItemRenderable>>()  {

    override fun onBindViewHolder(
        items: List<out GetStartedCarouselItemRenderable>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position]

        // Inside this block, findViewById runs on the holder's item view.
        with(holder.itemView) {
            val cardTitleText = findViewById<TextView>(R.id.cardTitleText)
            val cardDescriptionText = findViewById<TextView>(R.id.cardDescriptionText)
            val cardActionButton = findViewById<Button>(R.id.cardActionButton)
            val cardHideButton = findViewById<Button>(R.id.cardHideButton)

            cardTitleText.text = item.title.resolve(holder.itemView.context)
            cardDescriptionText.text = item.description.resolve(holder.itemView.context)
            cardActionButton.text = item.actionButton.text.resolve(holder.itemView.context)

            // Listeners are set again on every bind and capture the current item, so a recycled
            // view calls the new item's callbacks.
            cardActionButton.setOnClickListener {
                item.actionButton.onPressed.invoke()
            }

            cardHideButton.text = item.hideButton.text.resolve(holder.itemView.context)
            cardHideButton.setOnClickListener {
                item.hideButton.onPressed.invoke()
            }
        }
    }

    /**
     * This is a plain holder that the subclasses return from onCreateViewHolder.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
