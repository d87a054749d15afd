package com.lorroza.android.squarespaceapp.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.lorroza.android.squarespaceapp.ui.views.HomeCardPlaceholder

/**
 * A callback class for determining the difference between two datasets.
 *
 * This callback is used to determine changes in items in two datasets, allowing RecyclerView to animate changes.
 *
 * @see HomeCardPlaceholder
 */
class DiffCallback : DiffUtil.ItemCallback<HomeCardPlaceholder>() {
    /**
     * Called by the DiffUtil to decide whether two items represent the same object.
     *
     * @param old the old item in the old list
     * @param new the new item in the new list
     * @return `true` if the items represent the same object, `false` otherwise
     */
    override fun areItemsTheSame(old: HomeCardPlaceholder, new: HomeCardPlaceholder) = old.type == new.type

    /**
     * Called by the DiffUtil when it wants to check whether two items have the same data.
     * DiffUtil uses this information to detect if changes have occurred in the data.
     *
     * @param old the old item in the old list
     * @param new the new item in the new list
     * @return `true` if the contents of the old and new items are the same, `false` otherwise
     */
    override fun areContentsTheSame(old: HomeCardPlaceholder, new: HomeCardPlaceholder) = old == new
}
