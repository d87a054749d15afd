/*
 * Shows a product's visibility choices as a list of radio-button rows and passes toolbar menu and
 * up-navigation clicks to the view model. The product id is read lazily from the arguments that
 * create puts in place. In onViewCreated each view model observable is registered with a render
 * callback for the loading overlay, alerts, list rows, toolbar menu and navigation icon. The
 * binder is then started with the product id.
 */
package com.lorroza.android.commerce.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.BaseFragment
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.product.RadioButtonListItemRenderable
import com.lorroza.android.commerce.product.adapters.ProductDetailsVisibilityAdapter
import com.lorroza.android.commerce.viewmodel.ProductDetailsVisibilityViewModel
import com.lorroza.android.dialog.extensions.renderAlert
import com.lorroza.android.mvvm.renderable.extensions.android.menu.renderMenuItems
import com.lorroza.android.products.model.ProductId
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ProductDetailsVisibilityFragment : Hilt_ProductDetailsVisibilityFragment() {

    // Reads the product id from the fragment arguments, failing loudly if it was not supplied.
    private val productId: ProductId by lazy {
        // A fragment with no arguments fails here, outside runCatching, so it keeps its own
        // message.
        val args = arguments ?: throw IllegalArgumentException("$this has no arguments")
        val value = runCatching {
            if (!args.containsKey(KEY_EXTRA_PRODUCT_ID)) {
                throw IllegalArgumentException("Bundle missing key $KEY_EXTRA_PRODUCT_ID")
            }
            // as? gives null for a value of another type, so a wrongly typed value falls through
            // to the exception on the next line.
            args.get(KEY_EXTRA_PRODUCT_ID) as? String
                ?: throw IllegalArgumentException("Bundle value with key $KEY_EXTRA_PRODUCT_ID is not of type ${String::class}")
        }.getOrElse {
            // Both the missing-key and the wrong-type error are rewrapped here with one message,
            // and the first error is kept as the cause.
            throw IllegalArgumentException(
                "The arguments of $this are missing the expected argument with key $KEY_EXTRA_PRODUCT_ID" +
                    ". Did you create the Fragment using its static create method?",
                it
            )
        }
        ProductId(value)
    }
    private val viewModel: ProductDetailsVisibilityViewModel by viewModels()
    /**
     * Created with the fragment rather than the view, so it is reused if the view is rebuilt.
     */
    private val adapter: ProductDetailsVisibilityAdapter = ProductDetailsVisibilityAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_visibility_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            viewModel.onMenuItemClick(it.itemId)
        }

        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            viewModel.onNavigateUp()
        }

        val binder = bind(viewModel) {
            register(loadingObservable) {
                view.findViewById<FrameLayout>(R.id.loadingLayout).visibility = if (it) View.VISIBLE else View.GONE
            }

            register(alertObservable) {
                this@ProductDetailsVisibilityFragment.renderAlert(it)
            }

            register(dataObservable, ::renderButtons)

            register(menuItemsObservable, view.findViewById<Toolbar>(R.id.toolbar).menu::renderMenuItems)

            register(navIconResourceObservable) {
                view.findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(it)
            }
        }

        // Runs after every register call so each observable already has its callback. This is the
        // first read of the lazy productId, so bad arguments throw here.
        binder.start(productId.value)

        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@ProductDetailsVisibilityFragment.adapter
        }
    }

    private fun renderButtons(buttons: List<RadioButtonListItemRenderable>) {
        adapter.setItems(buttons)
        // Every row is redrawn because the whole list is replaced at once.
        adapter.notifyDataSetChanged()
    }

    companion object {
        private const val KEY_EXTRA_PRODUCT_ID = "key_productId"
        val TAG: String = ProductDetailsVisibilityFragment::class.java.simpleName

        /**
         * Builds the fragment with the argument bundle that productId reads, under the same key.
         */
        fun create(id: ProductId) = ProductDetailsVisibilityFragment().apply {
            arguments = bundleOf(KEY_EXTRA_PRODUCT_ID to id.value)
        }
    }
}
