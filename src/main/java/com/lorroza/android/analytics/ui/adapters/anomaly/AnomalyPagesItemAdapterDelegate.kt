/*
 * Binds the row listing the most viewed pages: it builds a plural string resource from the view
 * model, parses it as HTML and makes its links tappable. onBindViewHolder only casts the item and
 * passes it to renderHolder.
 */
package com.lorroza.android.analytics.ui.adapters.anomaly

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.databinding.ItemAnomalyPagesBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyPagesItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemsViewModel

class AnomalyPagesItemAdapterDelegate : AdapterDelegate<List<AnomalyTableItemsViewModel>>() {

    class AnomalyPagesItemHolder(val binding: ItemAnomalyPagesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): AnomalyPagesItemHolder {
        val binding = ItemAnomalyPagesBinding.inflate( LayoutInflater.from( parent.context ), parent, false )
        return AnomalyPagesItemHolder( binding )
    }

    override fun isForViewType(items: List<AnomalyTableItemsViewModel>, position: Int): Boolean = items[position] is AnomalyPagesItemViewModel

    override fun onBindViewHolder(items: List<AnomalyTableItemsViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        ( items[position] as AnomalyPagesItemViewModel ).let {
            renderHolder( holder, it )
        }
    }

    private fun renderHolder(holder: RecyclerView.ViewHolder, item: AnomalyPagesItemViewModel) {
        val binding = ( holder as AnomalyPagesItemHolder ).binding
        val resources = binding.root.context.resources

        // pageCount picks the plural form (in English, 1 gives the one form and 3 the other form),
        // and mostViewedPages is spread as the format arguments. The chosen string's placeholders
        // therefore must not outnumber the list, or formatting throws.
        val msg = resources.getQuantityString( item.pagesDescription, item.pageCount, *item.mostViewedPages.toTypedArray() )
        binding.pages.text = Html.fromHtml( msg )
        // Without LinkMovementMethod, links from the HTML would show but not respond to taps.
        binding.pages.movementMethod = LinkMovementMethod.getInstance()
    }
}
