/*
 * Shows a toolbar screen listing product pages, with rows pushed into ProductPageListAdapter and
 * errors shown as a toast. onCreate attaches the adapter to the RecyclerView before binding the
 * view model's data and error observables to renderData and renderError, so the adapter exists
 * when the first list arrives. The home button closes the screen, and createIntent builds the
 * launch intent.
 */
package com.lorroza.android.inventory.legacy.product.create.selectpage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.lorroza.android.inventory.BaseActivity
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.ActivitySelectProductPageBinding
import com.lorroza.android.inventory.util.ToastUtils
import com.lorroza.android.renderables.ListItemRenderable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class SelectProductPageActivity : Hilt_SelectProductPageActivity() {
    /**
     * NONE skips locking, and the binding is only read in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySelectProductPageBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<SelectProductPageViewModel>()
    private val productPageAdapter = ProductPageListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.productDetailsSelectPageRecyclerView.adapter = productPageAdapter
        // Both handlers are registered inside this block before start is called on its result.
        bind(viewModel) {
            register(dataObservable, ::renderData)
            register(errorObservable, ::renderError)
        }.start()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun renderData(items: List<ListItemRenderable>) {
        productPageAdapter.setItems(items)
    }

    /**
     * Every failure gets the same no-connection message, because the throwable is never inspected.
     */
    private fun renderError(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
        ToastUtils.show(this, R.string.error_no_connection)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SelectProductPageActivity::class.java)
        }
    }
}
