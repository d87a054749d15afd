/*
 * Shows the product types a new product can have, for one collection. Callers build the launch
 * intent with createIntent, which stores the collection id as an intent extra. onCreate inflates
 * the layout, sets the toolbar, attaches the list adapter and registers renderData against the
 * view model's data stream, then starts the view model with the id read from the extras. Each list
 * the view model publishes replaces the adapter's items, and the toolbar's home button finishes
 * the activity.
 */
package com.lorroza.android.inventory.legacy.product.create.selecttype

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.lorroza.android.inventory.BaseActivity
import com.lorroza.android.inventory.databinding.ActivitySelectProductTypeBinding
import com.lorroza.android.renderables.ListItemRenderable
import dagger.hilt.android.AndroidEntryPoint

private const val EXTRA_COLLECTION_ID = "productPageId"

@AndroidEntryPoint(BaseActivity::class)
class SelectProductTypeActivity : Hilt_SelectProductTypeActivity() {
    /**
     * The unsynchronized lazy is inflated on first access, which is setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySelectProductTypeBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<SelectProductTypeViewModel>()
    private val productTypeAdapter = ProductTypeListAdapter()

    // Read from the launching intent's extras; fails if the extra is missing or not a String.
    private val collectionId: String by lazy {
        val extras = intent.extras
            ?: throw IllegalArgumentException("$this has no arguments")
        // Both inner failures are caught here and rethrown as one IllegalArgumentException, with
        // the original kept as its cause.
        runCatching {
            if (!extras.containsKey(EXTRA_COLLECTION_ID)) {
                throw IllegalArgumentException("Bundle missing key $EXTRA_COLLECTION_ID")
            }
            extras.get(EXTRA_COLLECTION_ID) as? String
                ?: throw IllegalArgumentException(
                    "Bundle value with key $EXTRA_COLLECTION_ID is not of type ${String::class}"
                )
        }.getOrElse { e ->
            throw IllegalArgumentException(
                "The arguments of $this are missing the expected argument with key $EXTRA_COLLECTION_ID" +
                    ". Did you create the Fragment using its static create method?",
                e
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The adapter is attached before the view model starts, so the first list published has
        // somewhere to go.
        binding.productTypeRecycler.adapter = productTypeAdapter
        // Registration comes before start because a PublishSubject does not replay values emitted
        // before a subscriber exists.
        bind(viewModel) {
            register(dataObservable, this@SelectProductTypeActivity::renderData)
        }.start(collectionId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    private fun renderData(items: List<ListItemRenderable>) {
        productTypeAdapter.setItems(items)
    }

    companion object {
        /**
         * Uses the same key that collectionId reads, so an activity launched from this intent
         * always finds the extra.
         */
        fun createIntent(context: Context, collectionId: String): Intent =
            Intent(context, SelectProductTypeActivity::class.java)
                .putExtra(EXTRA_COLLECTION_ID, collectionId)
    }
}
