/*
 * Displays discount search results taken from a view model shared with the hosting activity,
 * switching between a list and a single message view. Once the view exists, the adapter is
 * attached and the data and error streams are registered through bind. Each emission leaves only
 * one of the list or the message visible. The adapter is detached when the view lifecycle is
 * destroyed.
 */
package com.lorroza.android.commerce.ui.fragment.discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.databinding.FragmentCommerceUniversalSearchResultsBinding
import com.lorroza.android.commerce.mvvm.discount.DiscountListAdapter
import com.lorroza.android.commerce.ui.presenter.discount.DiscountSearchViewModel
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.renderables.ListItemRenderable
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the discounts matching a universal search query, or a message when
 * none were found or loading failed.
 */
@AndroidEntryPoint(BaseFragment::class)
class CommerceUniversalSearchDiscountsFragment : Hilt_CommerceUniversalSearchDiscountsFragment<Router>() {

    private val binding by viewBinding(FragmentCommerceUniversalSearchResultsBinding::bind)
    /**
     * Scoped to the activity, so every fragment in that activity that asks for this view model
     * gets the same instance and its results.
     */
    private val viewModel: DiscountSearchViewModel by activityViewModels()
    /**
     * Created once per fragment instance, so it outlives each view it is attached to.
     */
    private val discountListAdapter: DiscountListAdapter = DiscountListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_commerce_universal_search_results, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = discountListAdapter
        // Captured in a local so the observer below clears the adapter from this view's list.
        val recyclerView = binding.recyclerView
        // Detaching the adapter when the view is destroyed keeps the fragment-held adapter from
        // referencing a dead RecyclerView.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })

        bind(viewModel) {
            register(dataObservable, ::renderData)
            register(errorObservable, ::renderError)
        }
    }

    private fun renderData(items: List<ListItemRenderable>) {
        // On an empty list the adapter is not updated, so its earlier items stay in it but are
        // hidden.
        if (items.isEmpty()) {
            binding.message.visibility = View.VISIBLE
            binding.message.text = getString(R.string.search_no_discounts)
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.message.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            discountListAdapter.setItems(items)
        }
    }

    /**
     * The throwable is not inspected, so any failure shows the same no-connection message.
     */
    private fun renderError(throwable: Throwable) {
        binding.recyclerView.visibility = View.GONE
        binding.message.visibility = View.VISIBLE
        binding.message.text = getString(R.string.error_no_connection)
    }

    companion object {
        val TAG: String = CommerceUniversalSearchDiscountsFragment::class.java.simpleName
        fun create(): CommerceUniversalSearchDiscountsFragment {
            return CommerceUniversalSearchDiscountsFragment()
        }
    }
}
