/*
 * A BaseAdapter for a Spinner over a fixed list of album renderables. The closed spinner and the
 * open drop-down use different item layouts, and both show the album name. getItemId returns the
 * album's own id, so a spinner selection listener receives it directly as its id argument.
 */
package com.lorroza.android.asset.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.lorroza.android.asset.databinding.SpinnerAlbumDropdownItemBinding
import com.lorroza.android.asset.databinding.SpinnerAlbumItemBinding
import com.lorroza.android.asset.ui.renderable.AlbumRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText

/**
 * Spinner adapter for the device's albums. An item's id is the album id, which the picker passes
 * back to its view model on selection.
 */
class AlbumAdapter(context: Context, private val albums: List<AlbumRenderable>) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int = albums.size

    override fun getItem(position: Int): AlbumRenderable = albums[position]

    /**
     * Returns the album's id, not its position; for example, the item at position 2 may report id
     * 41.
     */
    override fun getItemId(position: Int): Long = albums[position].id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is bound again rather than inflated again.
        val binding = convertView?.let { SpinnerAlbumItemBinding.bind(it) }
            ?: SpinnerAlbumItemBinding.inflate(inflater, parent, false)
        binding.text.renderText(getItem(position).name)
        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The drop-down has its own layout, so the rows of the open list can look different from
        // the closed view.
        val binding = convertView?.let { SpinnerAlbumDropdownItemBinding.bind(it) }
            ?: SpinnerAlbumDropdownItemBinding.inflate(inflater, parent, false)
        binding.text.renderText(getItem(position).name)
        return binding.root
    }
}
