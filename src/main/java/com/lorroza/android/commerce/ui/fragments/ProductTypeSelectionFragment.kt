/*
 * Shows the product types of one collection and passes the user's product choice on to the
 * activity-wide inventory flow. The create method stores the collection id in the fragment
 * arguments, and the lazy collectionId reads it back when the view model is started. onViewCreated
 * wires the toolbar and list, registers four observers on the screen's view model, then starts it
 * with that id. Data updates fill the adapter, and a created product is forwarded to the shared
 * InventoryViewModel.
 */
package com.lorroza.android.commerce.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.BaseFragment
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.CollectionId
import com.lorroza.android.commerce.product.adapters.ProductTypeSelectionAdapter
import com.lorroza.android.commerce.ui.adapters.renderables.ListItemRenderable
import com.lorroza.android.commerce.viewmodel.InventoryViewModel
import com.lorroza.android.commerce.viewmodel.ProductTypeSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ProductTypeSelectionFragment : Hilt_ProductTypeSelectionFragment() {
    companion object {
        val TAG: String = ProductTypeSelectionFragment::class.java.simpleName

        fun create(id: CollectionId): ProductTypeSelectionFragment {
            val productTypeSelectionFragment = ProductTypeSelectionFragment()
            // Only the raw string is stored so it fits in the Bundle; collectionId reads it back
            // under the same key and wraps it again.
            productTypeSelectionFragment.arguments = bundleOf(KEY_EXTRA_COLLECTION_ID to id.value)
            return productTypeSelectionFragment
        }

        private const val KEY_EXTRA_COLLECTION_ID = "key_collectionId"
    }

    // Reads the collection id string from the fragment arguments and wraps it in a CollectionId
    private val collectionId: CollectionId by lazy {
        // Fails when the fragment was built with its plain constructor instead of create, because
        // no arguments were set.
        val arguments = this.arguments ?: throw IllegalArgumentException("$this has no arguments")
        // Both the missing-key and wrong-type failures are caught here and rethrown by getOrElse
        // with a hint about create, keeping the inner exception as the cause.
        val value = runCatching {
            if (!arguments.containsKey(KEY_EXTRA_COLLECTION_ID)) {
                throw IllegalArgumentException("Bundle missing key $KEY_EXTRA_COLLECTION_ID")
            }
            // The safe cast yields null for a value of another type, such as an Int, which leads
            // to the type error.
            arguments.get(KEY_EXTRA_COLLECTION_ID) as? String
                ?: throw IllegalArgumentException(
                    "Bundle value with key $KEY_EXTRA_COLLECTION_ID is not of type ${String::class}"
                )
        }.getOrElse { e ->
            throw IllegalArgumentException(
                "The arguments of $this are missing the expected argument with key $KEY_EXTRA_COLLECTION_ID" +
                    ". Did you create the Fragment using its static create method?",
                e
            )
        }
        CollectionId(value)
    }

    private val productSelectionViewModel: ProductTypeSelectionViewModel by viewModels()

    /**
     * Scoped to the host activity, so it is shared with other fragments there and outlives this
     * one.
     */
    internal val inventoryViewModel by activityViewModels<InventoryViewModel>()

    /**
     * Created with the fragment rather than the view, so it is reattached to each new RecyclerView
     * in onViewCreated.
     */
    private val adapter = ProductTypeSelectionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_product_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            productSelectionViewModel.onNavigateUp()
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        productSelectionViewModel.bind {
            register(
                dataObservable,
                ::renderItems
            )

            register(
                errorObservable
            ) {
                // The emitted error value is ignored because renderError takes no argument.
                renderError()
            }

            register(
                loadingObservable,
                ::renderLoading
            )
            register(
                productCreatedObservable,
                inventoryViewModel::startProductDetailsFragment
            )
        }.start(collectionId.value)
    }

    /*********************************** [MVVM data rendering] ************************************/

    internal fun renderItems(products: List<ListItemRenderable>) {
        // The adapter's items are set to products each time dataObservable emits.
        adapter.setItems(products)
    }

    //todo
    internal fun renderError(){

    }

    //todo
    internal fun renderLoading(isVisible: Boolean){

    }
}
