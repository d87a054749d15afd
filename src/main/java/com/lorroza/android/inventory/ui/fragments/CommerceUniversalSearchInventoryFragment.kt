/*
 * Shows paginated inventory search results from a view model scoped to the host activity.
 * onViewCreated first attaches the adapter and scroll listener, then registers three consumers on
 * the view model: results, loading state and errors. Results either fill the list or show a
 * no-products message. Scrolling near the end asks the view model for the next page of the current
 * query.
 */
package com.lorroza.android.inventory.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lorroza.android.commerce.common.util.RecyclerViewPaginationScrollListener
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.FragmentInventoryUniversalSearchResultsBinding
import com.lorroza.android.inventory.product.adapters.InventoryListAdapter
import com.lorroza.android.inventory.product.search.InventorySearchViewModel
import com.lorroza.android.inventory.ui.router.Router
import com.lorroza.android.inventory.util.ToastUtils
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.renderables.ListItemRenderable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class CommerceUniversalSearchInventoryFragment : Hilt_CommerceUniversalSearchInventoryFragment<Router>() {
    private val binding: FragmentInventoryUniversalSearchResultsBinding by viewBinding(FragmentInventoryUniversalSearchResultsBinding::bind)
    /**
     * activityViewModels scopes this view model to the host activity, so the query and results are
     * shared with that activity and outlive this fragment's view.
     */
    private val viewModel: InventorySearchViewModel by activityViewModels()

    private val inventoryListAdapter: InventoryListAdapter = InventoryListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_inventory_universal_search_results, container, false)
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The recycler is set up before the observers are registered, so the adapter is already
        // attached when results are rendered.
        setUpRecycler()

        viewModel.bind {
            register(
                observable = dataObservable,
                consumer = ::renderData
            )

            register(
                observable = loadingObservable,
                consumer = ::renderProgressIndicator
            )

            register(
                observable = errorObservable,
                consumer = ::renderError
            )
        }
    }

    /**
     * The throwable is not inspected; every error shows the same no-connection toast.
     */
    private fun renderError(throwable: Throwable) {
        ToastUtils.show(activity, R.string.error_no_connection)
    }

    private fun renderData(items: List<ListItemRenderable>) {
        with(binding) {
            // An empty result hides the list and shows the no-products message without clearing
            // the adapter, so old items stay in it but are not visible.
            if (items.isEmpty()) {
                message.visibility = View.VISIBLE
                message.text = getString(R.string.search_no_products)
                recyclerView.visibility = View.GONE
            } else {
                message.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                inventoryListAdapter.setItems(items)
            }
        }
    }

    private fun renderProgressIndicator(isLoading: Boolean) {
        if (isLoading) {
            binding.progressContainer.fadeIn()
        } else {
            binding.progressContainer.fadeOut()
        }
    }

    private fun setUpRecycler() {
        binding.recyclerView.let {
            it.adapter = inventoryListAdapter
            // Clearing the adapter when the view lifecycle is destroyed drops the link between the
            // fragment-held adapter and the destroyed RecyclerView.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    it.adapter = null
                }
            })

            // Loads the next page of results for the current query when scrolling near the end
            val scrollListener = RecyclerViewPaginationScrollListener(TRIGGER_INDEX) {
                // A null query means there is no search yet, so scrolling fetches nothing.
                viewModel.query?.let {
                    viewModel.onFetchProducts(it)
                }
            }

            it.addOnScrollListener(scrollListener)
        }
    }

    companion object {
        val TAG = CommerceUniversalSearchInventoryFragment::class.java.simpleName
        /**
         * This is the threshold passed to the pagination scroll listener that decides when the
         * next page is fetched.
         */
        private const val TRIGGER_INDEX = 5

        fun create(): CommerceUniversalSearchInventoryFragment {
            return CommerceUniversalSearchInventoryFragment()
        }
    }
}
