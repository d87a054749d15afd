/*
 * Binds each TitleSubtitleItem to a row with a title, subtitle and radio button, reading
 * everything from renderable on every bind.
 */
package com.lorroza.android.commerce.common.ui.adapters.supplementary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorroza.android.commerce.databinding.DialogItemTitleSubtitleBinding

class TitleSubtitleListDialogAdapter(
    private val renderable: TitleSubtitleDialogRenderable,
    private val listener: OnClickListener)
    : RecyclerView.Adapter<TitleSubtitleListDialogAdapter.ViewHolder>()
{
    class ViewHolder(val binding: DialogItemTitleSubtitleBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows come from renderable.items at call time, so a list change appears only after the
     * adapter is notified.
     */
    override fun getItemCount(): Int = renderable.items.size

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val binding = DialogItemTitleSubtitleBinding.inflate(LayoutInflater.from(parent.context),
                                                             parent,
                                                             false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = renderable.items[position]
        with (holder.binding) {
            title.text = item.title
            subtitle.text = item.subtitle
            // A null or empty subtitle hides the view, so the row shows only its title.
            subtitle.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE

            // One row is checked when selectedPosition is in range, and none when it is out of
            // range, such as -1.
            radioButton.isChecked = position == renderable.selectedPosition
            // The row index is captured at bind time and passed to listener.
            root.setOnClickListener { listener(position) }
        }
    }
}
