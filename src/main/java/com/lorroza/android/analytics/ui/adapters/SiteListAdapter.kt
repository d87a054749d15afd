/*
 * Shows sites in a RecyclerView, one row per SiteViewModel with its title, its domain and a check
 * mark that appears only when the model is selected. When a row is tapped, the adapter passes that
 * row's Site to the listener given at construction. Each assignment to data redraws every row, and
 * each holder keeps the Site it last bound so the click handler knows what to report.
 */
package com.lorroza.android.analytics.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.SiteViewModel
import com.lorroza.android.squarespaceapi.model.Site

class SiteListAdapter(private val onItemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<SiteListAdapter.SitesListViewHolder>() {

    var data: List<SiteViewModel> = listOf()
        set(value) {
            // Each assignment replaces the whole list and refreshes all rows, with no per-item
            // diff.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SitesListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_site_list, parent, false)
        return SitesListViewHolder(view)
    }

    override fun onBindViewHolder(holder: SitesListViewHolder, position: Int) {
        holder.fillView(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class SitesListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Rebound on every fillView, so a recycled holder always reports the site it currently
         * shows.
         */
        lateinit var site: Site

        init {
            // The listener is set once per holder and reads site at click time, not at bind time.
            itemView.setOnClickListener { onItemClicked() }
        }

        internal fun fillView(siteViewModel: SiteViewModel) {
            site = siteViewModel.site
            itemView.findViewById<TextView>(R.id.siteTitle).text = siteViewModel.siteTitle
            // GONE rather than INVISIBLE, so unselected rows take no space for the check mark.
            itemView.findViewById<ImageView>(R.id.siteSelectedCheckbox).visibility =
                if (siteViewModel.selected) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.siteDomain).text = siteViewModel.domain
        }

        private fun onItemClicked() = onItemClickListener.onItemClicked(site)
    }

    interface OnItemClickListener {
        fun onItemClicked(site: Site)
    }
}
