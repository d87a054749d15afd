/*
 * Shows the recycle bin as a list, with user input passed to a RecycleBinViewModel and the view
 * model's observables passed back into the views. Toolbar navigation, swipe-to-refresh and menu
 * clicks each call a matching view model method. Loading state, connection errors, list data,
 * alerts and toolbar menu items each come from an observable and are rendered here. All observers
 * are registered inside one bind block, and start is called only after the block has run.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.mvvm.renderable.extensions.android.menu.renderMenuItems
import com.lorroza.android.squarespaceapp.databinding.ActivityRecycleBinBinding
import com.lorroza.android.squarespaceapp.extensions.renderAlert
import com.lorroza.android.squarespaceapp.ui.adapters.RecycleBinAdapter
import com.lorroza.android.squarespaceapp.viewmodel.RecycleBinViewModel
import com.lorroza.android.tracking.Trackable
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode.NONE

@AndroidEntryPoint(BaseActivity::class)
class RecycleBinActivity : Hilt_RecycleBinActivity(), Trackable {

    companion object {
        fun getIntent(activity: Activity) = Intent(activity, RecycleBinActivity::class.java)
    }

    /**
     * Inflated on first access without locking (NONE), so it must only be read on the main thread;
     * setContentView in onCreate is the first access.
     */
    private val binding: ActivityRecycleBinBinding by lazy(NONE) {
        ActivityRecycleBinBinding.inflate(layoutInflater)
    }

    override val trackingName: String = "recycleBin"

    private val viewModel by viewModels<RecycleBinViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { viewModel.onNavigateUp() }

        // Only the dataObservable callback keeps this reference, and each emission replaces the
        // adapter's whole data.
        val adapter = RecycleBinAdapter()

        binding.recycleBinRecycler.layoutManager = LinearLayoutManager(this)
        binding.recycleBinRecycler.adapter = adapter

        binding.swipeLayout.setOnRefreshListener { viewModel.onRefresh() }

        binding.toolbar.setOnMenuItemClickListener { item ->
            viewModel.onMenuItemClick(item.itemId)
        }

        bind(viewModel) {
            register(loadingObservable) {
                renderLoading(it)
            }
            register(noConnectionObservable) {
                binding.noConnectionView.genericError.visibility = when (it) {
                    true -> VISIBLE
                    else -> GONE
                }
            }
            register(dataObservable) {
                adapter.data = it
            }
            register(alertObservable) {
                renderAlert(it)
            }
            // The menu is redrawn from the emitted items, and clicks pass only the item id back to
            // the view model.
            register(menuItemsObservable, binding.toolbar.menu::renderMenuItems)
        }.start()
    }

    /**
     * One flag drives both indicators: true shows the swipe spinner and loadingView together, and
     * false clears both.
     */
    private fun renderLoading(isLoading: Boolean) {
        binding.swipeLayout.isRefreshing = isLoading
        binding.loadingView.visibility = when (isLoading) {
            true -> VISIBLE
            false -> GONE
        }
    }
}
